package app.table;

/**
 * Takes over a text edit of an element.
 */
public interface TextChangeHandler {
   void textChanged(TextElement element, String text);
}
