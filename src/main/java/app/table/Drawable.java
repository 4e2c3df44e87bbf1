package app.table;

import java.awt.Graphics2D;

/**
 * A paintable that can also paint just its outline.
 */
public interface Drawable extends Paintable {
   void paintOutline(Graphics2D g);
}
