/*
 * Checks an action that closes selected group nodes. The group's descendants and their edges leave
 * the graph while the hierarchy keeps their parent links, the group's MultiLayer switches to its
 * closed GroupLayer at the open layer's location, and the selection moves onto that layer. A
 * beforeChange hook runs once for each group closed. Recursive mode closes selected inner groups
 * before outer ones, and without a hierarchy nothing changes.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Node;
import a.j.hierarchy.GroupLayer;
import a.j.hierarchy.Hierarchy;
import a.j.hierarchy.StateLabel;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SelectConnectedActionTest {
   private GraphHolder g = new GraphHolder();
   private Hierarchy h = new Hierarchy(g);
   private final List log = new ArrayList();
   private final StateLabel label = new StateLabel();
   private boolean labelShown;

   /**
    * The hook logs the node it receives and records whether the outer group's state label is
    * visible at that moment; the first test shows it is hidden during the change and shown again
    * afterwards.
    */
   private SelectConnectedAction action() {
      return new SelectConnectedAction(new DrawableNode(g)) {
         protected void beforeChange(Node n, GraphHolder graph) {
            log.add(n);
            labelShown = label.isVisible();
         }
      };
   }

   @Test
   public void closesSelectedGroupInsideUnselectedGroup() {
      Node outer = h.createGroupNode(h.getRoot(g));
      Node group = h.createGroupNode(outer);
      Node leaf = g.createNode();
      h.setParent(leaf, group);
      g.createEdge(leaf, outer);
      g.getLayer(outer).setStateLabel(label);
      FeatureLayer open = new FeatureLayer();
      open.setLocation(5, 7);
      GroupLayer closed = new GroupLayer();
      MultiLayer multi = new MultiLayer(open, closed);
      g.setLayer(group, multi);
      g.setSelected(group, true);
      g.setSelected(leaf, true);
      multi.setSelected(true);
      List events = new ArrayList();
      g.addListener(e -> events.add(e.getPropertyName()));
      SelectConnectedAction action = action();
      action.setChained(true);
      action.actionPerformed(new ActionEvent("x", 0, null));

      // Closing the group removes the leaf from the node list and its edge to outer, yet the
      // hierarchy still names group as the leaf's parent.
      assertEquals(Arrays.asList(outer, group), g.nodeList());
      assertEquals(0, g.edgeCount());
      assertSame(group, h.getParent(leaf));
      assertEquals(Arrays.asList(group), log);
      assertFalse(labelShown);
      assertTrue(label.isVisible());
      assertSame(closed, multi.getActiveLayer());
      assertTrue(closed.isClosed() && closed.isSelected());
      // The closed layer takes the open layer's location (5,7); the leaf loses its selection while
      // the group keeps it.
      assertEquals(5, closed.getX(), 0);
      assertEquals(7, closed.getY(), 0);
      assertTrue(g.isSelected(group));
      assertFalse(g.isSelected(leaf));
      assertEquals(Arrays.asList("beginUpdate", "saveState", "updateViews", "endUpdate"), events);
   }

   @Test
   public void recursiveModeClosesInnerSelectedGroupsFirst() {
      // The fixture is rebuilt on each pass, which is why g and h are not final: pass 0 runs
      // non-recursively and pass 1 recursively.
      for (int i = 0; i < 2; i++) {
         g = new GraphHolder();
         h = new Hierarchy(g);
         log.clear();
         Node outer = h.createGroupNode(h.getRoot(g));
         Node inner = h.createGroupNode(outer);
         GroupLayer innerLayer = new GroupLayer();
         g.setLayer(inner, innerLayer);
         MultiLayer multi = new MultiLayer(new FeatureLayer(), new GroupLayer());
         g.setLayer(outer, multi);
         g.setSelected(outer, true);
         g.setSelected(inner, true);
         multi.setSelected(true);
         SelectConnectedAction action = action();
         action.setRecursive(i == 1);
         action.performAction(new DrawableNode(g));
         // Non-recursive mode handles only outer and leaves the inner layer open; recursive mode
         // calls the hook for inner, then for outer, and closes the inner layer.
         assertEquals(i == 1 ? Arrays.asList(inner, outer) : Arrays.asList(outer), log);
         assertEquals(i == 1, innerLayer.isClosed());
         assertFalse(multi.isSelected());
      }
   }

   @Test
   public void withoutHierarchyNothingChanges() {
      Node group = h.createGroupNode(h.getRoot(g));
      g.createNode();
      g.setSelected(group, true);
      // The hierarchy is dropped after the group is made, so the action keeps both nodes and never
      // calls the hook.
      g.setHierarchy(null);
      action().performAction(new DrawableNode(g));
      assertEquals(2, g.nodeCount());
      assertTrue(log.isEmpty());
   }
}
