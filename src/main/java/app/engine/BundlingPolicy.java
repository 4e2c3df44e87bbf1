package app.engine;

/**
 * How edges are bundled: whether they are bundled at all.
 */
public class BundlingPolicy {
   private boolean bundled;

   public boolean isBundled() {
      return bundled;
   }

   public void setBundled(boolean bundled) {
      this.bundled = bundled;
   }
}
