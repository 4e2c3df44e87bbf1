package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws all eight handles as small squares centred on their positions, and hits them inside
 * those squares.
 */
public class DefaultHandlePainter extends PortHandles {
   private static final double HALF = 2.5;

   protected void paintHandle(byte handle, double handleX, double handleY, Graphics2D gfx) {
      gfx.fill(new Rectangle2D.Double(handleX - HALF, handleY - HALF, 2 * HALF, 2 * HALF));
   }

   protected boolean hitHandle(byte handle, double handleX, double handleY, double hitX, double hitY) {
      return Math.abs(hitX - handleX) <= HALF && Math.abs(hitY - handleY) <= HALF;
   }
}
