/*
 * Exposes the model's marked flag as a per-element boolean. Both methods cast their argument to
 * Element, so any other object throws ClassCastException.
 */
package app.table;

import a.graph.Element;
import a.util.DataAdapter;

final class BoolAccessor extends DataAdapter {
   private GraphHolder model;

   BoolAccessor(GraphHolder model) {
      this.model = model;
   }

   public void setBool(Object edgeOrNode, boolean bool) {
      this.model.setMarked((Element)edgeOrNode, bool);
   }

   public boolean getBool(Object edgeOrNode) {
      return this.model.isMarked((Element)edgeOrNode);
   }
}
