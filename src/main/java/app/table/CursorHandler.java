package app.table;

import java.awt.Cursor;

/**
 * {@link PortHandler} that can also provide a mouse cursor.
 */
public interface CursorHandler extends PortHandler {

  void configure(DrawableNode node, HandleEditor editor, FeatureLayer layer);

  boolean containsPoint(double x, double y);

  /**
   * Returns the cursor to show for the given pointer event.
   */
  Cursor getCursorFor(PointerEvent event);

}
