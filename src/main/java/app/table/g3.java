package app.table;

/**
 * A component of a handler configuration, told when an element is given the configuration.
 */
public interface g3 {
   void onAssigned(ConfigurableElement owner);
}
