package a.d;

import java.util.Collections;

/**
 * Edge layout helpers.
 */
public final class ai {
   private ai() {
   }

   /**
    * Reverses the layout, for an edge whose direction was reversed.
    */
   public static void a(a.d.c.f layout) {
      Collections.reverse(layout);
   }
}
