package app.table;

import a.j.index.ItemIndex;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates a list of graph items in graph order or in an index's order, forward or backward.
 */
abstract class OrderedItems implements Iterator {
   private Iterator items;

   void order(List list, ItemIndex index, boolean reverse) {
      if(index != null) {
         index.sort(list);
      }
      if(reverse) {
         Collections.reverse(list);
      }
      this.items = list.iterator();
   }

   public boolean hasNext() {
      return this.items.hasNext();
   }

   public Object next() {
      return this.items.next();
   }
}
