package app.table;

/**
 * Finds the resize handle of a layer at a point: 0 to 7, or 8 for none.
 */
public interface HandleSupport {
   byte getHandleAt(FeatureLayer layer, double x, double y);
}
