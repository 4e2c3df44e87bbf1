/*
 * Checks that the remove-selected action deletes exactly the selected nodes with their edges
 * inside a single begin/end update and then refreshes the views. When nothing is selected, or the
 * graph has no hierarchy, the action only refreshes. The action finds its graph through the event
 * source when that is a DrawableNode, or else through the one given to its constructor.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Node;
import a.j.hierarchy.Hierarchy;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RemoveSelectedActionTest {
   private final GraphHolder g = new GraphHolder();
   private final List events = new ArrayList();

   private void run() {
      // The listener is added only after setup, so just the action's own events reach the log.
      g.addListener(e -> events.add(e.getPropertyName()));
      new RemoveSelectedAction().actionPerformed(new ActionEvent(new DrawableNode(g), 0, null));
   }

   @Test
   public void removesExactlyTheSelectedNodesInOneUpdate() {
      Hierarchy h = new Hierarchy(g);
      Node group = h.createGroupNode(h.getRoot(g));
      Node a = g.createNode();
      Node b = g.createNode();
      Node c = g.createNode();
      h.setParent(a, group);
      h.setParent(b, group);
      g.createEdge(a, c);
      g.createEdge(b, c);
      g.setSelected(group, true);
      g.setSelected(a, true);
      run();
      // The selected group and a are removed; b, a child of the group that was not selected,
      // survives without a parent, and its edge to c remains, leaving one edge.
      assertEquals(Arrays.asList(b, c), g.nodeList());
      assertEquals(1, g.edgeCount());
      assertNull(h.getParent(b));
      assertEquals(Arrays.asList("beginUpdate", "endUpdate", "updateViews"), events);
   }

   @Test
   public void emptySelectionOrNoHierarchyChangesNothing() {
      new Hierarchy(g);
      Node n = g.createNode();
      run();
      assertEquals(Arrays.asList("updateViews"), events);

      g.setHierarchy(null);
      g.setSelected(n, true);
      events.clear();
      // The event source is a plain string, so the graph comes from the constructor's
      // DrawableNode; with the hierarchy removed, the selected node stays.
      new RemoveSelectedAction(new DrawableNode(g)).actionPerformed(new ActionEvent("x", 0, null));
      assertTrue(g.contains(n));
      assertEquals(Arrays.asList("updateViews"), events);
   }
}
