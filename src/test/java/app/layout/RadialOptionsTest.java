/*
 * Runs RadialOptions on small graphs and checks where node centres land: distance from the origin
 * shows which circle a node sits on, and its angle which sector. Further cases map option defaults
 * back into GraphSettings, check option enabling and rejected values, and count arc and bundle
 * bends.
 */
package app.layout;

import static app.layout.RadialOptions.*;
import static org.junit.Assert.*;

import a.graph.Edge;
import a.graph.Node;
import app.engine.radial.GraphSettings;
import app.option.OptionSet;
import app.table.FeatureLayer;
import app.table.GraphHolder;
import app.table.Label;
import java.awt.geom.Point2D;
import java.util.List;
import org.junit.Test;

public class RadialOptionsTest {
   private final GraphHolder graph = new GraphHolder();
   private final RadialOptions module = new RadialOptions();

   private Node[] nodes(int count) {
      Node[] nodes = new Node[count];
      for (int i = 0; i < count; i++) {
         nodes[i] = graph.createNode();
      }
      return nodes;
   }

   private void run(Object... keysAndValues) {
      for (int i = 0; i < keysAndValues.length; i += 2) {
         module.getOptions().set((String) keysAndValues[i], keysAndValues[i + 1]);
      }
      module.start(graph);
   }

   /**
    * Distance from the origin, where the centre node is expected to sit.
    */
   private double dist(Node node) {
      FeatureLayer layer = graph.getLayer(node);
      return Math.hypot(layer.getCenterX(), layer.getCenterY());
   }

   private double angle(Node node) {
      return Math.atan2(graph.getLayer(node).getCenterY(), graph.getLayer(node).getCenterX());
   }

   @Test
   public void placesTreeOnLayerCircles() {
      Node[] v = nodes(10);
      for (int i = 1; i < 10; i++) {
         // v[0] is the parent of v[1]..v[6], and v[1] the parent of v[7]..v[9].
         graph.createEdge(v[i < 7 ? 0 : 1], v[i]);
      }
      run(CENTER_STRATEGY_KEY, CENTER_DIRECTED_VALUE, MINIMAL_NODE_DISTANCE_KEY, 50, MAXIMAL_CHILD_SECTOR_SIZE_KEY, 20);
      assertEquals(0, dist(v[0]), 1e-9);
      assertTrue(dist(v[7]) - dist(v[1]) >= 100);
      for (int i = 1; i < 10; i++) {
         assertEquals(dist(v[i < 7 ? 1 : 7]), dist(v[i]), 1e-6);
         for (int j = i + 1; j < (i < 7 ? 7 : 10); j++) {
            FeatureLayer a = graph.getLayer(v[i]);
            FeatureLayer b = graph.getLayer(v[j]);
            // Per-axis centre offsets less 30, floored at 0, must still leave the minimal node
            // distance of 50 between siblings.
            double dx = Math.max(0, Math.abs(a.getCenterX() - b.getCenterX()) - 30);
            double dy = Math.max(0, Math.abs(a.getCenterY() - b.getCenterY()) - 30);
            assertTrue(Math.hypot(dx, dy) >= 50 - 1e-6);
         }
         if (i >= 7) {
            // IEEEremainder wraps the angle difference into [-π, π], so the 20 degree child sector
            // keeps each child of v[1] within 10 degrees of v[1].
            assertTrue(Math.abs(Math.IEEEremainder(angle(v[i]) - angle(v[1]), 2 * Math.PI)) <= Math.toRadians(10) + 1e-9);
         }
      }
   }

   @Test
   public void centerStrategies() {
      Node[] v = nodes(9);
      for (int i = 0; i < 8; i++) {
         // i < 4 builds the chain v[0]→v[1]→v[2]→v[3]→v[4]; the rest add v[3]→v[5]..v[8], so v[3]
         // carries five leaves.
         graph.createEdge(v[i < 4 ? i : 3], v[i + 1]);
      }
      graph.setSelected(v[4], true);
      String[] strategies = {CENTER_DIRECTED_VALUE, CENTER_CENTRAL_VALUE, CENTER_WEIGHTED_CENTRAL_VALUE, CENTER_SELECTED_VALUE};
      int[] centres = {0, 2, 3, 4};
      for (int k = 0; k < 4; k++) {
         run(CENTER_STRATEGY_KEY, strategies[k]);
         assertEquals(strategies[k], 0, dist(v[centres[k]]), 1e-9);
      }
   }

   @Test
   public void hierarchicalLayeringAndLabels() {
      Node[] v = nodes(3);
      graph.createEdge(v[0], v[1]);
      graph.createEdge(v[1], v[2]);
      // v[2] is one edge from v[0] and also two via v[1]; plain layering puts it on v[1]'s circle,
      // hierarchical layering one circle further out.
      graph.createEdge(v[0], v[2]);
      run(CENTER_STRATEGY_KEY, CENTER_DIRECTED_VALUE);
      assertEquals(dist(v[1]), dist(v[2]), 1e-6);
      double plain = dist(v[1]);
      run(LAYERING_STRATEGY_KEY, LAYERING_HIERARCHICAL_VALUE);
      assertTrue(dist(v[2]) - dist(v[1]) >= 100);
      // A 200 wide label on v[1] must push it at least 200 beyond its distance before either
      // option was set.
      graph.getLayer(v[1]).addLabel(new Label("x", 200, 20));
      run(CONSIDER_NODE_LABELS_KEY, true);
      assertTrue(dist(v[1]) >= plain + 200);
   }

