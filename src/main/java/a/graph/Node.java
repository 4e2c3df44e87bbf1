package a.graph;

/**
 * A node of a graph.
 */
public class Node extends app.base.Node {
}
