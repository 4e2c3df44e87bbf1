/*
 * Repeats an action while the mouse button is held. A press starts one reused Swing Timer that
 * fires the action after an initial delay and then at a fixed rate. A release stops the timer, and
 * a click fires the action once more directly. Optional client-property keys on the component let
 * each press override the two delays.
 */
package app.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class AutoRepeatHandler implements MouseListener {
   private final RepeatingComponent component;
   Timer delayTimer;
   private final Action action;
   private final int repeatDelay;
   private final String delayKey;
   private final String initialDelayKey;
   private final int initialDelay;

   public AutoRepeatHandler(RepeatingComponent component, Action action) {
      this(component, action, null, null);
   }

   public AutoRepeatHandler(RepeatingComponent component, Action action, String delayKey, String initialKey) {
      this.component = component;
      this.repeatDelay = 60;
      this.initialDelay = 300;
      this.action = action;
      this.delayKey = delayKey;
      this.initialDelayKey = initialKey;
      // The action itself is the timer's listener, so each tick calls it with the timer's event.
      // With the defaults, a 500 ms hold fires at about 300, 360, 420 and 480 ms.
      this.delayTimer = new Timer(this.repeatDelay, action);
      this.delayTimer.setInitialDelay(this.initialDelay);
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

   public void mousePressed(MouseEvent e) {
      Object delay;
      if(this.delayKey != null && this.delayKey.trim().length() > 0) {
         delay = this.component.getClientProperty(this.delayKey);
         // An override stays on the timer for later presses. A missing property, or one that is
         // not a Number, leaves the last value in place.
         if(delay != null && delay instanceof Number) {
            this.delayTimer.setDelay(((Number)delay).intValue());
         }
      }

      if(this.initialDelayKey != null && this.initialDelayKey.trim().length() > 0) {
         delay = this.component.getClientProperty(this.initialDelayKey);
         if(delay != null && delay instanceof Number) {
            this.delayTimer.setInitialDelay(((Number)delay).intValue());
         }
      }

      this.delayTimer.start();
   }

   public void mouseClicked(MouseEvent e) {
      this.action.actionPerformed(null);
   }

   public void mouseReleased(MouseEvent e) {
      this.delayTimer.stop();
   }
}
