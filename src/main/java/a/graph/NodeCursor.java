package a.graph;

import app.base.ItemCursor;

/**
 * Cursor over nodes.
 */
public interface NodeCursor extends ItemCursor {
   Node node();
}
