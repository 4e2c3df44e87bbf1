package app.base;

import a.graph.Element;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a graph with its incoming and outgoing edges.
 */
public class Node extends Element {
   int index;
   final List outEdges = new ArrayList();
   final List inEdges = new ArrayList();

   /**
    * The position of this node in its graph's node order.
    */
   public int index() {
      return index;
   }

   /**
    * The outgoing edges of this node.
    */
   public PortIterator ports() {
      return new EdgeIterator(outEdges);
   }

   public List outEdges() {
      return new ArrayList(outEdges);
   }

   public List inEdges() {
      return new ArrayList(inEdges);
   }

   private static final class EdgeIterator extends ItemList.ListCursor implements PortIterator {
      EdgeIterator(List edges) {
         super(edges);
      }

      public Port port() {
         return (Port) current();
      }
   }
}
