package a.j;

import app.table.FeatureLayer;

/**
 * The contains test component of a generic realizer configuration.
 */
public interface j9 {
   boolean contains(FeatureLayer layer, double x, double y);
}
