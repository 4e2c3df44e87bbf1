package app.table;

import app.base.Node;
import app.base.Port;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Walks a graph breadth-first along its edges and yields each node's realizer. A node that no walk
 * reaches starts the next walk, in node order.
 */
final class LayerManager implements Iterator {
   /** Nodes reached and not yet yielded, in the order they were reached. */
   final LinkedList queue = new LinkedList();
   /** Indices of the nodes reached. */
   final BitSet marked = new BitSet();
   /** The edge walks of the yielded nodes that are not complete yet. */
   private final LinkedList cursors = new LinkedList();
   private final GraphHolder graph;

   LayerManager(GraphHolder graph) {
      this.graph = graph;
   }

   /**
    * Reaches the edge's target.
    */
   void visit(Port edge) {
      marked.set(edge.getTarget().index());
      queue.add(edge.getTarget());
   }

   public boolean hasNext() {
      while (queue.isEmpty() && !cursors.isEmpty()) {
         if (((FeatureCursor) cursors.getFirst()).hasNext()) {
            cursors.removeFirst();
         }
      }
      int next = marked.nextClearBit(0);
      if (queue.isEmpty() && next < graph.nodeCount()) {
         marked.set(next);
         queue.add(graph.nodeList().get(next));
      }
      return !queue.isEmpty();
   }

   public Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      Node node = (Node) queue.removeFirst();
      cursors.add(new FilteredCursor(this, node));
      return graph.getLayer((a.graph.Node) node);
   }
}
