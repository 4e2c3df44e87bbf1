/*
 * Copies a graph by creating a plain new node or edge in the target for each original, ignoring
 * the original's data. copyGraph passes all nodes and edges of the source to GraphCopier and
 * records each original and copy pair in both maps.
 */
package a.util;

import app.base.Graph;
import app.base.Node;
import app.base.Port;
import app.util.GraphCopyFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The library's own copy factory: each copy is a plain new node or edge of the target graph.
 */
public class CopyFactory implements GraphCopyFactory {
   public Port copyEdge(Graph graph, Node source, Node target, Port original) {
      return graph.createEdge(source, target);
   }

   public Node copyNode(Graph graph, Node original) {
      return graph.createNode();
   }

   /**
    * Returns a fresh empty Graph on every call.
    */
   public Graph getGraph() {
      return new Graph();
   }

   public void copyGraph(Graph from, Graph to, Map fromToTo, Map toToFrom) {
      // GraphCopier copies an edge only when both of its end nodes were copied first, so with all
      // nodes passed every edge is copied.
      Map copies = new GraphCopier(this).copy(from, Cursors.nodeCursor(from.nodeList()), Cursors.edgeCursor(from.edgeList()), to);
      for (Iterator it = copies.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry) it.next();
         fromToTo.put(entry.getKey(), entry.getValue());
         toToFrom.put(entry.getValue(), entry.getKey());
      }
   }

   /**
    * The same copy as copyGraph, with the mappings thrown away.
    */
   public void copyGraphStructure(Graph from, Graph to) {
      copyGraph(from, to, new HashMap(), new HashMap());
   }
}
