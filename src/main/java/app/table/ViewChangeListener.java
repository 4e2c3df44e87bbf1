package app.table;

/**
 * Listener that is notified when the current {@link GraphView} changes.
 */
public interface ViewChangeListener {
  /**
   * Called when the current view has changed.
   *
   * @param view the new current view.
   */
  void currentViewChanged(GraphView view);
}
