package app.table;

/**
 * Resolves a Value for a given ObjectContext.
 */
public interface ObjectResolver {
    /**
     * Result depends only on the given origin context.
     */
    public Value resolve(ObjectContext origin);
}
