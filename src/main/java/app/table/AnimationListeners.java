/*
 * Keeps a static map from each realizer to a list of animation listeners. register appends to the
 * list, creating it on first use and allowing duplicates, unregister removes one occurrence, and
 * isRegistered checks membership.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The animation listeners registered for each realizer while its animations run.
 */
public final class AnimationListeners {
   /**
    * Weak keys let a realizer's entry vanish once nothing else holds the realizer.
    */
   private static final Map registry = new WeakHashMap();

   private AnimationListeners() {
   }

   static void register(FeatureLayer layer, AnimationListener listener) {
      List listeners = (List) registry.get(layer);
      if (listeners == null) {
         listeners = new ArrayList();
         registry.put(layer, listeners);
      }
      listeners.add(listener);
   }

   static void unregister(FeatureLayer layer, AnimationListener listener) {
      List listeners = (List) registry.get(layer);
      if (listeners != null) {
         // Removes only the first occurrence; an emptied list stays in the map.
         listeners.remove(listener);
      }
   }

   /**
    * Whether the listener is registered for the realizer.
    */
   static boolean isRegistered(FeatureLayer layer, AnimationListener listener) {
      List listeners = (List) registry.get(layer);
      return listeners != null && listeners.contains(listener);
   }
}
