package app.util;

import app.base.Graph;
import app.base.Node;
import app.base.Port;
import java.util.Map;

/**
 * Makes the copies when a graph, or a part of it, is copied.
 */
public interface GraphCopyFactory {
   /**
    * Creates in graph the copy of the original edge, between the given copies of its ends.
    */
   Port copyEdge(Graph graph, Node source, Node target, Port original);

   /**
    * Creates in graph the copy of the original node.
    */
   Node copyNode(Graph graph, Node original);

   /**
    * A new, empty graph to copy into.
    */
   Graph getGraph();

   /**
    * Copies every node and edge of from into to, recording original to copy in fromToTo and copy to
    * original in toToFrom.
    */
   void copyGraph(Graph from, Graph to, Map fromToTo, Map toToFrom);

   /**
    * Copies every node and edge of from into to.
    */
   void copyGraphStructure(Graph from, Graph to);
}
