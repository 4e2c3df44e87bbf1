package app.table;

import a.graph.Node;
import a.j.index.ItemIndex;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The primary, node-side items of a graph the flags ask for: its nodes, then the labels of their
 * realizers; in graph order or, given an index, in the index's order; forward or backward.
 */
final class PrimaryIterator implements Iterator {
   private final Iterator items;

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
