package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This {@link ActionListener} applies a pending click of an
 * {@link EditorView} to the hit node or label, depending on the edit mode.
 */
class LabelEditDispatcher implements ActionListener {

  private final EditorView view;

  /**
   * Creates a new dispatcher that works for the specified view.
   */
  LabelEditDispatcher(EditorView view) {
    this.view = view;
  }

  /**
   * Does nothing without a pending click. The click is cleared after handling, so it is applied at
   * most once.
   */
  public void actionPerformed(ActionEvent e) {
    if (EditorView.getPendingClick(view) != null) {
      // Mode 1 selects the hit node and mode 2 the hit label. Any other mode drops the click.
      switch (EditorView.getEditModel(view).mode) {
        case 1:
          applyNodeEdit(view.hitAt(EditorView.getPendingClick(view).x, EditorView.getPendingClick(view).y));
          if (FeatureLayer.debugMode) {
            applyLabelEdit(view.hitAt(EditorView.getPendingClick(view).x, EditorView.getPendingClick(view).y));
          }
          break;
        case 2:
          applyLabelEdit(view.hitAt(EditorView.getPendingClick(view).x, EditorView.getPendingClick(view).y));
          break;
        default:
          break;
      }
      EditorView.setPendingClick(view, null);
    }
  }

  private void applyLabelEdit(Shape shape) {
    if (shape.hasLabel()) {
      // Clearing first replaces the label selection, leaving only the hit label selected.
      EditorView.getEditModel(view).clearLabelSelection();
      EditorView.getEditModel(view).selectLabel(shape.getLabel());
      EditorView.getEditModel(view).update();
    }
  }

  private void applyNodeEdit(Shape shape) {
    if (shape.hasNode()) {
      // Clearing first replaces the node selection, leaving only the hit node selected.
      EditorView.getEditModel(view).clearNodeSelection();
      EditorView.getEditModel(view).selectNode(shape.getNode());
      EditorView.getEditModel(view).update();
    }
  }

}
