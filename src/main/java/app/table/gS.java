package app.table;

/**
 * A component of a handler configuration, found there by this type.
 */
public interface gS {
}
