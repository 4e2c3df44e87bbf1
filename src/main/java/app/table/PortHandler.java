/*
 * Contract for interactive handlers: they report an active and a dragging state, take
 * pointer-event targets, can begin or be cancelled, and notify change listeners.
 */
package app.table;

import javax.swing.event.ChangeListener;

public interface PortHandler {

  boolean isActive();

  boolean isTargetOf(PointerEvent event);

  boolean isDragging();

  void cancel();

  void setTarget(PointerEvent event);

  void begin();

  void addChangeListener(ChangeListener listener);

  void removeChangeListener(ChangeListener listener);

}
