package app.table;

/**
 * Follows an animation: attached to the realizer it changes while it runs, and refreshed after each
 * step.
 */
public interface AnimationListener {
   void attach(FeatureLayer layer);

   void detach(FeatureLayer layer);

   void refresh();
}
