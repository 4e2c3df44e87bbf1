/*
 * Applies a property change's new value as the text of a graph element. It holds the handler,
 * model and element only through weak references, so the listener does not keep them alive. Each
 * change runs between beginUpdate and endUpdate on the model, with endUpdate in a finally so it
 * runs even if a step throws. The element's owners are backed up first, then the text goes to the
 * handler or is set directly.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import a.graph.LabelOwnerList;
import a.graph.ValueOwnerList;

class WeakPropertyListener implements PropertyChangeListener {
   private final WeakReference handlerRef;
   private final WeakReference modelRef;
   private final WeakReference nodeRef;

   WeakPropertyListener(TextChangeHandler handler, GraphHolder model, TextElement node) {
      this.handlerRef = new WeakReference(handler);
      this.modelRef = new WeakReference(model);
      this.nodeRef = new WeakReference(node);
   }

   public void propertyChange(PropertyChangeEvent evt) {
      // The new value is cast to String, so any other type throws ClassCastException. A collected
      // referent arrives as null.
      applyChange((TextChangeHandler)this.handlerRef.get(), (GraphHolder)this.modelRef.get(), (TextElement)this.nodeRef.get(), (String)evt.getNewValue());
   }

   private static void applyChange(TextChangeHandler handler, GraphHolder model, TextElement node, String value) {
      boolean alternate = FeatureLayer.alternateFlow;
      // Nothing happens if the model or the element has been collected.
      if(model != null && node != null) {
         model.beginUpdate();

         try {
            boolean isLabel = node instanceof Label;
            if(isLabel) {
               LabelOwnerList owners = new LabelOwnerList(((Label)node).getOwner());
               model.backup(owners.cursor());
            }

            if((!isLabel || alternate) && node instanceof Value) {
               ValueOwnerList owners = new ValueOwnerList(((Value)node).getOwner());
               model.backup(owners.cursor());
            }

            // With no handler, whether never given or collected, the text is set on the element
            // directly.
            if(handler == null) {
               node.setText(value);
               if(alternate && handler != null) {
                  handler.textChanged(node, value);
               }
            } else {
               handler.textChanged(node, value);
            }
         } finally {
            model.endUpdate();
         }

      }
   }
}
