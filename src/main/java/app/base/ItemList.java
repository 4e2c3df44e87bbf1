/*
 * A list that hands out cursors. Each cursor reads a snapshot, so adding or removing items
 * afterwards leaves running cursors unchanged.
 */
package app.base;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of items that hands out cursors.
 */
public class ItemList extends ArrayList implements ItemCollection {
   public ItemList() {
   }

   public ItemList(Collection items) {
      super(items);
   }

   /**
    * Drains the given cursor, which is left past its last item.
    */
   public ItemList(ItemCursor cursor) {
      for (; cursor.ok(); cursor.next()) {
         add(cursor.current());
      }
   }

   public ItemCursor cursor() {
      return new ListCursor(this);
   }

   /**
    * Cursor over a snapshot of a list.
    */
   protected static class ListCursor implements ItemCursor {
      private final Object[] items;
      private int index;

      protected ListCursor(Collection items) {
         // toArray copies the items, which keeps the cursor fixed even if the list changes.
         this.items = items.toArray();
      }

      public boolean ok() {
         return index < items.length;
      }

      public void next() {
         index++;
      }

      /**
       * Rewinds, so the same snapshot can be walked again.
       */
      public void toFirst() {
         index = 0;
      }

      /**
       * Only valid while ok() is true; past the end the array access throws.
       */
      public Object current() {
         return items[index];
      }
   }
}
