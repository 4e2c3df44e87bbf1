package app.table;

import java.util.HashMap;

/**
 * Maps graph elements to graph elements.
 */
final class ElementMap extends HashMap {
}
