package app.table;

/**
 * The context an object is resolved, written or read in.
 */
public interface ObjectContext {
}
