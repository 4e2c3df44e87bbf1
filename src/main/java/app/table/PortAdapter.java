/*
 * Adapts a map of port configuration templates into a painter, a contains test and an intersection
 * test for ports. The constructor builds one shared temporary port from the templates and records
 * which of the three capabilities the map actually provides. Each paint, contains or intersects
 * call wraps that shared port around the given feature, then delegates the work to the wrapper.
 * Color and model accessors read and write the shared port directly.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortAdapter implements PortPainter, PortContainsTest, PortIntersectionTest {

  private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
  private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";

  /**
   * Built once when the class is initialized and used as the base that every temporary port is
   * created from.
   */
  private static final FeatureLayer defaultPort = createDefaultPort();
  private final FeatureLayer port;
  private final boolean hasContainsTest;
  private final boolean hasIntersectionTest;
  private final boolean hasPainter;
  private boolean highlighted;

  /**
   * Create a new PortAdapter instance.
   * The specified {@link Map} holds the implementations to use,
   * keyed by their implementation type.
   */
  public PortAdapter(Map templates) {
    // This must run first: createTemporaryPort may add a default handle painter to the caller's
    // map before the capability checks below read that map.
    port = createTemporaryPort(templates);
    // Each capability class is loaded on first use and cached in a static field. A capability
    // counts only when the map's entry for that class is an instance of it.
    hasContainsTest = hasPortConfiguration(containsTestClass == null ? (containsTestClass = loadClass("a.j.j9")) : containsTestClass, templates);
    hasIntersectionTest = hasPortConfiguration(intersectionTestClass == null ? (intersectionTestClass = loadClass("a.j.jl")) : intersectionTestClass, templates);
    hasPainter = hasPortConfiguration(painterClass == null ? (painterClass = loadClass("a.j.aC")) : painterClass, templates);
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  /**
   * Throws IllegalStateException when the templates held no contains test.
   */
  public boolean contains(Feature port, double x, double y) {
    if (hasContainsTest) {
      return createPortStyle(port).contains(x, y);
    } else {
      throw new IllegalStateException("No ContainsTest implementation");
    }
  }

  /**
   * When the templates held no painter, nothing is painted and IllegalStateException is thrown.
   */
  public void paint(Feature port, Graphics2D graphics) {
    if (hasPainter) {
      FeatureLayer style = createPortStyle(port);
      // The feature's selection here is read through Feature.isSelected with the graphics context,
      // not through feature.isSelected as in wrapWithPort.
      style.setSelected(isHighlighted() && Feature.isSelected(port, graphics));
      style.paint(graphics);
      if (!FeatureLayer.debugMode) {
        return;
      }
    }
    throw new IllegalStateException("No Painter implementation.");
  }

  /**
   * Throws IllegalStateException when the templates held no intersection test. Otherwise the
   * wrapped style's findIntersection gives the answer, and the anchor is passed through to it.
   */
  public boolean intersects(Feature port, double x, double y, double w, double h, Point2D anchor) {
    if (hasIntersectionTest) {
      return createPortStyle(port).findIntersection(x, y, w, h, anchor);
    } else {
      throw new IllegalStateException("No IntersectionTest implementation.");
    }
  }

  public Color getFillColor() {
    return port.getFillColor();
  }

  public void setFillColor(Color color) {
    port.setFillColor(color);
  }

  public Color getLineColor() {
    return port.getLineColor();
  }

  public void setLineColor(Color color) {
    port.setLineColor(color);
  }

  public Color getTextColor() {
    return port.getTextColor();
  }

  public void setTextColor(Color color) {
    port.setTextColor(color);
  }

  public PortModel getModel() {
    return port.getModel();
  }

  public void setModel(PortModel model) {
    port.setModel(model);
  }

  /**
   * Returns a new GenericNodeRealizer built from the given port. It carries the feature under
   * PORT_KEY and the feature's data. It counts as selected only when this adapter is highlighted
   * and the feature is selected.
   */
  protected FeatureLayer wrapWithPort(FeatureLayer port, Feature feature) {
    GenericNodeRealizer style = new GenericNodeRealizer(port);
    style.setProperty(PORT_KEY, feature);
    style.setData(Feature.getData(feature));
    style.setSelected(isHighlighted() && feature.isSelected());
    return style;
  }

  private FeatureLayer createPortStyle(Feature port) {
    return wrapWithPort(this.port, port);
  }

  /**
   * A blank base style at the origin with null fill, line and text colors. Labels are removed one
   * by one at index 0 until the count reaches zero.
   */
  private static FeatureLayer createDefaultPort() {
    GenericNodeRealizer defaultLayer = new GenericNodeRealizer();
    defaultLayer.setLocation(0.0, 0.0);
    defaultLayer.setFillColor(null);
    defaultLayer.setLineColor(null);
    defaultLayer.setTextColor(null);
    while (defaultLayer.labelCount() > 0) {
      // remove all labels
      defaultLayer.removeLabel(defaultLayer.getLabel(0));
    }
    return defaultLayer;
  }

  /**
   * Changes the caller's map: if it has no valid handle painter entry, a DefaultHandlePainter is
   * added under that class key.
   */
  private static FeatureLayer createTemporaryPort(Map templates) {
    if (!hasPortConfiguration(handlePainterClass == null ? (handlePainterClass = loadClass("a.j.kq")) : handlePainterClass, templates)) {
      // register a default implementation when the templates have none
      templates.put(handlePainterClass, new DefaultHandlePainter());
    }
    GenericNodeRealizer temporary = new GenericNodeRealizer(defaultPort);
    NodeRealizerConfigurations.assignConfiguration(temporary, TEMPORARY_KEY, templates);
    return temporary;
  }

  /**
   * Returns false when the key has no entry, the entry is null, or the entry is not an instance of
   * the key.
   */
  private static boolean hasPortConfiguration(Class key, Map map) {
    return key.isInstance(map.get(key));
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError, so the constructor fails with an Error
   * instead of a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static Class containsTestClass;
  static Class intersectionTestClass;
  static Class painterClass;
  static Class handlePainterClass;

}
