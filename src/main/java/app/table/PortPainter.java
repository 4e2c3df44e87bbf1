package app.table;

import java.awt.Graphics2D;

/**
 * Paints a feature (port) of a realizer.
 */
public interface PortPainter {
   void paint(Feature port, Graphics2D graphics);
}
