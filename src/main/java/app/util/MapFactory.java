package app.util;

import app.graph.PortMap;
import java.util.Map;

/**
 * Makes data provider maps over plain maps.
 */
public final class MapFactory {
   private MapFactory() {
   }

   /**
    * A PortMap that keeps its values in the given map.
    */
   public static PortMap createPortMap(Map map) {
      return new PortMap() {
         public Object get(Object item) {
            return map.get(item);
         }

         public void set(Object port, Object value) {
            map.put(port, value);
         }

         public void clear() {
            map.clear();
         }
      };
   }
}
