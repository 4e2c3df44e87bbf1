package app.table;

/**
 * An element whose handlers come from a handler configuration of the one RouterRegistry; it
 * starts with the DEFAULT configuration.
 */
public class ConfigurableElement {
   private static final RouterRegistry registry = new RouterRegistry(new RegistryAccess());

   private HandlerConfig config = registry.getDefaultConfig();

   public static RouterRegistry getRegistry() {
      return registry;
   }

   static HandlerConfig getConfig(ConfigurableElement owner) {
      return owner.config;
   }

   static void setConfig(ConfigurableElement owner, HandlerConfig config) {
      owner.config = config;
   }

   /**
    * Brings the element up to date after its configuration changed; subclasses redraw here.
    */
   public void refresh() {
   }
}
