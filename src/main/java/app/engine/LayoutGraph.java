package app.engine;

import a.graph.Node;
import app.base.Port;
import app.layout.NodeLayout;
import java.awt.geom.Point2D;

/**
 * The graph that layout code reads and writes.
 */
public interface LayoutGraph {
   NodeLayout getLayer(Node node);

   Point2D getSourcePoint(Port edge);

   Point2D getTargetPoint(Port edge);
}
