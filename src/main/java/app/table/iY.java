package app.table;

/**
 * The path calculator component of a handler configuration.
 */
public interface iY {
}
