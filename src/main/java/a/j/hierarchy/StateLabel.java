package a.j.hierarchy;

/**
 * The label of a group node that shows its open or closed state.
 */
public class StateLabel {
   private boolean visible = true;

   public boolean isVisible() {
      return visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }
}
