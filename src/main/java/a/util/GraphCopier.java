package a.util;

import a.graph.NodeCursor;
import app.base.Graph;
import app.base.ItemCursor;
import app.base.Node;
import app.base.Port;
import app.util.GraphCopyFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies nodes and edges of one graph into another through a copy factory.
 */
public class GraphCopier {
   private final GraphCopyFactory factory;

   public GraphCopier(GraphCopyFactory factory) {
      this.factory = factory;
   }

   /**
    * Copies the given nodes, then those of the given edges whose both ends were copied here, into
    * to. Returns the map from each original to its copy.
    */
   public Map copy(Graph from, NodeCursor nodes, ItemCursor edges, Graph to) {
      Map copies = new HashMap();
      for (; nodes.ok(); nodes.next()) {
         copies.put(nodes.node(), factory.copyNode(to, nodes.node()));
      }
      for (; edges.ok(); edges.next()) {
         Port edge = (Port) edges.current();
         Node source = (Node) copies.get(edge.getSource());
         Node target = (Node) copies.get(edge.getTarget());
         if (source != null && target != null) {
            copies.put(edge, factory.copyEdge(to, source, target, edge));
         }
      }
      return copies;
   }
}
