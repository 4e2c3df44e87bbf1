package app.table;

/**
 * A pointer event a handler is targeted by.
 */
public interface PointerEvent {
}
