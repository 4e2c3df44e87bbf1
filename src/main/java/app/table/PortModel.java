package app.table;

/**
 * The model that places a port realizer's features.
 */
public interface PortModel {
}
