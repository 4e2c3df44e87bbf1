package app.graph;

/**
 * Cursor over edges.
 */
public interface PortIterator {
   boolean hasCurrent();

   Port current();

   void next();
}
