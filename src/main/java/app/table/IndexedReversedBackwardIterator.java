package app.table;

import a.j.index.ItemIndex;

/**
 * Both item groups backward from the index's order: the exact reverse of IndexedReversedForwardIterator.
 */
final class IndexedReversedBackwardIterator extends MergedIterator {
   IndexedReversedBackwardIterator(GraphHolder model, ItemIndex index, int flags) {
      super(new PrimaryIterator(model, index, flags, true), new SecondaryIterator(model, index, flags, true), false);
   }
}
