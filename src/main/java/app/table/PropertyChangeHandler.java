/*
 * Reacts to a view property change. It detaches the view's graph listener from a replaced
 * GraphHolder, then refreshes the view.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeHandler implements PropertyChangeListener {

  private final ViewPanel view;

  PropertyChangeHandler(ViewPanel view) {
    this.view = view;
  }

  public void propertyChange(PropertyChangeEvent event) {
    if (ViewPanel.getGraphListener(view) != null) {
      // The listener is removed only when the old value is a GraphHolder; refresh runs in every
      // case.
      if (event.getOldValue() instanceof GraphHolder) {
        ((GraphHolder) event.getOldValue()).removeListener(ViewPanel.getGraphListener(view));
        ViewPanel.setGraphListener(view, null);
      }
    }
    view.refresh();
  }

}
