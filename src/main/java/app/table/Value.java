/*
 * Holds an editable text and an optional owning node, both replaceable.
 */
package app.table;

import a.graph.Node;

/**
 * A text value that belongs to a node.
 */
public class Value implements TextElement {
   private String text;
   private Node owner;

   public Value(String text) {
      this.text = text;
   }

   public String getText() {
      return text;
   }

   public void setText(String text) {
      this.text = text;
   }

   /**
    * Null until setOwner is called; Label overrides this to fall back on its realizer's node.
    */
   public Node getOwner() {
      return owner;
   }

   public void setOwner(Node owner) {
      this.owner = owner;
   }
}
