/*
 * Object filter whose accept returns false for every item, so nothing passes.
 */
package app.table;

import a.util.ObjectFilter;

class RejectAllFilter implements ObjectFilter {
   private final FilterOwner outer;

   RejectAllFilter(FilterOwner outer) {
      this.outer = outer;
   }

   public boolean accept(Object item) {
      return false;
   }
}
