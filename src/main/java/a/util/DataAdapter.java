package a.util;

/**
 * Data read and written per item; every access is unsupported until a subclass overrides it.
 */
public abstract class DataAdapter {
   public boolean getBool(Object item) {
      throw new UnsupportedOperationException();
   }

   public void setBool(Object item, boolean value) {
      throw new UnsupportedOperationException();
   }
}
