package app.base;

import a.graph.Element;

/**
 * An edge of a graph, from its source node to its target node.
 */
public class Port extends Element {
   Node source;
   Node target;

   public Node getSource() {
      return source;
   }

   public Node getTarget() {
      return target;
   }

   public boolean isSelfLoop() {
      return source == target;
   }

   public Node opposite(Node node) {
      return node == source ? target : source;
   }
}
