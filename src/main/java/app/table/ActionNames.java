package app.table;

/**
 * The names of the graph actions.
 */
public enum ActionNames {
   REMOVE_SELECTED,
   SELECT_CONNECTED
}