   @Test
   public void defaultsMapBackAndEnablingFollowsRouting() {
      OptionSet options = module.getOptions();
      GraphSettings mapped = new GraphSettings();
      GraphSettings defaults = new GraphSettings();
      mapped.setEdgeSmoothness(0);
      mapped.setMinimalLayerDistance(0);
      // Zeroed settings are overwritten by the option defaults, which must equal those of a fresh
      // GraphSettings.
      module.configureLayout(mapped, options);
      assertEquals(defaults.getEdgeSmoothness(), mapped.getEdgeSmoothness());
      assertEquals(defaults.getMinimalLayerDistance(), mapped.getMinimalLayerDistance(), 0);
      assertEquals(defaults.getCenterStrategy(), mapped.getCenterStrategy());
      assertEquals(defaults.getLayeringStrategy(), mapped.getLayeringStrategy());
      assertEquals(GENERAL_GROUP, options.getOption(CENTER_STRATEGY_KEY).getSection());

      String[] routings = {EDGE_POLYLINE_VALUE, EDGE_ARC_VALUE, EDGE_BUNDLES_VALUE};
      // Smoothness is enabled only for arc routing, and bundling strength only for bundle routing.
      for (int i = 0; i < 3; i++) {
         options.set(EDGE_ROUTING_STRATEGY_KEY, routings[i]);
         assertEquals(i == 1, options.getOption(EDGE_SMOOTHNESS_KEY).isEnabled());
         assertEquals(i == 2, options.getOption(EDGE_BUNDLING_STRENGTH_KEY).isEnabled());
      }
      // A smoothness of 11, a strength of 1.5 and an unknown strategy must each throw.
      Object[][] refused = {{EDGE_SMOOTHNESS_KEY, 11}, {EDGE_BUNDLING_STRENGTH_KEY, 1.5}, {EDGE_ROUTING_STRATEGY_KEY, "X"}};
      for (Object[] value : refused) {
         try {
            options.set((String) value[0], value[1]);
            fail();
         } catch (IllegalArgumentException expected) {
         }
      }
   }

   @Test
   public void arcRouting() {
      Node[] v = nodes(5);
      for (int i = 1; i < 5; i++) {
         graph.createEdge(v[0], v[i]);
      }
      // v[1] and v[2] are both children of v[0], so this edge joins two nodes on the same circle;
      // with arc routing its bends lie on that circle.
      Edge edge = graph.createEdge(v[1], v[2]);
      run(CENTER_STRATEGY_KEY, CENTER_DIRECTED_VALUE);
      assertTrue(graph.getBends(edge).isEmpty());
      run(EDGE_ROUTING_STRATEGY_KEY, EDGE_ARC_VALUE, EDGE_SMOOTHNESS_KEY, 1);
      int coarse = graph.getBends(edge).size();
      for (Object bend : graph.getBends(edge)) {
         assertEquals(dist(v[1]), ((Point2D) bend).distance(0, 0), 1e-6);
      }
      run(EDGE_SMOOTHNESS_KEY, 10);
      assertTrue(coarse > 0 && graph.getBends(edge).size() > coarse);
   }

   @Test
   public void bundlesFollowTreePath() {
      Node[] v = nodes(6);
      for (int i = 1; i < 6; i++) {
         // Even i hangs v[i] below v[i - 1], odd i below v[0], so the tree path from v[2] to v[4]
         // runs through v[1], v[0] and v[3].
         graph.createEdge(v[i % 2 == 0 ? i - 1 : 0], v[i]);
      }
      Edge edge = graph.createEdge(v[2], v[4]);
      run(CENTER_STRATEGY_KEY, CENTER_DIRECTED_VALUE, EDGE_ROUTING_STRATEGY_KEY, EDGE_BUNDLES_VALUE, EDGE_BUNDLING_STRENGTH_KEY, 1.0);
      List bends = graph.getBends(edge);
      int[] path = {1, 0, 3};
      assertEquals(3, bends.size());
      for (int i = 0; i < 3; i++) {
         FeatureLayer layer = graph.getLayer(v[path[i]]);
         assertEquals(0, ((Point2D) bends.get(i)).distance(layer.getCenterX(), layer.getCenterY()), 1e-6);
      }
      // At strength 0 each bend lies on the straight segment from source point to target point.
      run(EDGE_BUNDLING_STRENGTH_KEY, 0.0);
      Point2D s = graph.getSourcePoint(edge);
      Point2D t = graph.getTargetPoint(edge);
      for (Object bend : graph.getBends(edge)) {
         Point2D p = (Point2D) bend;
         assertEquals(s.distance(t), s.distance(p) + p.distance(t), 1e-6);
      }
   }
}
