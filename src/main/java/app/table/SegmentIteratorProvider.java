/*
 * Chooses how to iterate a graph's items from the request flags and three settings, which default
 * to not reversed, clip on and full path off. createIterator looks up the graph's item index. It
 * then returns one of four indexed iterators, a merge of primary and secondary iterators, one of
 * those alone, or a shared empty iterator. iterate and iterateReverse differ only in the direction
 * they pass.
 */
package app.table;

import java.util.Iterator;

public class SegmentIteratorProvider implements IterationPolicy {
   private static final Iterator EMPTY_ITERATOR = new EmptyIterator();
   private boolean reversed = false;
   private boolean useClip = true;
   private boolean useFullPath = false;

   public boolean getReversed() {
      return this.reversed;
   }

   public void setReversed(boolean reversed) {
      this.reversed = reversed;
   }

   public boolean getUseClip() {
      return this.useClip;
   }

   public void setUseClip(boolean useClip) {
      this.useClip = useClip;
   }

   public boolean getUseFullPath() {
      return this.useFullPath;
   }

   public void setUseFullPath(boolean enable) {
      this.useFullPath = enable;
   }

   public Iterator iterateReverse(GraphHolder model, int flags) {
      return this.createIterator(model, flags, true);
   }

   public Iterator iterate(GraphHolder model, int flags) {
      return this.createIterator(model, flags, false);
   }

   // 0x51 selects the primary items, 0x2e the secondary ones
   private Iterator createIterator(GraphHolder model, int flags, boolean reverse) {
      a.j.index.ItemIndex index = a.j.index.ItemIndex.forGraph(model);
      // When both kinds are requested, an index with useFullPath on lets the reversed setting and
      // the direction pick one of four indexed iterators. Otherwise the merge flag is reversed XOR
      // reverse, so reversed on with iterateReverse gives false.
      if((flags & 0x51) != 0 && (flags & 0x2e) != 0) {
         if(index != null && this.useFullPath) {
            if(this.reversed) {
               return reverse?new IndexedReversedBackwardIterator(model, index, flags):new IndexedReversedForwardIterator(model, index, flags);
            } else {
               return reverse?new IndexedBackwardIterator(model, index, flags):new IndexedForwardIterator(model, index, flags);
            }
         } else {
            return index != null && this.useClip?new MergedIterator(new PrimaryIterator(model, index, flags, reverse), new SecondaryIterator(model, flags, reverse), this.reversed ^ reverse):new MergedIterator(new PrimaryIterator(model, flags, reverse), new SecondaryIterator(model, flags, reverse), this.reversed ^ reverse);
         }
      } else if((flags & 0x51) != 0) {
         // The index is used only when it exists and useClip is on. The reversed setting is
         // ignored when only one kind is requested, and the secondary-only case ignores the index
         // too.
         return index != null && this.useClip?new PrimaryIterator(model, index, flags, reverse):new PrimaryIterator(model, flags, reverse);
      } else if((flags & 0x2e) != 0) {
         return new SecondaryIterator(model, flags, reverse);
      } else {
         return EMPTY_ITERATOR;
      }
   }
}
