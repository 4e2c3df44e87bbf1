package app.table;

import java.awt.geom.Point2D;

/**
 * Tells whether a feature (port) of a realizer meets a rectangle, storing a point of the
 * intersection in anchor unless it is null.
 */
public interface PortIntersectionTest {
   boolean intersects(Feature port, double x, double y, double w, double h, Point2D anchor);
}
