/*
 * Runs animations on one shared Swing timer that fires every 20 ms. add starts the timer and
 * remove stops it once the list is empty, so it only ticks while animations exist. Each tick steps
 * every animation with the same current time.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Runs animations on one repeating 20 ms Swing timer, which runs only while an animation does.
 */
public class Timer2 implements ActionListener {
   private final Timer timer = new Timer(20, this);
   private final List animations = new ArrayList();

   void add(Animation animation) {
      animations.add(animation);
      if (!timer.isRunning()) {
         timer.start();
      }
   }

   void remove(Animation animation) {
      animations.remove(animation);
      // This also applies when the removed animation was never in the list.
      if (animations.isEmpty()) {
         timer.stop();
      }
   }

   public void actionPerformed(ActionEvent event) {
      long now = System.currentTimeMillis();
      // Steps over a copy, so an animation added or removed during a step does not disturb this
      // pass.
      Object[] running = animations.toArray();
      for (int i = 0; i < running.length; i++) {
         ((Animation) running[i]).step(now);
      }
   }
}
