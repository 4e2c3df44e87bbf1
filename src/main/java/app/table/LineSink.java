package app.table;

import java.awt.geom.Line2D;

/**
 * Receives lines one by one.
 */
public interface LineSink {
   void drawLine(Line2D line);
}
