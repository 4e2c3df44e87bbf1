/*
 * When run, passes the owner's current value and its pending value to the receiver if a value is
 * pending, then always refreshes with the current value.
 */
package app.table;

class DeferredUpdate implements Runnable {
    private final UpdateSource outer;

   DeferredUpdate(UpdateSource outer) {
      this.outer = outer;
   }

   public void run() {
      if(UpdateSource.getPending(this.outer) != null) {
         UpdateSource.getReceiver(this.outer).apply(this.outer.current, UpdateSource.getPending(this.outer));
      }

      this.outer.refresh(this.outer.current);
   }
}
