/*
 * Passes a cell editor's stop and cancel notifications on to the inline editor, calling
 * stopEditing or cancelEditing.
 */
package app.table;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class EditorStopListener implements CellEditorListener {
  private final InlineEditor controller;

  EditorStopListener(InlineEditor controller) {
    this.controller = controller;
  }

  public void editingStopped(ChangeEvent e) {
    controller.stopEditing();
  }

  public void editingCanceled(ChangeEvent e) {
    controller.cancelEditing();
  }
}
