package app.table;

import javax.swing.SwingUtilities;

/**
 * Holds a value whose changes reach a receiver later on the event thread: the pending change is
 * applied, then the receiver is refreshed with the value.
 */
public class UpdateSource {
   final Object current;
   private final Receiver receiver;
   private Object pending;

   public UpdateSource(Object current, Receiver receiver) {
      this.current = current;
      this.receiver = receiver;
   }

   /**
    * Keeps the change pending; it is applied on the event thread.
    */
   public void change(Object change) {
      pending = change;
      SwingUtilities.invokeLater(new DeferredUpdate(this));
   }

   static Object getPending(UpdateSource source) {
      return source.pending;
   }

   static Receiver getReceiver(UpdateSource source) {
      return source.receiver;
   }

   void refresh(Object value) {
      pending = null;
      receiver.refresh(value);
   }

   /**
    * Applies changes to the value and shows it.
    */
   public interface Receiver {
      void apply(Object value, Object change);

      void refresh(Object value);
   }
}
