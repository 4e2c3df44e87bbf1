/*
 * Holds an edge's two end nodes; r.h swaps them in place to reverse it.
 */
package a.f;

/**
 * A directed edge.
 */
public class w {
   x source;
   x target;

   w(x source, x target) {
      this.source = source;
      this.target = target;
   }

   public x h() {
      return source;
   }

   public x a_4() {
      return target;
   }
}
