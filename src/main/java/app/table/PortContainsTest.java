package app.table;

/**
 * Tells whether a feature (port) of a realizer contains a point.
 */
public interface PortContainsTest {
   boolean contains(Feature port, double x, double y);
}
