package a.h;

/**
 * A point: a() is x, b() is y.
 */
public class t {
   private final double x;
   private final double y;

   public t(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double a() {
      return x;
   }

   public double b() {
      return y;
   }
}
