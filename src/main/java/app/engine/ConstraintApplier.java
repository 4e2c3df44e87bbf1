package app.engine;

import a.graph.Node;
import app.graph.Port;
import app.graph.PortIterator;
import app.graph.PortMap;
import app.layout.NodeLayout;
import java.awt.geom.Point2D;

/**
 * Takes the side constraints of edge ends from the drawing: the side of its node that each end
 * point lies on.
 */
public class ConstraintApplier {

   /**
    * Stores a PortSides for the source and the target end of every edge the iterator visits.
    */
   public void applyFromSketch(LayoutGraph graph, PortIterator ports, PortMap sourcePorts, boolean sourceFixed,
         PortMap targetPorts, boolean targetFixed) {
      for (; ports.hasCurrent(); ports.next()) {
         Port port = ports.current();
         byte source = sideOf(graph.getLayer((Node) port.getSource()), graph.getSourcePoint(port));
         byte target = sideOf(graph.getLayer((Node) port.getTarget()), graph.getTargetPoint(port));
         sourcePorts.set(port, PortSides.create(source, sourceFixed));
         targetPorts.set(port, PortSides.create(target, targetFixed));
      }
   }

   /**
    * The side a point lies on: any side inside the centre region (the middle half of the box in
    * each direction), otherwise the side it is farthest out towards, relative to the box size.
    */
   static byte sideOf(NodeLayout box, Point2D point) {
      double dx = (point.getX() - box.getX()) / box.getWidth() - 0.5;
      double dy = (point.getY() - box.getY()) / box.getHeight() - 0.5;
      if (Math.abs(dx) < 0.25 && Math.abs(dy) < 0.25) {
         return PortSides.ANY_SIDE;
      }
      if (Math.abs(dy) >= Math.abs(dx)) {
         return dy < 0 ? PortSides.NORTH : PortSides.SOUTH;
      }
      return dx < 0 ? PortSides.WEST : PortSides.EAST;
   }
}
