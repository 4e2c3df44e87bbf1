/*
 * Line sink that strokes each line directly on the Graphics2D given at construction, using that
 * context's current stroke, paint and transform.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineDrawer implements LineSink {
   private final Graphics2D graphics;
   private final SegmentPainter outer;

   LineDrawer(SegmentPainter outer, Graphics2D graphics) {
      this.outer = outer;
      this.graphics = graphics;
   }

   public void drawLine(Line2D line) {
      this.graphics.draw(line);
   }
}
