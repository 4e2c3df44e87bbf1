/*
 * Checks that ElementCopier copies nodes and edges into a second graph while keeping
 * original-to-copy maps in both directions, and that MappingDelegate records those maps during a
 * GraphCopier run.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Edge;
import a.graph.Node;
import a.util.CopyFactory;
import a.util.Cursors;
import a.util.GraphCopier;
import app.base.ItemList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ElementCopierTest {
   private final GraphHolder g = new GraphHolder();
   private final GraphHolder t = new GraphHolder();
   private final Node a = g.createNode();
   private final Node b = g.createNode();
   private final Node c = g.createNode();
   private final Edge ab = g.createEdge(a, b);
   private final Edge bc = g.createEdge(b, c);

   @Test
   public void copiesAndMapsBothWaysUntilCleared() {
      ElementCopier copier = new ElementCopier(g, new CopyFactory(), t);
      copier.copyElements(Arrays.asList(a, b), Arrays.asList(ab, bc));
      assertEquals(2, t.nodeCount());
      assertEquals(1, t.edgeCount()); // bc lacks its target
      assertNull(copier.getMappedEdge(bc));
      Node a2 = copier.getMappedNode(a);
      Edge ab2 = copier.getMappedEdge(ab);
      assertTrue(t.contains(a2));
      assertSame(a, copier.getOriginalNode(a2));
      assertSame(ab, copier.getOriginalEdge(ab2));
      // The copied edge joins the copies of its original's ends.
      assertSame(a2, ab2.getSource());
      assertSame(copier.getMappedNode(b), ab2.getTarget());
      copier.copyElements(Arrays.asList(c), Arrays.asList());
      // A later copy adds mappings without dropping those made earlier.
      assertSame(a2, copier.getMappedNode(a));
      copier.clearMappings();
      // Clearing drops both directions.
      assertNull(copier.getMappedNode(a));
      assertNull(copier.getOriginalEdge(ab2));
   }

   @Test
   public void mappingDelegateRecordsCopies() {
      ItemList stack = new ItemList();
      Map newToOld = new HashMap(), oldToNew = new HashMap(), edges = new HashMap();
      // MappingDelegate fills copy-to-original and original-to-copy node maps, a copy-to-original
      // map for edges, and a list of copied edges.
      MappingDelegate d = new MappingDelegate(new CopyFactory(), stack, newToOld, oldToNew, edges);
      Map copies = new GraphCopier(d).copy(g, Cursors.nodeCursor(g.nodeList()), Cursors.edgeCursor(g.edgeList()), t);
      Object a2 = copies.get(a);
      assertSame(a, newToOld.get(a2));
      assertSame(a2, oldToNew.get(a));
      assertSame(bc, edges.get(copies.get(bc)));
      // The list holds the edge copies in the order ab, bc.
      assertEquals(Arrays.asList(copies.get(ab), copies.get(bc)), stack);
   }
}
