package app.option;

import java.util.Arrays;

/**
 * An option whose value is one of a fixed list of choices.
 */
public class ChoiceOption extends Option {
   private final String[] choices;

   ChoiceOption(String name, String[] choices) {
      super(name);
      this.choices = choices;
   }

   boolean accepts(Object value) {
      return Arrays.asList(choices).contains(value);
   }
}
