package app.option;

/**
 * A condition on the values of an option set.
 */
public interface OptionCondition {
   boolean holds();

   default OptionCondition and(OptionCondition other) {
      return () -> holds() && other.holds();
   }
}
