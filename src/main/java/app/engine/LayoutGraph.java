package app.engine;

/**
 * The graph that layout code reads and writes.
 */
public interface LayoutGraph {
}
