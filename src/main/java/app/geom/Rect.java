/*
 * An axis-parallel rectangle that stores its top-left corner and takes its width and height from
 * Size.
 */
package app.geom;

/**
 * An axis-parallel rectangle: its top-left corner and its size.
 */
public class Rect extends Size {
   private final double x;
   private final double y;

   public Rect(double x, double y, double width, double height) {
      super(width, height);
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   /**
    * Builds a new Point from the stored corner on each call.
    */
   public Point getLocation() {
      return new Point(x, y);
   }

   public String toString() {
      return "Rect[" + x + ", " + y + ", " + width + ", " + height + "]";
   }
}
