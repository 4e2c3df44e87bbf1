package app.table;

import a.graph.Node;

/**
 * What a view shows at a point: the node and the label there, either of them possibly absent.
 */
public class Shape {
   private final Node node;
   private final Label label;

   public Shape(Node node, Label label) {
      this.node = node;
      this.label = label;
   }

   public boolean hasNode() {
      return node != null;
   }

   public Node getNode() {
      return node;
   }

   public boolean hasLabel() {
      return label != null;
   }

   public Label getLabel() {
      return label;
   }
}
