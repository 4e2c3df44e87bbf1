package a.j.hierarchy;

import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeList;
import app.table.GraphHolder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The nesting of a graph's nodes in group nodes under one root. Nodes of the graph without a
 * parent are at top level, the children of the root; a collapsed group's descendants stay here
 * while they are out of the graph.
 */
public class Hierarchy {
   private final GraphHolder graph;
   private final Node root = new Node();
   private final Map parents = new LinkedHashMap();
   private final Set groups = new HashSet();

   /**
    * Creates the hierarchy of the given graph and sets it as the graph's hierarchy.
    */
   public Hierarchy(GraphHolder graph) {
      this.graph = graph;
      graph.setHierarchy(this);
   }

   /**
    * The root of the given graph's nodes, or null if this is not the hierarchy of that graph.
    */
   public Node getRoot(GraphHolder graph) {
      return graph == this.graph ? root : null;
   }

   /**
    * The group that holds the node; null for a top-level node.
    */
   public Node getParent(Node node) {
      return (Node) parents.get(node);
   }

   /**
    * Places the node in the given group, or at top level for the root or null.
    */
   public void setParent(Node node, Node parent) {
      if (parent == null || parent == root) {
         parents.remove(node);
      } else {
         parents.put(node, parent);
      }
   }

   /**
    * The children of the given node: for the root the top-level nodes of the graph in node order,
    * otherwise in the order they were placed.
    */
   public NodeCursor getChildren(Node parent) {
      NodeList children = new NodeList();
      if (parent == root) {
         for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            if (!parents.containsKey(nodes.node())) {
               children.add(nodes.node());
            }
         }
      } else {
         for (Iterator it = parents.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() == parent) {
               children.add(entry.getKey());
            }
         }
      }
      return children.nodes();
   }

   /**
    * Creates a group node in the graph, placed in the given parent.
    */
   public Node createGroupNode(Node parent) {
      Node group = graph.createNode();
      groups.add(group);
      setParent(group, parent);
      return group;
   }

   public boolean isGroupNode(Node node) {
      return groups.contains(node);
   }

   /**
    * Removes the nodes and their edges from the graph and from the hierarchy; the children of a
    * removed node move to its parent.
    */
   public void removeNodes(NodeList nodes) {
      for (NodeCursor cursor = nodes.nodes(); cursor.ok(); cursor.next()) {
         Node node = cursor.node();
         Node parent = getParent(node);
         for (NodeCursor children = getChildren(node); children.ok(); children.next()) {
            setParent(children.node(), parent);
         }
         parents.remove(node);
         groups.remove(node);
         graph.removeNode(node);
      }
   }

   /**
    * Takes the group's descendants and their edges out of the graph; they stay in the hierarchy,
    * and the group stays in the graph, closed.
    */
   public void collapse(Node group) {
      for (NodeCursor children = getChildren(group); children.ok(); children.next()) {
         collapse(children.node());
         graph.removeNode(children.node());
      }
   }
}
