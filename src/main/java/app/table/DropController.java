package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

/**
 * Hands out the drop handler of a view, which takes drags and drops of text only.
 */
public class DropController {
   public DropHandler getDropHandler() {
      return new DropTargetHandler(this, new DropControllerAccess());
   }

   static DataFlavor supportedType() {
      return DataFlavor.stringFlavor;
   }

   static boolean supports(DropTargetDragEvent event, DataFlavor flavor) {
      return event.isDataFlavorSupported(flavor);
   }

   static boolean supports(DropTargetDropEvent event, DataFlavor flavor) {
      return event.isDataFlavorSupported(flavor);
   }

   /**
    * The data of the supported type, or null if the transferable cannot give it.
    */
   Object readData(Transferable transferable) {
      try {
         return transferable.getTransferData(supportedType());
      } catch (UnsupportedFlavorException e) {
         return null;
      } catch (IOException e) {
         return null;
      }
   }
}
