package a.k;

/**
 * Factory of data maps.
 */
public final class T {
   private T() {
   }

   public static a.f.f b() {
      return new a.f.f();
   }
}
