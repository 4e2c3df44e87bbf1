package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;

/**
 * Paints a polyline segment by segment.
 */
public class SegmentPainter {
   /**
    * Draws the line between each two consecutive points (Point2D) of the list onto the graphics.
    */
   public void paint(Graphics2D graphics, List points) {
      LineSink sink = new LineDrawer(this, graphics);
      for (int i = 1; i < points.size(); i++) {
         sink.drawLine(new Line2D.Double((Point2D) points.get(i - 1), (Point2D) points.get(i)));
      }
   }
}
