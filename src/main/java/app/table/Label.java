package app.table;

import a.graph.Node;
import app.geom.Rect;
import app.layout.LabelLayout;

/**
 * A text label of a realizer: its box and the model parameter that places it.
 */
public class Label extends Value implements LabelLayout {
   private FeatureLayer layer;
   private Object modelParameter;
   private double x;
   private double y;
   private double width;
   private double height;

   public Label(String text, double width, double height) {
      super(text);
      this.width = width;
      this.height = height;
   }

   /**
    * The realizer that holds this label, or null.
    */
   public FeatureLayer getLayer() {
      return layer;
   }

   void setLayer(FeatureLayer layer) {
      this.layer = layer;
   }

   /**
    * The node of the realizer that holds this label, unless an owner was set.
    */
   public Node getOwner() {
      if (super.getOwner() == null && layer != null) {
         return layer.getNode();
      }
      return super.getOwner();
   }

   public Object getModelParameter() {
      return modelParameter;
   }

   public void setModelParameter(Object modelParameter) {
      this.modelParameter = modelParameter;
   }

   public Rect getBox() {
      return new Rect(x, y, width, height);
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }
}
