package app.table;

/**
 * The model parameter of LabelPlacer: the key of a feature and the side of it the label sits on.
 */
final class LabelPlacement {
   final Object key;
   final byte position;

   LabelPlacement(Object key, byte position) {
      this.key = key;
      this.position = position;
   }
}
