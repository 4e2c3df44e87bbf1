package app.table;

import a.j.index.ItemIndex;
import app.base.Port;
import java.util.ArrayList;
import java.util.List;

/**
 * The secondary, edge-side items of a graph the flags ask for: its edges, then their bend points;
 * in graph order or, given an index, in the index's order; forward or backward.
 */
final class SecondaryIterator extends OrderedItems {
   SecondaryIterator(GraphHolder model, int flags, boolean reverse) {
      this(model, null, flags, reverse);
   }

   SecondaryIterator(GraphHolder model, ItemIndex index, int flags, boolean reverse) {
      List edges = model.edgeList();
      List list = new ArrayList();
      if((flags & IterationPolicy.EDGES) != 0) {
         list.addAll(edges);
      }
      if((flags & IterationPolicy.BENDS) != 0) {
         for(int i = 0; i < edges.size(); i++) {
            list.addAll(model.getBends((Port)edges.get(i)));
         }
      }
      order(list, index, reverse);
   }
}
