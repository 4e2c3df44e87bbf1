package app.table;

import java.util.Collection;

/**
 * Keeps item wrappers in a container; a removal is handed out as an action that undoes and redoes
 * it, and the listener is told of each wrapper leaving or coming back.
 */
public class WrapperOwner {
   private final Collection container;
   final Listener listener;

   public WrapperOwner(Collection container, Listener listener) {
      this.container = container;
      this.listener = listener;
   }

   /**
    * Removes the wrapper and returns the action that adds it back (backward) and removes it again
    * (forward).
    */
   public TwoWayAction remove(ItemWrapper wrapper) {
      TwoWayAction action = new WrapperListener(this, wrapper);
      action.forward();
      return action;
   }

   static Collection getContainer(WrapperOwner owner) {
      return owner.container;
   }

   /**
    * Told after a wrapper has left the container and before it comes back.
    */
   public interface Listener {
      void afterRemove(ItemWrapper wrapper);

      void beforeAdd(ItemWrapper wrapper);
   }
}
