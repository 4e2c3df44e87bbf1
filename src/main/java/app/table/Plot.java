package app.table;

/**
 * Drags with a port handler and lets go of it once the drag ends.
 */
public class Plot {
   private PortHandler handler;

   /**
    * Makes the handler current, listens to it and begins the drag.
    */
   public void beginDrag(PortHandler handler) {
      this.handler = handler;
      handler.addChangeListener(new SourceChangeListener(this));
      handler.begin();
   }

   static PortHandler getHandler(Plot plot) {
      return plot.handler;
   }

   /**
    * The current handler has stopped dragging: it is no longer current.
    */
   void handlerReleased() {
      handler = null;
   }
}
