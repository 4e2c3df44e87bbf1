package app.geom;

/**
 * A rectangle given by its anchor (the lower-left corner), its up vector and its size.
 */
public class OrientedRect {
   private final double anchorX;
   private final double anchorY;
   private final double upX;
   private final double upY;
   private final Size size;

   /**
    * An upright rectangle: the up vector points to smaller y.
    */
   public OrientedRect(Point anchor, Size size) {
      this(anchor.getX(), anchor.getY(), 0, -1, size);
   }

   public OrientedRect(double anchorX, double anchorY, double upX, double upY, Size size) {
      this.anchorX = anchorX;
      this.anchorY = anchorY;
      this.upX = upX;
      this.upY = upY;
      this.size = size;
   }

   public double getAnchorX() {
      return anchorX;
   }

   public double getAnchorY() {
      return anchorY;
   }

   public double getUpX() {
      return upX;
   }

   public double getUpY() {
      return upY;
   }

   public double getWidth() {
      return size.getWidth();
   }

   public double getHeight() {
      return size.getHeight();
   }

   public Size getSize() {
      return size;
   }

   /**
    * Half the height along the up vector and half the width along its right-hand normal.
    */
   public Point getCenter() {
      double w = getWidth() * 0.5;
      double h = getHeight() * 0.5;
      return new Point(anchorX + upX * h - upY * w, anchorY + upY * h + upX * w);
   }

   public String toString() {
      return "OrientedRect[" + anchorX + ", " + anchorY + ", up " + upX + ", " + upY + ", "
            + getWidth() + " x " + getHeight() + "]";
   }
}
