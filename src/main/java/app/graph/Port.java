package app.graph;

/**
 * An edge seen by the layout modules.
 */
public class Port extends app.base.Port {
}
