package app.table;

/**
 * One step of a traversal that walks on lazily.
 */
interface FeatureCursor {
   /**
    * Walks on as far as this step goes; true once the walk is complete.
    */
   boolean hasNext();
}
