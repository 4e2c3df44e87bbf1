package a.graph;

import java.util.HashMap;

/**
 * Values stored per node.
 */
public class NodeMap extends HashMap {
}
