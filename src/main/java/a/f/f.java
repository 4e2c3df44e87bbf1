package a.f;

import java.util.HashMap;

/**
 * A data provider whose values are set per key.
 */
public class f implements m {
   private final HashMap values = new HashMap();

   public Object get(Object key) {
      return values.get(key);
   }

   public void a(Object key, Object value) {
      values.put(key, value);
   }

   public void a(Object key, boolean value) {
      values.put(key, Boolean.valueOf(value));
   }

   /**
    * False for keys without a value.
    */
   public boolean getBool(Object key) {
      return Boolean.TRUE.equals(values.get(key));
   }
}
