package app.table;

import java.awt.Graphics2D;

/**
 * A realizer made of several realizers of which one, the active one, gives the box, the
 * selected state and the painting.
 */
public class MultiLayer extends FeatureLayer {
   private final FeatureLayer[] layers;
   private FeatureLayer active;

   /**
    * The first layer is active.
    */
   public MultiLayer(FeatureLayer... layers) {
      this.layers = layers;
      active = layers[0];
   }

   public FeatureLayer getLayer(int index) {
      return layers[index];
   }

   public FeatureLayer getActiveLayer() {
      return active;
   }

   public void setActiveLayer(FeatureLayer layer) {
      active = layer;
   }

   public boolean isSelected() {
      return active.isSelected();
   }

   public void setSelected(boolean selected) {
      active.setSelected(selected);
   }

   public double getX() {
      return active.getX();
   }

   public double getY() {
      return active.getY();
   }

   public double getWidth() {
      return active.getWidth();
   }

   public double getHeight() {
      return active.getHeight();
   }

   public void setLocation(double x, double y) {
      active.setLocation(x, y);
   }

   public void setSize(double width, double height) {
      active.setSize(width, height);
   }

   public void paint(Graphics2D g) {
      active.paint(g);
   }
}
