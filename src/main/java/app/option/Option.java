package app.option;

/**
 * An option of an option set: a named value in a section, enabled or not. Used as is for a
 * boolean option.
 */
public class Option {
   private final String name;
   String section;
   Object value;
   boolean enabled = true;

   Option(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public String getSection() {
      return section;
   }

   public Object getValue() {
      return value;
   }

   public boolean isEnabled() {
      return enabled;
   }

   /**
    * Whether the option can take the given value.
    */
   boolean accepts(Object value) {
      return value instanceof Boolean;
   }
}
