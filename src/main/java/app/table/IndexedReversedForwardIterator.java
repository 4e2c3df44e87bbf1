package app.table;

import a.j.index.ItemIndex;

/**
 * Both item groups in the index's order, the secondary items first.
 */
final class IndexedReversedForwardIterator extends MergedIterator {
   IndexedReversedForwardIterator(GraphHolder model, ItemIndex index, int flags) {
      super(new PrimaryIterator(model, index, flags, false), new SecondaryIterator(model, index, flags, false), true);
   }
}
