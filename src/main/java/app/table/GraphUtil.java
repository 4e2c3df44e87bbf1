package app.table;

import a.graph.NodeList;

/**
 * Graph helpers.
 */
public final class GraphUtil {
   private GraphUtil() {
   }

   /**
    * The selected nodes of the graph, in node order.
    */
   public static NodeList selectedNodes(GraphHolder graph) {
      return new NodeList(graph.selectedNodes());
   }
}
