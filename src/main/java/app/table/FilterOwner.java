package app.table;

import a.util.ObjectFilter;

/**
 * Hands out a filter that lets no item pass.
 */
public class FilterOwner {
   public ObjectFilter getFilter() {
      return new RejectAllFilter(this);
   }
}
