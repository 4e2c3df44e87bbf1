package app.table;

import app.geom.Rect;
import java.awt.Graphics2D;

/**
 * A port of a realizer: a box placed relative to the realizer's top-left corner, with data of its
 * own.
 */
public class Feature {
   private FeatureLayer layer;
   private final double offsetX;
   private final double offsetY;
   private final double width;
   private final double height;
   private boolean selected;
   private Object data;

   public Feature(double offsetX, double offsetY, double width, double height) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.width = width;
      this.height = height;
   }

   public FeatureLayer getLayer() {
      return layer;
   }

   void setLayer(FeatureLayer layer) {
      this.layer = layer;
   }

   /**
    * The box in graph coordinates.
    */
   public Rect getBounds() {
      double x = layer == null ? 0 : layer.getX();
      double y = layer == null ? 0 : layer.getY();
      return new Rect(x + offsetX, y + offsetY, width, height);
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setData(Object data) {
      this.data = data;
   }

   /**
    * Whether the feature is drawn selected on the given context.
    */
   public static boolean isSelected(Feature feature, Graphics2D graphics) {
      return feature.isSelected();
   }

   public static Object getData(Feature feature) {
      return feature.data;
   }

   /**
    * The key the feature is registered under in its realizer, or null without one.
    */
   public static Object keyOf(Feature feature) {
      return feature.layer == null ? null : feature.layer.getKey(feature);
   }
}
