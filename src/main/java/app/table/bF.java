package app.table;

/**
 * The bend handler component of a handler configuration.
 */
public interface bF {
}
