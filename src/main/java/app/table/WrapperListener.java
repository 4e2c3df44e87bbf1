/*
 * Two-way action on one wrapper. forward removes the wrapper from the owner's container and then
 * calls the listener's afterRemove; backward calls beforeAdd and then adds the wrapper back. The
 * listener is read on each call and skipped when null.
 */
package app.table;

class WrapperListener implements TwoWayAction {
   private final ItemWrapper wrapper;
   private final WrapperOwner outer;

   WrapperListener(WrapperOwner outer, ItemWrapper wrapper) {
      this.outer = outer;
      this.wrapper = wrapper;
   }

   public void forward() {
      WrapperOwner.getContainer(this.outer).remove(this.wrapper);
      if(this.outer.listener != null) {
         this.outer.listener.afterRemove(this.wrapper);
      }

   }

   public void backward() {
      if(this.outer.listener != null) {
         this.outer.listener.beforeAdd(this.wrapper);
      }

      WrapperOwner.getContainer(this.outer).add(this.wrapper);
   }
}
