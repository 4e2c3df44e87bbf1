/*
 * Lays out a five-node tree radially and prints node centres, then sets port constraint options
 * for the selected node and prints the constraint stored at each edge end. A second graph, of type
 * aU, gets two edges whose shared group object is registered under A.a_3 before the polyline edge
 * router runs. Each edge's points are then printed.
 */
import a.d.A;
import a.d.aU;
import app.engine.CacheKey;
import app.engine.PortSides;
import app.graph.Port;
import app.graph.PortIterator;
import app.layout.PortConstraintsOptions;
import app.layout.RadialOptions;
import app.table.FeatureLayer;
import app.table.GraphHolder;
import java.util.List;

/**
 * Lays out a small graph radially, gives its edges port constraints, and routes a second small
 * graph whose two edges share a source group value.
 */
public class Example {
   public static void main(String[] args) {
      GraphHolder graph = new GraphHolder();
      // Every node gets the same 30 by 20 size before any layout runs.
      a.graph.Node[] nodes = new a.graph.Node[5];
      for (int i = 0; i < nodes.length; i++) {
         nodes[i] = graph.createNode();
         graph.getLayer(nodes[i]).setSize(30, 20);
      }
      // The edges form a tree: node 0 is the parent of 1 and 2, and node 1 is the parent of 3 and
      // 4.
      graph.createEdge(nodes[0], nodes[1]);
      graph.createEdge(nodes[0], nodes[2]);
      graph.createEdge(nodes[1], nodes[3]);
      graph.createEdge(nodes[1], nodes[4]);
      // Node 1 is the only selected node, which is what the SELECTED_NODES sphere of action below
      // refers to.
      graph.setSelected(nodes[1], true);

      new RadialOptions().start(graph);
      System.out.println("Radial layout:");
      for (int i = 0; i < nodes.length; i++) {
         FeatureLayer layer = graph.getLayer(nodes[i]);
         System.out.printf("  node %d at (%.1f, %.1f)%n", i, layer.getCenterX(), layer.getCenterY());
      }

      PortConstraintsOptions constraints = new PortConstraintsOptions();
      constraints.getOptions().set("CONFIGURATION_METHOD", "ENTER_MANUALLY");
      constraints.getOptions().set("SIDE_AT_SOURCE", "SOUTH");
      constraints.getOptions().set("SIDE_AT_TARGET", "NORTH");
      constraints.getOptions().set("SPHERE_OF_ACTION", "SELECTED_NODES");
      constraints.start(graph);
      System.out.println("Port constraints at the selected node 1 (side, fixed):");
      for (PortIterator it = graph.portIterator(); it.hasCurrent(); it.next()) {
         Port edge = it.current();
         // An end without a stored constraint prints as none through describe.
         System.out.printf("  edge %d->%d: source %s, target %s%n", edge.getSource().index(), edge.getTarget().index(),
               describe(graph.getDataProvider(CacheKey.SOURCE_PORT_CONSTRAINT_KEY).get(edge)),
               describe(graph.getDataProvider(CacheKey.TARGET_PORT_CONSTRAINT_KEY).get(edge)));
      }

      aU routed = new aU();
      a.f.x source = routed.a(0, 0, 40, 40);
      // aU.a starts each edge layout as a straight line between box centres: source (20, 20), up
      // target (220, -100), down target (220, 140).
      a.f.w up = routed.a(source, routed.a(200, -120, 40, 40));
      a.f.w down = routed.a(source, routed.a(200, 120, 40, 40));
      // The same object is the group value of both edges, and the map is registered on routed
      // under the source group key A.a_3.
      Object group = new Object();
      a.f.f groups = a.k.T.b();
      groups.a(up, group);
      groups.a(down, group);
      routed.a(A.a_3, groups);
      new layout.router.polyline.EdgeRouter().a(routed);
      System.out.println("Routed edges sharing a source group:");
      System.out.println("  up:   " + points(routed.b_4(up)));
      System.out.println("  down: " + points(routed.b_4(down)));
   }

   /**
    * Null means the end has no constraint; any other value must be a PortSides, or the cast
    * throws.
    */
   private static String describe(Object value) {
      if (value == null) {
         return "none";
      }
      PortSides sides = (PortSides) value;
      return sides.getSide() + (sides.isFixed() ? " fixed" : "");
   }

   /**
    * Coordinates are rounded to whole numbers and the trailing space is trimmed, so two points
    * print as "(20, 20) (220, -100)".
    */
   private static String points(List path) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < path.size(); i++) {
         a.h.t point = (a.h.t) path.get(i);
         text.append(String.format("(%.0f, %.0f) ", point.a(), point.b()));
      }
      return text.toString().trim();
   }
}
