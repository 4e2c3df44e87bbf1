package app.table;

import a.j.aC;
import a.j.j9;
import a.j.jl;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A realizer that paints and hit-tests through the components of its configuration, falling back
 * to the plain box for a component the configuration lacks.
 */
public class GenericNodeRealizer extends FeatureLayer {
   private static final NodeRealizerConfigurations configurations = new NodeRealizerConfigurations(new ConfigurationsAccessor());

   /**
    * The component classes, each loaded by name once.
    */
   static Class painterClass;
   static Class portModelClass;
   static Class edgeStyleClass;
   static Class handlePainterClass;
   static Class containsTestClass;
   static Class intersectionTestClass;
   static Class arrowModelClass;
   static Class fillStyleClass;
   static Class borderStyleClass;
   static Class lineStyleClass;
   static Class sizeModelClass;
   static Class nodeModelClass;
   static Class textStyleClass;
   static Class listenerClass;
   static Class positionModelClass;
   static Class colorModelClass;
   static Class elementResolverClass;

   RealizerConfiguration configuration;
   private aC painter;
   private j9 containsTest;
   private jl intersectionTest;
   private final List listeners = new ArrayList();

   /**
    * Starts with the DEFAULT configuration.
    */
   public GenericNodeRealizer() {
      configuration = configurations.getDefaultConfiguration();
      applyConfiguration();
   }

   /**
    * Copies the given realizer, and its configuration if it has one; listeners are not copied.
    */
   public GenericNodeRealizer(FeatureLayer other) {
      super(other);
      configuration = other instanceof GenericNodeRealizer ? ((GenericNodeRealizer) other).configuration : configurations.getDefaultConfiguration();
      applyConfiguration();
   }

   /**
    * The one instance that holds the named configurations.
    */
   public static NodeRealizerConfigurations getConfigurations() {
      return configurations;
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Takes the painter, the contains test and the intersection test from the configuration.
    */
   void applyConfiguration() {
      painter = configuration.painter;
      containsTest = configuration.containsTest;
      intersectionTest = configuration.intersectionTest;
   }

   public void addChangeListener(ChangeListener listener) {
      listeners.add(listener);
   }

   /**
    * Tells the listeners that the configuration changed.
    */
   void notifyChanged() {
      ChangeEvent event = new ChangeEvent(this);
      for (int i = 0; i < listeners.size(); i++) {
         ((ChangeListener) listeners.get(i)).stateChanged(event);
      }
   }

   public void paint(Graphics2D g) {
      if (painter != null) {
         painter.paint(this, g);
      } else {
         super.paint(g);
      }
   }

   public boolean contains(double px, double py) {
      return containsTest != null ? containsTest.contains(this, px, py) : super.contains(px, py);
   }

   public boolean findIntersection(double rx, double ry, double rw, double rh, Point2D anchor) {
      return intersectionTest != null ? intersectionTest.findIntersection(this, rx, ry, rw, rh, anchor) : super.findIntersection(rx, ry, rw, rh, anchor);
   }
}
