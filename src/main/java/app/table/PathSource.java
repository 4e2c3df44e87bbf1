package app.table;

import java.awt.geom.AffineTransform;

/**
 * One piece of a path: a segment of a PathIterator type with its points, linked to the next piece.
 */
class PathSource {
   PathSource next;
   private final int type;
   private final double[] points;

   PathSource(int type, double... points) {
      this.type = type;
      this.points = points;
   }

   /**
    * Stores the piece's points, put through the transform, in coords and returns the segment type.
    */
   int segment(float[] coords, AffineTransform transform) {
      transform.transform(points, 0, coords, 0, points.length / 2);
      return type;
   }

   int segment(double[] coords, AffineTransform transform) {
      transform.transform(points, 0, coords, 0, points.length / 2);
      return type;
   }
}
