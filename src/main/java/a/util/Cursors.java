/*
 * Wraps collections in cursors. Each cursor walks a copy made by the list constructor, so later
 * changes to the collection are not seen.
 */
package a.util;

import a.graph.NodeCursor;
import a.graph.NodeList;
import app.base.ItemCursor;
import app.base.ItemList;
import java.util.Collection;

/**
 * Cursors over collections of graph elements.
 */
public final class Cursors {
   private Cursors() {
   }

   public static NodeCursor nodeCursor(Collection nodes) {
      return new NodeList(nodes).nodes();
   }

   public static ItemCursor edgeCursor(Collection edges) {
      return new ItemList(edges).cursor();
   }
}
