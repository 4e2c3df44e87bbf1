/*
 * Paints a given FeatureLayer onto a Graphics2D context.
 */
package app.table;

import java.awt.Graphics2D;

public interface Painter {
   void paint(FeatureLayer layer, Graphics2D graphics);
}
