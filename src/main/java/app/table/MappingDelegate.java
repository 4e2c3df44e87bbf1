/*
 * Wraps another GraphCopyFactory and records what it copies: each node made through copyNode is
 * stored in both node maps, and each edge made through copyEdge is mapped back to its original and
 * added to the edges collection. The maps and collection are the caller's own objects, so entries
 * appear there as copying proceeds.
 */
package app.table;

import app.base.Graph;
import app.base.ItemCollection;
import app.base.Node;
import app.base.Port;
import app.util.GraphCopyFactory;

import java.util.Map;

class MappingDelegate implements GraphCopyFactory {
    private GraphCopyFactory delegate;

    private Map newToOldNodes;
    private Map oldToNewNodes;

    private Map newToOldEdges;
    private ItemCollection edges;

    /**
     * edges collects each new edge.
     */
    MappingDelegate(GraphCopyFactory delegate,
            ItemCollection edges,
            Map newToOldNodes,
            Map oldToNewNodes,
            Map newToOldEdges) {
        this.delegate = delegate;

        this.newToOldNodes = newToOldNodes;
        this.oldToNewNodes = oldToNewNodes;
        this.newToOldEdges = newToOldEdges;
        this.edges = edges;
    }

    public Port copyEdge(Graph graph, Node
            source, Node target, Port original) {
        final Port edge = delegate.copyEdge(graph, source, target, original);

        // Recorded only after the delegate returns, so a copy that throws leaves no entry.
        newToOldEdges.put(edge, original);
        edges.add(edge);

        return edge;
    }

    public Node copyNode(Graph graph, Node original) {
        final Node node = delegate.copyNode(graph, original);

        newToOldNodes.put(node, original);
        oldToNewNodes.put(original, node);

        return node;
    }

    public Graph getGraph() {
        return delegate.getGraph();
    }

    public void copyGraph(Graph from, Graph to,
            Map fromToTo, Map toToFrom) {
        // Forwarded unchanged; mappings are recorded only for copies made through this object's
        // copyNode and copyEdge.
        delegate.copyGraph(from, to, fromToTo, toToFrom);
    }

    public void copyGraphStructure(Graph from, Graph to) {
        delegate.copyGraphStructure(from, to);
    }

}
