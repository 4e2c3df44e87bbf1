/*
 * Checks an iterator provider that walks graph items of the kinds chosen by flag bits, forwards or
 * backwards. A reversed switch puts the edge group ahead of the node group. Once an item index
 * exists for the graph, the order comes from the index instead of from the graph. The fixture
 * gives every item a distinct x position, so the indexed order can be predicted.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Edge;
import a.graph.Node;
import a.j.index.ItemIndex;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class SegmentIteratorProviderTest {
   private final GraphHolder g = new GraphHolder();
   private final Node a = g.createNode();
   private final Node b = g.createNode();
   private final Label l = new Label("l", 5, 5);
   private final Edge e = g.createEdge(a, b);
   private final Point2D bend = new Point2D.Double(10, 0);
   private final SegmentIteratorProvider p = new SegmentIteratorProvider();

   public SegmentIteratorProviderTest() {
      // index order (by x): b 0, bend 10, l 20, a 50, e 65 (source point: centre of a)
      g.getLayer(a).setLocation(50, 0);
      g.getLayer(a).addLabel(l);
      l.setLocation(20, 0);
      g.getBends(e).add(bend);
   }

   private static void check(Iterator it, Object... items) {
      List seen = new ArrayList();
      while (it.hasNext()) {
         seen.add(it.next());
      }
      assertEquals(Arrays.asList(items), seen);
   }

   @Test
   public void iteratesKindsByFlagsForwardAndBackward() {
      // Unindexed, the full order is a, b, l, e, bend and iterateReverse inverts it entirely; 0x01
      // yields only the nodes, 0x51 adds the label, and 0x2e yields the edge and its bend.
      check(p.iterate(g, 0x51), a, b, l);
      check(p.iterate(g, 0x01), a, b);
      check(p.iterateReverse(g, 0x2e), bend, e);
      check(p.iterate(g, 0x7f), a, b, l, e, bend);
      check(p.iterateReverse(g, 0x7f), bend, e, l, b, a);
   }

   @Test
   public void reversedPutsSecondaryFirstAndCancelsWithReverse() {
      p.setReversed(true);
      // Reversed puts the edge before the nodes (e, a, b), and iterateReverse then gives the exact
      // inverse, b, a, e.
      check(p.iterate(g, 0x03), e, a, b);
      check(p.iterateReverse(g, 0x03), b, a, e);
   }

   @Test
   public void emptyFlagsGiveTheSharedEmptyIterator() {
      // 0x80 and 0 select no kind, and both calls return one and the same empty iterator instance.
      Iterator none = p.iterate(g, 0x80);
      assertSame(none, p.iterateReverse(g, 0));
      assertFalse(none.hasNext());
   }

   @Test
   public void indexChoosesIndexedIterators() {
      assertNull(ItemIndex.forGraph(g));
      // No index exists until create is called, after which forGraph returns that same index.
      assertSame(ItemIndex.create(g), ItemIndex.forGraph(g));
      // With the index and clipping, nodes and labels follow x order, b 0, l 20, a 50 (reversed a,
      // l, b), while the bend and edge keep their unindexed order.
      check(p.iterate(g, 0x51), b, l, a);
      check(p.iterateReverse(g, 0x7f), bend, e, a, l, b);
      p.setUseClip(false);
      check(p.iterate(g, 0x51), a, b, l);
      p.setUseFullPath(true);
      // Full-path mode sorts the edge group by x as well, bend 10 before e 65, so iterateReverse
      // becomes the exact inverse, and reversed again moves that group in front.
      check(p.iterate(g, 0x7f), b, l, a, bend, e);
      check(p.iterateReverse(g, 0x7f), e, bend, a, l, b);
      p.setReversed(true);
      check(p.iterate(g, 0x7f), bend, e, b, l, a);
      check(p.iterateReverse(g, 0x7f), a, l, b, e, bend);
   }
}
