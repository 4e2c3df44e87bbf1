package app.table;

/**
 * An element that shows an editable text.
 */
public interface TextElement {
   String getText();

   void setText(String text);
}
