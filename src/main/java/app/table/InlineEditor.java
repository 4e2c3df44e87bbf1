package app.table;

import javax.swing.CellEditor;

/**
 * Edits the text of an element through a cell editor: stopping the cell editor stores its value as
 * the text, cancelling it keeps the text.
 */
public class InlineEditor {
   private final CellEditor cellEditor;
   private TextElement element;

   public InlineEditor(CellEditor cellEditor) {
      this.cellEditor = cellEditor;
      cellEditor.addCellEditorListener(new EditorStopListener(this));
   }

   public void edit(TextElement element) {
      this.element = element;
   }

   void stopEditing() {
      if (element != null) {
         element.setText(String.valueOf(cellEditor.getCellEditorValue()));
         element = null;
      }
   }

   void cancelEditing() {
      element = null;
   }
}
