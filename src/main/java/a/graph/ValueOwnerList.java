package a.graph;

/**
 * The nodes that own a value.
 */
public class ValueOwnerList extends NodeList {
   public ValueOwnerList(Node owner) {
      if (owner != null) {
         add(owner);
      }
   }

   public NodeCursor cursor() {
      return nodes();
   }
}
