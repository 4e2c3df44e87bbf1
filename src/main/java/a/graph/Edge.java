package a.graph;

/**
 * An edge of a graph.
 */
public class Edge extends app.graph.Port {
}
