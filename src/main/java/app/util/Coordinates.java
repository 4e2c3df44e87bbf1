package app.util;

/**
 * Coordinate helpers.
 */
public final class Coordinates {
   private Coordinates() {
   }

   /**
    * A fixed copy of the given coordinate.
    */
   public static Coordinate copy(Coordinate point) {
      final double x = point.getX();
      final double y = point.getY();
      return new Coordinate() {
         public double getX() {
            return x;
         }

         public double getY() {
            return y;
         }
      };
   }
}
