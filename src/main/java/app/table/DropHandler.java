package app.table;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Handles the drag and drop events of a drop target: a subclass decides what is accepted and reads
 * the dropped data.
 */
public abstract class DropHandler {
   public abstract boolean rejectDrag(DropTargetDragEvent event);

   public abstract boolean dragOver(DropTargetDragEvent event);

   public abstract boolean dropAccept(DropTargetDropEvent event);

   protected abstract Object getData(Transferable transferable);

   /**
    * Accepts the drag unless it is rejected or not allowed over the target.
    */
   public void drag(DropTargetDragEvent event) {
      if (!rejectDrag(event) && dragOver(event)) {
         event.acceptDrag(event.getDropAction());
      } else {
         event.rejectDrag();
      }
   }

   /**
    * Accepts an allowed drop and returns its data, or rejects it and returns null.
    */
   public Object drop(DropTargetDropEvent event) {
      if (!dropAccept(event)) {
         event.rejectDrop();
         return null;
      }
      event.acceptDrop(event.getDropAction());
      Object data = getData(event.getTransferable());
      event.dropComplete(data != null);
      return data;
   }
}
