package app.table;

/**
 * The editor that works with handles.
 */
public interface HandleEditor {
}
