/*
 * Keeps options by key in insertion order, and each option takes the section that was current when
 * it was added. An option's own accepts check must pass before a new value is stored. Every stored
 * value change and every newly registered condition reruns update. Update first enables all
 * options and then disables each option whose registered condition fails, so an option with
 * several conditions stays enabled only while all of them hold.
 */
package app.option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A named set of options in sections. After every value change each option is enabled exactly
 * while all conditions registered for it hold.
 */
public class OptionSet {
   private final String name;
   private final Map options = new LinkedHashMap();
   private final List rules = new ArrayList();
   private String section;

   public OptionSet(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   /**
    * The section that options added from now on belong to.
    */
   public void useSection(String section) {
      this.section = section;
   }

   public ChoiceOption addEnum(String key, String[] choices, int index) {
      // The first value is the choice at index, and an index outside the array throws before the
      // option is stored.
      return (ChoiceOption) add(new ChoiceOption(key, choices), choices[index]);
   }

   public RangeOption addInt(String key, int value, int min, int max) {
      // The option is marked integral, so any later value must be an Integer, and a whole-valued
      // Double is refused.
      return (RangeOption) add(new RangeOption(key, min, max, true), Integer.valueOf(value));
   }

   public RangeOption addDouble(String key, double value, double min, double max) {
      return (RangeOption) add(new RangeOption(key, min, max, false), Double.valueOf(value));
   }

   public Option addBool(String key, boolean value) {
      return add(new Option(key), Boolean.valueOf(value));
   }

   private Option add(Option option, Object value) {
      option.section = section;
      options.put(option.getName(), option);
      set(option.getName(), value);
      return option;
   }

   public Option getOption(String key) {
      return (Option) options.get(key);
   }

   /**
    * Sets the value of the option; a value outside its choices or range is refused.
    */
   public void set(String key, Object value) {
      Option option = getOption(key);
      // An unknown key gives a null option, and the call fails here with a NullPointerException.
      if (!option.accepts(value)) {
         throw new IllegalArgumentException(key + ": " + value);
      }
      option.value = value;
      update();
   }

   public Object get(String key) {
      return getOption(key).getValue();
   }

   public String getString(String key) {
      return (String) get(key);
   }

   public int getInt(String key) {
      return ((Number) get(key)).intValue();
   }

   public double getDouble(String key) {
      return ((Number) get(key)).doubleValue();
   }

   public boolean getBool(String key) {
      return ((Boolean) get(key)).booleanValue();
   }

   void enableOn(OptionCondition condition, Option option) {
      rules.add(new Object[] {condition, option});
      update();
   }

   private void update() {
      // All options are reset first, so an option whose conditions now all hold becomes enabled
      // again.
      for (Iterator it = options.values().iterator(); it.hasNext();) {
         ((Option) it.next()).enabled = true;
      }
      for (int i = 0; i < rules.size(); i++) {
         Object[] rule = (Object[]) rules.get(i);
         if (!((OptionCondition) rule[0]).holds()) {
            ((Option) rule[1]).enabled = false;
         }
      }
   }
}
