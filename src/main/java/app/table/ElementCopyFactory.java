package app.table;

import a.graph.Edge;
import a.util.CopyFactory;
import app.base.Graph;
import app.base.Node;
import app.base.Port;

/**
 * The copy factory of an ElementCopier: copies through the copier's converter and records each
 * copy in the copier's mappings.
 */
final class ElementCopyFactory extends CopyFactory {
   private final ElementCopier copier;

   ElementCopyFactory(ElementCopier copier) {
      this.copier = copier;
   }

   public Port copyEdge(Graph graph, Node source, Node target, Port original) {
      Port copy = copier.converter.copyEdge(graph, source, target, original);
      copier.putEdgeMapping((Edge) original, (Edge) copy);
      return copy;
   }

   public Node copyNode(Graph graph, Node original) {
      Node copy = copier.converter.copyNode(graph, original);
      copier.putNodeMapping((a.graph.Node) original, (a.graph.Node) copy);
      return copy;
   }
}
