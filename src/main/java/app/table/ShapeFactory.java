/*
 * Declares one factory method building a Shape from length, width, direction and translucency.
 */
package app.table;

/**
 * Creates Shape instances.
 */
public interface ShapeFactory {
    public Shape createShape(double length, double width,
            int direction, boolean translucent);
}
