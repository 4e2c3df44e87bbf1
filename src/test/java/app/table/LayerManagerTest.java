/*
 * Checks the order in which LayerManager yields the layers of a graph with a cycle, a self-loop
 * and an isolated node.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LayerManagerTest {
   @Test
   public void yieldsLayersBreadthFirstSkippingLoopsAndMarkedTargets() {
      GraphHolder g = new GraphHolder();
      Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode(), e = g.createNode();
      g.createEdge(a, b);
      g.createEdge(b, d);
      g.createEdge(b, c);
      g.createEdge(a, c);
      // Neither c's self-loop nor the edge from d back to a may yield a layer twice.
      g.createEdge(c, c);
      g.createEdge(d, a);
      List seen = new ArrayList();
      for (LayerManager walk = new LayerManager(g); walk.hasNext();) {
         seen.add(((FeatureLayer) walk.next()).getNode());
      }
      // depth-first would give a b d c; e starts a walk of its own
      assertEquals(Arrays.asList(a, b, c, d, e), seen);
   }
}
