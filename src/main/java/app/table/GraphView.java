package app.table;

/**
 * A view of a graph.
 */
public interface GraphView {
}
