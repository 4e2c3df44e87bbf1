package app.option;

/**
 * A numeric option whose value lies between a minimum and a maximum; an integral one takes
 * Integer values only.
 */
public class RangeOption extends Option {
   private final double min;
   private final double max;
   private final boolean integral;

   RangeOption(String name, double min, double max, boolean integral) {
      super(name);
      this.min = min;
      this.max = max;
      this.integral = integral;
   }

   boolean accepts(Object value) {
      if (!(value instanceof Number) || integral && !(value instanceof Integer)) {
         return false;
      }
      double number = ((Number) value).doubleValue();
      return number >= min && number <= max;
   }
}
