/*
 * Drop handler that never rejects a drag. It accepts drag-over and drop only when
 * DropController.supports the event for the supported type, and it reads the dropped data through
 * the owning controller's readData.
 */
package app.table;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropTargetHandler extends DropHandler {
   private final DropController outer;

   private DropTargetHandler(DropController outer) {
      this.outer = outer;
   }

   public boolean rejectDrag(DropTargetDragEvent event) {
      return false;
   }

   public boolean dragOver(DropTargetDragEvent event) {
      return DropController.supports(event, DropController.supportedType());
   }

   public boolean dropAccept(DropTargetDropEvent event) {
      return DropController.supports(event, DropController.supportedType());
   }

   protected Object getData(Transferable transferable) {
      return this.outer.readData(transferable);
   }

   /**
    * Ignores the access argument and delegates to the private constructor.
    */
   DropTargetHandler(DropController outer, DropControllerAccess access) {
      this(outer);
   }
}
