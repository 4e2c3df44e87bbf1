package app.util;

/**
 * A point given by its two coordinates.
 */
public interface Coordinate {
   double getX();

   double getY();
}
