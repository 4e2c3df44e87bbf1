package app.base;

/**
 * Cursor over the edges (ports) of a node.
 */
public interface PortIterator extends ItemCursor {
   void toFirst();

   Port port();
}
