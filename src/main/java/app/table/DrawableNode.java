package app.table;

import app.util.Coordinate;
import app.util.Coordinates;

/**
 * A drawn element of a view that shows a graph: the graph it stands for and its location.
 */
public class DrawableNode {
   private final GraphHolder graph;
   private double x;
   private double y;

   public DrawableNode(GraphHolder graph) {
      this.graph = graph;
   }

   public GraphHolder getGraph() {
      return graph;
   }

   public Coordinate getLocation() {
      return Coordinates.copy(new Coordinate() {
         public double getX() {
            return x;
         }

         public double getY() {
            return y;
         }
      });
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }
}
