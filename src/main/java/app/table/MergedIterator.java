package app.table;

import java.util.Iterator;

/**
 * Runs through the primary iterator and then the secondary one, or the secondary first when
 * swapped.
 */
class MergedIterator implements Iterator {
   private final Iterator first;
   private final Iterator second;

   MergedIterator(Iterator primary, Iterator secondary, boolean swap) {
      this.first = swap ? secondary : primary;
      this.second = swap ? primary : secondary;
   }

   public boolean hasNext() {
      return this.first.hasNext() || this.second.hasNext();
   }

   public Object next() {
      return this.first.hasNext() ? this.first.next() : this.second.next();
   }
}
