package app.table;

import java.util.Iterator;

/**
 * Hands out iterators over the items of a graph, chosen by kind flags.
 */
public interface IterationPolicy {
   /** Primary, node-side kinds (within 0x51): nodes and the labels of their realizers. */
   int NODES = 0x01;
   int LABELS = 0x10;
   /** Secondary, edge-side kinds (within 0x2e): edges and their bend points. */
   int EDGES = 0x02;
   int BENDS = 0x04;

   Iterator iterate(GraphHolder model, int flags);

   Iterator iterateReverse(GraphHolder model, int flags);
}
