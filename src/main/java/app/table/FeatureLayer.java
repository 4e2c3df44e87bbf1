package app.table;

import a.graph.Node;
import a.j.hierarchy.StateLabel;
import app.layout.NodeLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The realizer of a node: its box, colours, labels, features (ports) and state, painted as a
 * rectangle.
 */
public class FeatureLayer implements NodeLayout {
   /**
    * Switches of the library's alternative code paths; all off in normal use.
    */
   public static boolean debugMode;
   public static boolean stopEarly;
   public static boolean alternateFlow;

   private static Color handleColor = Color.DARK_GRAY;

   private double x;
   private double y;
   private double width = 30;
   private double height = 30;
   private boolean visible = true;
   private boolean selected;
   private Color fillColor = Color.LIGHT_GRAY;
   private Color lineColor = Color.BLACK;
   private Color textColor = Color.BLACK;
   private final List labels = new ArrayList();
   private final Map features = new LinkedHashMap();
   private final Map properties = new HashMap();
   private Object data;
   private PortModel model;
   private StateLabel stateLabel;
   private Node node;

   public FeatureLayer() {
   }

   /**
    * Copies the box, flags, colours, model and data of the given realizer.
    */
   public FeatureLayer(FeatureLayer other) {
      setFrame(other.getX(), other.getY(), other.getWidth(), other.getHeight());
      visible = other.visible;
      selected = other.selected;
      fillColor = other.fillColor;
      lineColor = other.lineColor;
      textColor = other.textColor;
      model = other.model;
      data = other.data;
      properties.putAll(other.properties);
   }

   public static Color getHandleColor() {
      return handleColor;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public double getCenterX() {
      return getX() + getWidth() * 0.5;
   }

   public double getCenterY() {
      return getY() + getHeight() * 0.5;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public void setCenter(double x, double y) {
      setLocation(x - getWidth() * 0.5, y - getHeight() * 0.5);
   }

   public void setSize(double width, double height) {
      this.width = width;
      this.height = height;
   }

   public void setFrame(double x, double y, double width, double height) {
      setLocation(x, y);
      setSize(width, height);
   }

   public boolean isVisible() {
      return visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public Color getFillColor() {
      return fillColor;
   }

   public void setFillColor(Color fillColor) {
      this.fillColor = fillColor;
   }

   public Color getLineColor() {
      return lineColor;
   }

   public void setLineColor(Color lineColor) {
      this.lineColor = lineColor;
   }

   public Color getTextColor() {
      return textColor;
   }

   public void setTextColor(Color textColor) {
      this.textColor = textColor;
   }

   public PortModel getModel() {
      return model;
   }

   public void setModel(PortModel model) {
      this.model = model;
   }

   public Object getData() {
      return data;
   }

   public void setData(Object data) {
      this.data = data;
   }

   public Object getProperty(Object key) {
      return properties.get(key);
   }

   public void setProperty(Object key, Object value) {
      properties.put(key, value);
   }

   public StateLabel getStateLabel() {
      return stateLabel;
   }

   public void setStateLabel(StateLabel stateLabel) {
      this.stateLabel = stateLabel;
   }

   /**
    * The node this realizer stands for, set when the graph assigns it.
    */
   public Node getNode() {
      return node;
   }

   void setNode(Node node) {
      this.node = node;
   }

   public void addLabel(Label label) {
      labels.add(label);
      label.setLayer(this);
   }

   public void removeLabel(Label label) {
      if (labels.remove(label)) {
         label.setLayer(null);
      }
   }

   public int labelCount() {
      return labels.size();
   }

   public int getLabelCount() {
      return labelCount();
   }

   public Label getLabel(int index) {
      return (Label) labels.get(index);
   }

   public void addFeature(Object key, Feature feature) {
      features.put(key, feature);
      feature.setLayer(this);
   }

   public int getFeatureCount() {
      return features.size();
   }

   public Iterator features() {
      return new ArrayList(features.values()).iterator();
   }

   public Feature getFeature(Object key) {
      return (Feature) features.get(key);
   }

   /**
    * The key the given feature is registered under, compared by identity; null if it is not here.
    */
   public Object getKey(Feature feature) {
      for (Iterator it = features.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry) it.next();
         if (entry.getValue() == feature) {
            return entry.getKey();
         }
      }
      return null;
   }

   /**
    * Paints the box and the label texts, only while visible.
    */
   public void paint(Graphics2D g) {
      if (!visible) {
         return;
      }
      Rectangle2D box = box();
      if (fillColor != null) {
         g.setColor(fillColor);
         g.fill(box);
      }
      paintOutline(g);
      if (textColor != null) {
         g.setColor(textColor);
         for (int i = 0; i < labels.size(); i++) {
            Label label = getLabel(i);
            g.drawString(String.valueOf(label.getText()), (float) label.getBox().getX(), (float) (label.getBox().getY() + label.getHeight()));
         }
      }
   }

   /**
    * Draws the border of the box, only while visible.
    */
   public void paintOutline(Graphics2D g) {
      if (visible && lineColor != null) {
         g.setColor(selected ? lineColor.darker() : lineColor);
         g.draw(box());
      }
   }

   /**
    * Adds the box to the given bounds; an empty bounds rectangle (negative size) is replaced.
    */
   public void calculateBounds(Rectangle2D bounds) {
      if (bounds.getWidth() < 0 || bounds.getHeight() < 0) {
         bounds.setRect(box());
      } else {
         bounds.add(box());
      }
   }

   public boolean contains(double px, double py) {
      return px >= getX() && px <= getX() + getWidth() && py >= getY() && py <= getY() + getHeight();
   }

   /**
    * Whether the box meets the given rectangle; if so the centre of the overlap is stored in
    * anchor, unless it is null.
    */
   public boolean findIntersection(double rx, double ry, double rw, double rh, Point2D anchor) {
      double minX = Math.max(getX(), rx);
      double minY = Math.max(getY(), ry);
      double maxX = Math.min(getX() + getWidth(), rx + rw);
      double maxY = Math.min(getY() + getHeight(), ry + rh);
      if (minX > maxX || minY > maxY) {
         return false;
      }
      if (anchor != null) {
         anchor.setLocation((minX + maxX) * 0.5, (minY + maxY) * 0.5);
      }
      return true;
   }

   /**
    * The box, read through the getters so that a subclass that takes it from elsewhere is used.
    */
   private Rectangle2D box() {
      return new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
   }
}
