package a.j.hierarchy;

import app.table.FeatureLayer;

/**
 * The realizer of a group node, open or closed.
 */
public class GroupLayer extends FeatureLayer {
   private boolean closed;

   public boolean isClosed() {
      return closed;
   }

   public void setClosed(boolean closed) {
      this.closed = closed;
   }
}
