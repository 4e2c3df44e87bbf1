package app.util;

import a.graph.NodeList;
import app.base.Port;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Filters that accept the edges at given nodes.
 */
public final class EdgeFilters {
   private EdgeFilters() {
   }

   /**
    * Accepts the edges whose source is one of the nodes.
    */
   public static Predicate bySource(NodeList nodes) {
      Set set = new HashSet(nodes);
      return edge -> set.contains(((Port) edge).getSource());
   }

   /**
    * Accepts the edges whose target is one of the nodes.
    */
   public static Predicate byTarget(NodeList nodes) {
      Set set = new HashSet(nodes);
      return edge -> set.contains(((Port) edge).getTarget());
   }
}
