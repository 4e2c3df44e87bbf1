package a.j;

import app.table.FeatureLayer;
import java.awt.geom.Point2D;

/**
 * The intersection test component of a generic realizer configuration: whether the layer meets
 * the given rectangle, storing a point of the intersection in anchor unless it is null.
 */
public interface jl {
   boolean findIntersection(FeatureLayer layer, double x, double y, double width, double height, Point2D anchor);
}
