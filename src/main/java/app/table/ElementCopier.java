/*
 * Copies the given nodes and edges from a source graph holder into a target one with a
 * GraphCopier. Each original-to-copy pair is recorded in both a forward and a backward map, so
 * callers can look up either side. The copy factory built for each copy gets a reference to this
 * copier. Through it, the factory can record pairs with putNodeMapping and putEdgeMapping.
 */
package app.table;

import a.graph.Edge;
import a.graph.Node;
import a.util.CopyFactory;
import a.util.Cursors;
import a.util.GraphCopier;
import java.util.Collection;

/**
 * Copies nodes and edges from one graph to another and
 * remembers the mapping between originals and copies.
 */
final class ElementCopier {

  final GraphHolder graph;
  final CopyFactory converter;
  final GraphHolder targetGraph;
  /**
   * Forward maps go from original to copy and back maps from copy to original; the put methods
   * always fill both together.
   */
  private final ElementMap forwardEdges;
  private final ElementMap forwardNodes;
  private final ElementMap backEdges;
  private final ElementMap backNodes;

  ElementCopier(GraphHolder graph, CopyFactory factory,
                GraphHolder targetGraph) {
    this.graph = graph;
    converter = factory;
    this.targetGraph = targetGraph;
    forwardEdges = new ElementMap();
    forwardNodes = new ElementMap();
    backEdges = new ElementMap();
    backNodes = new ElementMap();
  }

  Node getOriginalNode(Node node) {
    return (Node) backNodes.get(node);
  }

  Node getMappedNode(Node node) {
    return (Node) forwardNodes.get(node);
  }

  Edge getOriginalEdge(Edge edge) {
    return (Edge) backEdges.get(edge);
  }

  Edge getMappedEdge(Edge edge) {
    return (Edge) forwardEdges.get(edge);
  }

  /**
   * A new factory is created on each call, but the mappings build up across calls until
   * clearMappings is called.
   */
  void copyElements(Collection nodes, Collection edges) {
    new GraphCopier(createCopier()).copy(graph, Cursors.nodeCursor(nodes), Cursors.edgeCursor(edges), targetGraph);
  }

  void clearMappings() {
    forwardEdges.clear();
    forwardNodes.clear();
    backEdges.clear();
    backNodes.clear();
  }

  /**
   * Writing both directions in one call keeps getMappedNode and getOriginalNode consistent with
   * each other.
   */
  void putNodeMapping(Node originalNode, Node mappedNode) {
    forwardNodes.put(originalNode, mappedNode);
    backNodes.put(mappedNode, originalNode);
  }

  void putEdgeMapping(Edge originalEdge, Edge mappedEdge) {
    forwardEdges.put(originalEdge, mappedEdge);
    backEdges.put(mappedEdge, originalEdge);
  }

  CopyFactory createCopier() {
    return new ElementCopyFactory(this);
  }
}
