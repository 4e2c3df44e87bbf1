/*
 * Resolves a Label from a given FeatureLayer.
 */
package app.table;

public interface ElementResolver {
   Label resolve(FeatureLayer layer);
}
