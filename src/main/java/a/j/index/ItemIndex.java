package a.j.index;

import a.graph.Node;
import app.base.Port;
import app.graph.Attachable;
import app.table.GraphHolder;
import app.table.Label;
import java.awt.geom.Point2D;
import java.util.Comparator;
import java.util.List;

/**
 * An index of a graph's items by place: it orders them from left to right by the x coordinate of
 * their anchor (a node's or label's top-left corner, an edge's source point, a bend point). It is
 * kept with the graph as a data provider.
 */
public final class ItemIndex implements Attachable {
   private final GraphHolder graph;

   private ItemIndex(GraphHolder graph) {
      this.graph = graph;
   }

   /**
    * Creates the index of the graph, which forGraph hands out from then on.
    */
   public static ItemIndex create(GraphHolder graph) {
      ItemIndex index = new ItemIndex(graph);
      graph.addDataProvider(ItemIndex.class, index);
      return index;
   }

   /**
    * The index of the graph, or null if none was created.
    */
   public static ItemIndex forGraph(GraphHolder graph) {
      return (ItemIndex) graph.getDataProvider(ItemIndex.class);
   }

   /**
    * The x coordinate the item is indexed by, as a Double.
    */
   public Object get(Object item) {
      if (item instanceof Node) {
         return Double.valueOf(graph.getLayer((Node) item).getX());
      } else if (item instanceof Label) {
         return Double.valueOf(((Label) item).getBox().getX());
      } else if (item instanceof Port) {
         return Double.valueOf(graph.getSourcePoint((Port) item).getX());
      }
      return Double.valueOf(((Point2D) item).getX());
   }

   /**
    * Puts the items in the index's order; items at the same place keep their order.
    */
   public void sort(List items) {
      items.sort(Comparator.comparingDouble(item -> ((Double) get(item)).doubleValue()));
   }
}
