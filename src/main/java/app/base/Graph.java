package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph: nodes in a fixed order and the edges between them.
 */
public class Graph {
   private final List nodes = new ArrayList();
   private final List edges = new ArrayList();

   /**
    * Creates the node object that createNode adds.
    */
   protected Node newNode() {
      return new a.graph.Node();
   }

   /**
    * Creates the edge object that createEdge adds.
    */
   protected Port newEdge() {
      return new a.graph.Edge();
   }

   public a.graph.Node createNode() {
      Node node = newNode();
      node.index = nodes.size();
      node.setGraph(this);
      nodes.add(node);
      return (a.graph.Node) node;
   }

   public a.graph.Edge createEdge(Node source, Node target) {
      Port edge = newEdge();
      edge.source = source;
      edge.target = target;
      edge.setGraph(this);
      source.outEdges.add(edge);
      target.inEdges.add(edge);
      edges.add(edge);
      return (a.graph.Edge) edge;
   }

   /**
    * Removes the node together with its edges.
    */
   public void removeNode(Node node) {
      if (!contains(node)) {
         return;
      }
      List incident = new ArrayList(node.outEdges);
      incident.addAll(node.inEdges);
      for (int i = 0; i < incident.size(); i++) {
         removeEdge((Port) incident.get(i));
      }
      nodes.remove(node);
      node.setGraph(null);
      for (int i = 0; i < nodes.size(); i++) {
         ((Node) nodes.get(i)).index = i;
      }
   }

   public void removeEdge(Port edge) {
      if (edges.remove(edge)) {
         edge.source.outEdges.remove(edge);
         edge.target.inEdges.remove(edge);
         edge.setGraph(null);
      }
   }

   public boolean contains(a.graph.Element element) {
      return element != null && element.getGraph() == this;
   }

   public int nodeCount() {
      return nodes.size();
   }

   public int edgeCount() {
      return edges.size();
   }

   /**
    * A snapshot of the nodes in their order.
    */
   public List nodeList() {
      return new ArrayList(nodes);
   }

   /**
    * A snapshot of the edges in their order.
    */
   public List edgeList() {
      return new ArrayList(edges);
   }
}
