package app.table;

import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeList;
import a.j.hierarchy.GroupLayer;
import a.j.hierarchy.Hierarchy;
import a.j.hierarchy.StateLabel;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

public class SelectConnectedAction extends GraphAction {

  /**
   * Indicates whether the children of group nodes that match the
   * selection criterion are searched as well. Group nodes that do not
   * match are always searched.
   */
  public boolean isRecursive() {
    return recursive;
  }

  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }

  private boolean recursive = false;

  private boolean chained;

  public SelectConnectedAction() {
    this(null);
  }

  public SelectConnectedAction(DrawableNode hit) {
    super(ActionNames.SELECT_CONNECTED.toString(), hit);
  }

  public void actionPerformed(ActionEvent e) {
    DrawableNode hit = getTarget(e);
    if (hit != null) {
      performAction(hit);
    }
  }

  /**
   * Does nothing if the graph has no hierarchy. Otherwise it collapses each selected group node
   * found under the root.
   */
  public void performAction(DrawableNode hit) {
    final boolean b = FeatureLayer.debugMode;
    final GraphHolder g = hit.getGraph();
    final Hierarchy hierarchy = getHierarchy(g);
    if (hierarchy != null) {
      //collect the matching descendants of the root
      final NodeList eSet = new NodeList();
      collectDescendants(hierarchy, hierarchy.getRoot(g), eSet, g);

      // Snapshot taken before any change, so the earlier selection can be reapplied after
      // endUpdate.
      final NodeList oldElements = new NodeList(g.selectedNodes());
      g.beginUpdate();
      try {
        // The set stops a parent shared by several collected nodes from being added twice.
        final Set nodeSet = new HashSet(eSet);
        final NodeList nodesToSelect = new NodeList(eSet);
        for (NodeCursor nodes = eSet.nodes(); nodes.ok(); nodes.next()) {
          //add the parents of the collected nodes
          final Node node = hierarchy.getParent(nodes.node());
          if (node != null && nodeSet.add(node)) {
            nodesToSelect.add(node);
          }
          if (b) break;
        }
        // State is saved for the collected nodes and their parents before any of them is
        // collapsed.
        g.saveState(nodesToSelect.nodes());
        for (NodeCursor nodes = eSet.nodes(); nodes.ok(); nodes.next()) {
          final Node node = nodes.node();
          // Skips nodes that an earlier collapse has already taken out of the graph.
          if (g.contains(node)) {
            hideNodeKeepFrame(node, g);
          }
          if (b) break;
        }

      } finally {
        g.endUpdate();
      }

      if (isRestoreSelection()) {
        for (NodeCursor nodes = oldElements.nodes(); nodes.ok(); nodes.next()) {
          // iterate over 'old' selection set
          final Node node = nodes.node();
          if (g.contains(node)) {
            g.setSelected(node, true);
          }
          if (b) break;
        }
      }
    }
  }

  /**
   * Depth first. In recursive mode a matching group is added after its own descendants, so inner
   * groups come before outer ones. Groups that do not match are always searched.
   */
  private void collectDescendants(Hierarchy hierarchy, Node rootNode, NodeList eSet, GraphHolder info) {
    final boolean b = FeatureLayer.debugMode;
    for (NodeCursor nodes = hierarchy.getChildren(rootNode); nodes.ok(); nodes.next()) {
      // look for child nodes that match the criterion
      final Node node = nodes.node();
      if (isSelectable(info, node)) {
        if (recursive && hierarchy.isGroupNode(node)) {
          collectDescendants(hierarchy, node, eSet, info);
        }
        eSet.add(node);
        if (!b) {
          continue;
        }
      }
      if (hierarchy.isGroupNode(node)) {
        collectDescendants(hierarchy, node, eSet, info);
      }
      if (b) break;
    }
  }

  protected boolean isSelectable(GraphHolder info, Node node) {
    // Only nodes that are both selected and groups match.
    final Hierarchy hierarchy = getHierarchy(info);
    return info.isSelected(node)
            && hierarchy.isGroupNode(node);
  }

  /**
   * Processes the specified node <code>n</code>; a visible state label of
   * its parent node (if there is any) is hidden meanwhile and shown again
   * afterwards.
   */
  public void hideNodeKeepFrame(Node n, GraphHolder info) {
    // The change runs in its own update, and views are refreshed only after endUpdate.
    info.beginUpdate();
    try {
      // parent of the node
      final Hierarchy hierarchy = getHierarchy(info);

      final Node groupNode = hierarchy.getParent(n);
      StateLabel label = null;
      boolean keepShowLabel = false;
      if (groupNode != null) {
        label = info.getLayer(groupNode).getStateLabel();
        // The visible state label is hidden during the change and shown again in finally, even if
        // the change throws.
        if (label != null && label.isVisible()) {
          keepShowLabel = true;
          label.setVisible(false);
        }
      }
      try {
        beforeChange(n, info);
        removeNode(info, n);
        afterChange(n, info);
      } finally {
        if (keepShowLabel) {
          label.setVisible(true);
        }
      }
    } finally {
      info.endUpdate();
    }
    info.updateViews();
  }

  private void removeNode(GraphHolder info, Node node) {
    getHierarchy(info).collapse(node);
    applyClosedStyle(info.getLayer(node));
  }

  protected void applyClosedStyle(FeatureLayer style) {
    // For a MultiLayer, layer 1 becomes active and is moved to layer 0's position, so the closed
    // view takes the place of the open one.
    if (style instanceof MultiLayer) {
      MultiLayer multiLayer = (MultiLayer) style;
      final boolean oldVal = multiLayer.isSelected();
      style = multiLayer.getLayer(1);
      multiLayer.setActiveLayer(style);
      // When chained, the selected state read before the layer switch is set again.
      if (isChained()) {
        multiLayer.setSelected(oldVal);
      }
      style.setLocation(multiLayer.getLayer(0).getX(), multiLayer.getLayer(0).getY());
      if (style instanceof GroupLayer) {
        if (!((GroupLayer) style).isClosed()) {
          ((GroupLayer) style).setClosed(true);
        }
      }
    } else {
      if (style instanceof GroupLayer) {
        if (!((GroupLayer) style).isClosed()) {
          ((GroupLayer) style).setClosed(true);
        }
      }
    }
  }

  /**
   * Returns whether the selected state is carried over when the
   * active layer is switched.
   */
  public boolean isChained() {
    return chained;
  }

  /**
   * Sets whether the selected state is carried over when the
   * active layer is switched.
   *
   * Default value is <code>false</code>.
   */
  public void setChained(boolean chained) {
    this.chained = chained;
  }
}
