/*
 * The nodes() cursor walks a snapshot taken when the cursor is made. The constructors copy a
 * collection or drain a cursor.
 */
package a.graph;

import app.base.ItemCursor;
import app.base.ItemList;
import java.util.Collection;

/**
 * A list of nodes.
 */
public class NodeList extends ItemList {
   public NodeList() {
   }

   public NodeList(Collection nodes) {
      super(nodes);
   }

   public NodeList(ItemCursor nodes) {
      super(nodes);
   }

   public NodeCursor nodes() {
      return new Cursor(this);
   }

   private static final class Cursor extends ListCursor implements NodeCursor {
      Cursor(Collection nodes) {
         super(nodes);
      }

      public Node node() {
         // Every item must be a Node, or this cast throws.
         return (Node) current();
      }
   }
}
