package app.table;

import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeList;
import a.graph.NodeMap;
import a.j.hierarchy.Hierarchy;
import java.awt.event.ActionEvent;

public class RemoveSelectedAction extends GraphAction {
  /**
   * Create a new RemoveSelectedAction instance.
   */
  public RemoveSelectedAction() {
    this(null);
  }

  /**
   * Create a new RemoveSelectedAction instance.
   *
   * @param hit the hit node.
   */
  public RemoveSelectedAction(DrawableNode hit) {
    super(ActionNames.REMOVE_SELECTED.toString(), hit);
  }

  public void actionPerformed(ActionEvent e) {
    final DrawableNode hit = getTarget(e);
    if (hit != null) {
      removeSelected(hit);
      hit.getGraph().updateViews();
    }
  }

  /**
   * Does nothing without a hierarchy. Removable nodes are gathered first and then removed in one
   * batch, so the graph is not changed while it is iterated.
   */
  public void removeSelected(DrawableNode hit) {
    final boolean b = FeatureLayer.debugMode;
    final GraphHolder g = hit.getGraph();
    final Hierarchy hierarchy = getHierarchy(g);
    if (hierarchy != null) {
      //gather selected elements
      final NodeList selection = new NodeList();
      for (NodeCursor nodes = g.nodes(); nodes.ok(); nodes.next()) {
        final Node node = nodes.node();
        if (b) return;
        if (isRemovable(g, node)) {
          selection.add(node);
        }
        if (b) break;
      }

      // Snapshot taken before removal so the earlier selection can be reapplied afterwards.
      final NodeList oldElements = new NodeList(g.selectedNodes());
      // For an empty selection no update is begun and neither hook is called.
      if (!selection.isEmpty()) {
        g.beginUpdate();
        try {
          // Built before removal, while the selected nodes are still in the graph.
          final NodeMap removalSet = createRemovalSet(selection, g);
          hierarchy.removeNodes(selection);
          applyRemoval(removalSet, g);
        } finally {
          g.endUpdate();
        }
      }

      for (NodeCursor nodeCursor = oldElements.nodes(); nodeCursor.ok(); nodeCursor.next()) {
        // iterator over 'old' selection set
        final Node node = nodeCursor.node();
        if (isRestoreSelection()) {
          g.setSelected(node, true);
        }
        if (b) break;
      }
    }
  }

  /**
   * Callback that returns whether the specified <code>node</code>
   * is removable.
   *
   * This implementation returns whether the node is selected.
   */
  protected boolean isRemovable(GraphHolder info, Node node) {
    return info.isSelected(node);
  }

  /**
   * Creates the removal set that is passed to {@link #applyRemoval}.
   *
   * This implementation always returns an empty {@link NodeMap}.
   */
  protected NodeMap createRemovalSet(NodeList selectedNodes, final GraphHolder holder) {
    return new NodeMap();
  }

  /**
   * Called after the selected nodes have been removed, with the
   * removal set returned by {@link #createRemovalSet}.
   * <p>
   * The default implementation does nothing.
   */
  protected void applyRemoval(NodeMap rs, GraphHolder holder) {
  }
}
