package app.geom;

import java.awt.Rectangle;

/**
 * Rectangle helpers.
 */
public final class GeomUtil {
   private GeomUtil() {
   }

   /**
    * Stores the union of r1 and r2 in target, which may be either of them. An empty rectangle
    * (negative width or height) adds nothing.
    */
   public static void union(Rectangle r1, Rectangle r2, Rectangle target) {
      if (r1.width < 0 || r1.height < 0) {
         target.setBounds(r2);
      } else if (r2.width < 0 || r2.height < 0) {
         target.setBounds(r1);
      } else {
         int x = Math.min(r1.x, r2.x);
         int y = Math.min(r1.y, r2.y);
         int maxX = Math.max(r1.x + r1.width, r2.x + r2.width);
         int maxY = Math.max(r1.y + r1.height, r2.y + r2.height);
         target.setBounds(x, y, maxX - x, maxY - y);
      }
   }
}
