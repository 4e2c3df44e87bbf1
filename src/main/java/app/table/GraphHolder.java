package app.table;

import a.graph.Element;
import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeList;
import a.j.hierarchy.Hierarchy;
import app.base.Graph;
import app.base.ItemList;
import app.engine.LayoutGraph;
import app.graph.Attachable;
import app.graph.Port;
import app.graph.PortIterator;
import app.graph.PortMap;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph of the view: nodes with realizers, edges with end points and bends, selection and
 * mark flags, data providers, and the update bracket its listeners are told about.
 */
public class GraphHolder extends Graph implements LayoutGraph {
   private final Set selected = new HashSet();
   private final Set marked = new HashSet();
   private final Map layers = new HashMap();
   private final Map endPoints = new HashMap();
   private final Map bends = new HashMap();
   private final Map dataProviders = new HashMap();
   private final List listeners = new ArrayList();
   private int updateDepth;
   private Hierarchy hierarchy;

   public NodeCursor nodes() {
      return new NodeList(nodeList()).nodes();
   }

   /**
    * The realizer of the node, created on first use.
    */
   public FeatureLayer getLayer(Node node) {
      FeatureLayer layer = (FeatureLayer) layers.get(node);
      if (layer == null) {
         layer = new FeatureLayer();
         setLayer(node, layer);
      }
      return layer;
   }

   public void setLayer(Node node, FeatureLayer layer) {
      layers.put(node, layer);
      layer.setNode(node);
   }

   public void removeNode(app.base.Node node) {
      super.removeNode(node);
      selected.remove(node);
      marked.remove(node);
   }

   public void removeEdge(app.base.Port edge) {
      super.removeEdge(edge);
      selected.remove(edge);
      marked.remove(edge);
   }

   public boolean isSelected(Element element) {
      return selected.contains(element);
   }

   /**
    * Only elements of this graph can be selected.
    */
   public void setSelected(Element element, boolean selected) {
      if (selected && contains(element)) {
         this.selected.add(element);
      } else {
         this.selected.remove(element);
      }
   }

   /**
    * The selected nodes, in node order.
    */
   public NodeCursor selectedNodes() {
      NodeList result = new NodeList();
      for (NodeCursor nodes = nodes(); nodes.ok(); nodes.next()) {
         if (isSelected(nodes.node())) {
            result.add(nodes.node());
         }
      }
      return result.nodes();
   }

   public boolean isMarked(Element element) {
      return marked.contains(element);
   }

   public void setMarked(Element element, boolean mark) {
      if (mark) {
         marked.add(element);
      } else {
         marked.remove(element);
      }
   }

   /**
    * Source end point of the edge in graph coordinates; the node's centre until one is set.
    */
   public Point2D getSourcePoint(app.base.Port edge) {
      Point2D[] points = (Point2D[]) endPoints.get(edge);
      return points != null ? points[0] : center(edge.getSource());
   }

   /**
    * Target end point of the edge in graph coordinates; the node's centre until one is set.
    */
   public Point2D getTargetPoint(app.base.Port edge) {
      Point2D[] points = (Point2D[]) endPoints.get(edge);
      return points != null ? points[1] : center(edge.getTarget());
   }

   public void setEndPoints(app.base.Port edge, Point2D source, Point2D target) {
      endPoints.put(edge, new Point2D[] {source, target});
   }

   /**
    * The live list of the edge's bend points (Point2D), from source to target.
    */
   public List getBends(app.base.Port edge) {
      List list = (List) bends.get(edge);
      if (list == null) {
         list = new ArrayList();
         bends.put(edge, list);
      }
      return list;
   }

   private Point2D center(app.base.Node node) {
      FeatureLayer layer = getLayer((Node) node);
      return new Point2D.Double(layer.getCenterX(), layer.getCenterY());
   }

   public Attachable getDataProvider(Object key) {
      return (Attachable) dataProviders.get(key);
   }

   public void addDataProvider(Object key, Attachable provider) {
      dataProviders.put(key, provider);
   }

   public void removeDataProvider(Object key) {
      dataProviders.remove(key);
   }

   /**
    * Frees a map made for this graph: its entries are dropped.
    */
   public void disposePortMap(PortMap map) {
      map.clear();
   }

   /**
    * All edges, in edge order.
    */
   public PortIterator portIterator() {
      return new EdgeIterator(edgeList());
   }

   /**
    * The selected edges, in edge order.
    */
   public PortIterator selectedPortIterator() {
      List result = new ArrayList();
      List edges = edgeList();
      for (int i = 0; i < edges.size(); i++) {
         if (isSelected((Element) edges.get(i))) {
            result.add(edges.get(i));
         }
      }
      return new EdgeIterator(result);
   }

   public void addListener(PropertyChangeListener listener) {
      listeners.add(listener);
   }

   public void removeListener(PropertyChangeListener listener) {
      listeners.remove(listener);
   }

   /**
    * Opens an update; only the outermost one is announced.
    */
   public void beginUpdate() {
      if (updateDepth++ == 0) {
         fire("beginUpdate", null);
      }
   }

   /**
    * Closes an update; only the outermost one is announced.
    */
   public void endUpdate() {
      if (--updateDepth == 0) {
         fire("endUpdate", null);
      }
   }

   /**
    * The hierarchy of group nodes over this graph, or null if it has none.
    */
   public Hierarchy getHierarchy() {
      return hierarchy;
   }

   public void setHierarchy(Hierarchy hierarchy) {
      this.hierarchy = hierarchy;
   }

   /**
    * Hands the given nodes to the listeners so that they can keep their state.
    */
   public void backup(NodeCursor nodes) {
      fire("backup", new ItemList(nodes));
   }

   /**
    * Hands the state of the given nodes to the listeners before they change.
    */
   public void saveState(NodeCursor nodes) {
      fire("saveState", new ItemList(nodes));
   }

   /**
    * Tells the views to refresh.
    */
   public void updateViews() {
      fire("updateViews", null);
   }

   private void fire(String name, Object value) {
      PropertyChangeEvent event = new PropertyChangeEvent(this, name, null, value);
      Object[] current = listeners.toArray();
      for (int i = 0; i < current.length; i++) {
         ((PropertyChangeListener) current[i]).propertyChange(event);
      }
   }

   private static final class EdgeIterator implements PortIterator {
      private final List edges;
      private int index;

      EdgeIterator(List edges) {
         this.edges = edges;
      }

      public boolean hasCurrent() {
         return index < edges.size();
      }

      public Port current() {
         return (Port) edges.get(index);
      }

      public void next() {
         index++;
      }
   }
}
