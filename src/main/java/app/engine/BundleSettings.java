package app.engine;

/**
 * The edge bundling settings of a layouter: the policy of all edges and how strongly bundled
 * edges are drawn together (0 not at all, 1 fully).
 */
public class BundleSettings {
   private BundlingPolicy defaultPolicy = new BundlingPolicy();
   private double bundlingStrength = 0.99;

   public BundlingPolicy getDefaultPolicy() {
      return defaultPolicy;
   }

   public void setDefaultPolicy(BundlingPolicy defaultPolicy) {
      this.defaultPolicy = defaultPolicy;
   }

   public double getBundlingStrength() {
      return bundlingStrength;
   }

   public void setBundlingStrength(double bundlingStrength) {
      this.bundlingStrength = bundlingStrength;
   }
}
