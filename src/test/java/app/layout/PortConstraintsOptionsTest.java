/*
 * Runs PortConstraintsOptions on a three-node cycle and reads back the PortSides stored in the
 * source and target port-constraint providers. Cases cover manual sides, sides taken from edge end
 * points, scoping to selected edges or nodes, removing everything, and which options each
 * configuration state enables.
 */
package app.layout;

import static app.layout.PortConstraintsOptions.*;
import static org.junit.Assert.*;

import a.graph.Edge;
import a.graph.Node;
import app.engine.CacheKey;
import app.engine.PortSides;
import app.graph.PortMap;
import app.option.OptionSet;
import app.table.GraphHolder;
import app.util.MapFactory;
import java.awt.geom.Point2D;
import java.util.HashMap;
import org.junit.Test;

public class PortConstraintsOptionsTest {
   private static final Object SOURCE = CacheKey.SOURCE_PORT_CONSTRAINT_KEY;
   private static final Object TARGET = CacheKey.TARGET_PORT_CONSTRAINT_KEY;
   private final GraphHolder graph = new GraphHolder();
   private final PortConstraintsOptions module = new PortConstraintsOptions();
   private final Node[] v = new Node[3];
   private final Edge[] e = new Edge[3];

   public PortConstraintsOptionsTest() {
      for (int i = 0; i < 3; i++) {
         v[i] = graph.createNode();
         graph.getLayer(v[i]).setFrame(100 * i, 0, 40, 20);
      }
      for (int i = 0; i < 3; i++) {
         // (i + 1) % 3 closes the cycle, so e[2] runs from v[2] back to v[0].
         e[i] = graph.createEdge(v[i], v[(i + 1) % 3]);
      }
   }

   private void run(Object... keysAndValues) {
      for (int i = 0; i < keysAndValues.length; i += 2) {
         module.getOptions().set((String) keysAndValues[i], keysAndValues[i + 1]);
      }
      module.start(graph);
   }

   private PortSides sides(Object key, Edge edge) {
      return (PortSides) graph.getDataProvider(key).get(edge);
   }

   private void assertSides(Edge edge, int source, boolean sourceFixed, int target, boolean targetFixed) {
      assertEquals(source, sides(SOURCE, edge).getSide());
      assertEquals(sourceFixed, sides(SOURCE, edge).isFixed());
      assertEquals(target, sides(TARGET, edge).getSide());
      assertEquals(targetFixed, sides(TARGET, edge).isFixed());
   }

   @Test
   public void manualSidesOnAllEdges() {
      // codes[i] is the side code expected for SIDE_VALUES[i]; the target reads the list
      // backwards, so i = 1 expects source 2 and target 8. Only the target is fixed.
      int[] codes = {1, 2, 4, 8, 0};
      for (int i = 0; i < 5; i++) {
         run(CONFIGURATION_METHOD_KEY, ENTER_MANUALLY_VALUE, SIDE_AT_SOURCE_KEY, SIDE_VALUES[i],
               SIDE_AT_TARGET_KEY, SIDE_VALUES[4 - i], TARGET_PORT_FIXED_KEY, true);
         for (Edge edge : e) {
            assertSides(edge, codes[i], false, codes[4 - i], true);
         }
      }
   }

   @Test
   public void sidesFromSketch() {
      // With frames 40 by 20, (20, 0) lies on the top of v[0], giving NORTH, and (140, 12) on the
      // right of v[1], giving EAST; e[2] leaves v[2]'s bottom and enters v[0]'s left. e[1] has no
      // end points and gets ANY_SIDE.
      graph.setEndPoints(e[0], new Point2D.Double(20, 0), new Point2D.Double(140, 12));
      graph.setEndPoints(e[2], new Point2D.Double(215, 20), new Point2D.Double(0, 8));
      run(SOURCE_PORT_FIXED_KEY, true);
      assertSides(e[0], PortSides.NORTH, true, PortSides.EAST, false);
      assertSides(e[1], PortSides.ANY_SIDE, true, PortSides.ANY_SIDE, false);
      assertSides(e[2], PortSides.SOUTH, true, PortSides.WEST, false);
   }

   @Test
   public void selectedEdgesReuseExistingMap() {
      // A source provider registered beforehand is written into, not replaced, keeps the
      // unselected e[1]'s entry, and gets manual NORTH sides only for the selected e[0].
      PortMap existing = MapFactory.createPortMap(new HashMap());
      existing.set(e[1], "kept");
      graph.addDataProvider(SOURCE, existing);
      graph.setSelected(e[0], true);
      run(CONFIGURATION_METHOD_KEY, ENTER_MANUALLY_VALUE, SPHERE_OF_ACTION_KEY, SELECTED_EDGES_VALUE);
      assertSame(existing, graph.getDataProvider(SOURCE));
      assertEquals("kept", existing.get(e[1]));
      assertSides(e[0], PortSides.NORTH, false, PortSides.NORTH, false);
      assertNull(sides(TARGET, e[1]));
      assertNull(sides(TARGET, e[2]));
   }

   @Test
   public void selectedNodesFilterSourceAndTargetApart() {
      // Selecting v[0] gives source constraints only to the edge leaving it and target constraints
      // only to the edge entering it.
      graph.setSelected(v[0], true);
      run(CONFIGURATION_METHOD_KEY, ENTER_MANUALLY_VALUE, SPHERE_OF_ACTION_KEY, SELECTED_NODES_VALUE);
      assertNotNull(sides(SOURCE, e[0]));
      assertNull(sides(TARGET, e[0]));
      assertNull(sides(SOURCE, e[1]));
      assertNull(sides(TARGET, e[1]));
      assertNull(sides(SOURCE, e[2]));
      assertNotNull(sides(TARGET, e[2]));
      assertFalse(graph.getDataProvider(SOURCE) instanceof FilteredPortMap);
      assertFalse(graph.getDataProvider(TARGET) instanceof FilteredPortMap);
   }

   @Test
   public void removeAllDropsProvidersAndEntries() {
      run();
      PortMap source = (PortMap) graph.getDataProvider(SOURCE);
      // Remove-all unregisters both providers and also empties the map that the first run
      // installed.
      run(REMOVE_ALL_KEY, true);
      assertNull(graph.getDataProvider(SOURCE));
      assertNull(graph.getDataProvider(TARGET));
      assertNull(source.get(e[0]));
   }

   @Test
   public void enablingRules() {
      OptionSet options = module.getOptions();
      String[] keys = {CONFIGURATION_METHOD_KEY, SPHERE_OF_ACTION_KEY, SOURCE_PORT_FIXED_KEY, TARGET_PORT_FIXED_KEY,
            SIDE_AT_SOURCE_KEY, SIDE_AT_TARGET_KEY};
      // Step 0 expects only the first four keys enabled, step 1 (manual entry) all six, and step 2
      // (remove-all) none, since && binds before ||.
      for (int step = 0; step < 3; step++) {
         if (step == 1) {
            options.set(CONFIGURATION_METHOD_KEY, ENTER_MANUALLY_VALUE);
         } else if (step == 2) {
            options.set(REMOVE_ALL_KEY, Boolean.TRUE);
         }
         for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i] + step, step == 1 || step == 0 && i < 4, options.getOption(keys[i]).isEnabled());
         }
         assertTrue(options.getOption(REMOVE_ALL_KEY).isEnabled());
      }
   }
}
