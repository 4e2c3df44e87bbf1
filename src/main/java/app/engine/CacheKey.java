package app.engine;

/**
 * The keys under which layout data providers are registered on a graph.
 */
public final class CacheKey {
   /**
    * The PortSides of each edge's source end.
    */
   public static final Object SOURCE_PORT_CONSTRAINT_KEY = "SOURCE_PORT_CONSTRAINT";
   /**
    * The PortSides of each edge's target end.
    */
   public static final Object TARGET_PORT_CONSTRAINT_KEY = "TARGET_PORT_CONSTRAINT";

   private CacheKey() {
   }
}
