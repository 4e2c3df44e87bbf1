package app.table;

import a.geom.Bounds;

/**
 * The coordinate of a {@link CoordinatePair} along one extent of its bounds.
 */
final class AxisCoordinate {
   final CoordinatePair pair;
   final Bounds.Interval extent;
   private double value;

   AxisCoordinate(CoordinatePair pair, Bounds.Interval extent, double value) {
      this.pair = pair;
      this.extent = extent;
      this.value = value;
   }

   double getValue() {
      return value;
   }

   void setValue(double value) {
      this.value = value;
   }
}
