package app.table;

import a.j.index.ItemIndex;

/**
 * Both item groups backward from the index's order: the exact reverse of IndexedForwardIterator.
 */
final class IndexedBackwardIterator extends MergedIterator {
   IndexedBackwardIterator(GraphHolder model, ItemIndex index, int flags) {
      super(new PrimaryIterator(model, index, flags, true), new SecondaryIterator(model, index, flags, true), true);
   }
}
