package a.geom;

/**
 * An axis-parallel box given by its horizontal and vertical extent.
 */
public class Bounds {
   private final Interval horizontal;
   private final Interval vertical;

   public Bounds(double x, double y, double width, double height) {
      this.horizontal = new Interval(x, x + width);
      this.vertical = new Interval(y, y + height);
   }

   public Interval horizontal() {
      return horizontal;
   }

   public Interval vertical() {
      return vertical;
   }

   /**
    * The extent along one axis.
    */
   public static final class Interval {
      public final double min;
      public final double max;

      public Interval(double min, double max) {
         this.min = min;
         this.max = max;
      }
   }
}
