package app.table;

import a.j.index.ItemIndex;

/**
 * Both item groups in the index's order, the primary items first.
 */
final class IndexedForwardIterator extends MergedIterator {
   IndexedForwardIterator(GraphHolder model, ItemIndex index, int flags) {
      super(new PrimaryIterator(model, index, flags, false), new SecondaryIterator(model, index, flags, false), false);
   }
}
