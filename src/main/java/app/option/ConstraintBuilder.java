package app.option;

/**
 * Makes conditions on the values of an option set and enables options exactly while their
 * conditions hold.
 */
public class ConstraintBuilder {
   private final OptionSet options;

   public ConstraintBuilder(OptionSet options) {
      this.options = options;
   }

   public OptionCondition valueEquals(String key, Object value) {
      return () -> value.equals(options.get(key));
   }

   public OptionCondition optionEquals(Option option, Object value) {
      return () -> value.equals(option.getValue());
   }

   public void enableOnCondition(OptionCondition condition, Option option) {
      options.enableOn(condition, option);
   }

   public void enableOnValue(String key, Object value, String target) {
      enableOnCondition(valueEquals(key, value), options.getOption(target));
   }
}
