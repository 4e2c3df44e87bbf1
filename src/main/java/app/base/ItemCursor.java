package app.base;

/**
 * Cursor over a sequence of items: ok() while it points at one.
 */
public interface ItemCursor {
   boolean ok();

   void next();

   Object current();
}
