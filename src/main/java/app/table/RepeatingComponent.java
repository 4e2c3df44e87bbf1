package app.table;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * A component that runs its action once per click and repeatedly while the mouse is held on it;
 * Number client properties under the two keys override the repeat and initial delays.
 */
public class RepeatingComponent extends JComponent {
   public static final String REPEAT_DELAY = "RepeatingComponent.repeatDelay";
   public static final String INITIAL_DELAY = "RepeatingComponent.initialDelay";

   public RepeatingComponent(Action action) {
      addMouseListener(new AutoRepeatHandler(this, action, REPEAT_DELAY, INITIAL_DELAY));
   }
}
