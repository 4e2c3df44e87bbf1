package app.graph;

/**
 * A data provider attached to a graph: a value per item.
 */
public interface Attachable {
   Object get(Object item);
}
