package a.graph;

/**
 * The nodes that own a label.
 */
public class LabelOwnerList extends NodeList {
   public LabelOwnerList(Node owner) {
      if (owner != null) {
         add(owner);
      }
   }

   public NodeCursor cursor() {
      return nodes();
   }
}
