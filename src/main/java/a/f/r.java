package a.f;

import java.util.ArrayList;

/**
 * A directed graph: its edges in creation order.
 */
public class r {
   private final ArrayList edges = new ArrayList();

   public w a(x source, x target) {
      w e = new w(source, target);
      edges.add(e);
      source.out.add(e);
      target.in.add(e);
      return e;
   }

   public I t() {
      return new I(edges);
   }

   /**
    * Reverses the edge: its source becomes its target and the other way round.
    */
   public void h(w e) {
      e.source.out.remove(e);
      e.target.in.remove(e);
      x s = e.source;
      e.source = e.target;
      e.target = s;
      e.source.out.add(e);
      e.target.in.add(e);
   }
}
