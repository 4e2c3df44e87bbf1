package app.table;

import a.graph.Node;
import a.j.index.ItemIndex;
import java.util.ArrayList;
import java.util.List;

/**
 * The primary, node-side items of a graph the flags ask for: its nodes, then the labels of their
 * realizers; in graph order or, given an index, in the index's order; forward or backward.
 */
final class PrimaryIterator extends OrderedItems {
   PrimaryIterator(GraphHolder model, int flags, boolean reverse) {
      this(model, null, flags, reverse);
   }

   PrimaryIterator(GraphHolder model, ItemIndex index, int flags, boolean reverse) {
      List nodes = model.nodeList();
      List list = new ArrayList();
      if((flags & IterationPolicy.NODES) != 0) {
         list.addAll(nodes);
      }
      if((flags & IterationPolicy.LABELS) != 0) {
         for(int i = 0; i < nodes.size(); i++) {
            FeatureLayer layer = model.getLayer((Node)nodes.get(i));
            for(int j = 0; j < layer.labelCount(); j++) {
               list.add(layer.getLabel(j));
            }
         }
      }
      order(list, index, reverse);
   }
}
