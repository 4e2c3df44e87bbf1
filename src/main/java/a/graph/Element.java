package a.graph;

/**
 * Common base of the nodes and edges of a graph.
 */
public abstract class Element {
   Object graph;

   /**
    * The graph that holds this element, or null once it was removed.
    */
   public Object getGraph() {
      return graph;
   }

   public void setGraph(Object graph) {
      this.graph = graph;
   }
}
