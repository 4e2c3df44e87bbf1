package app.table;

/**
 * Wraps an item kept in a {@link WrapperOwner}'s container.
 */
public class ItemWrapper {
   private final Object item;

   public ItemWrapper(Object item) {
      this.item = item;
   }

   public Object getItem() {
      return item;
   }
}
