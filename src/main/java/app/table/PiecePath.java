package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * A path made of a chain of PathSource pieces.
 */
final class PiecePath {
   private final PathSource first;

   PiecePath(PathSource first) {
      this.first = first;
   }

   /**
    * Walks the pieces through the transform (none if null), with the non-zero winding rule.
    */
   PathIterator getPathIterator(AffineTransform at) {
      return new ShapePathIterator(first, at != null ? at : new AffineTransform(), PathIterator.WIND_NON_ZERO);
   }
}
