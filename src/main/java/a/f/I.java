package a.f;

import java.util.List;

/**
 * Cursor over a list of edges.
 */
public class I {
   private final List edges;
   private int index;

   public I(List edges) {
      this.edges = edges;
   }

   /**
    * True while the cursor is on an edge.
    */
   public boolean a() {
      return index < edges.size();
   }

   public void e() {
      index++;
   }

   public w c_3() {
      return (w) edges.get(index);
   }
}
