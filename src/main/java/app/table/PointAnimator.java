/*
 * Pans the view center smoothly toward a target. animateTo sets the target, the rate and a 500 ms
 * deadline, then starts a repeating 20 ms Swing timer. Each tick moves the center by a fraction of
 * the remaining distance and updates the view. Calling animateTo while the timer runs only
 * retargets the pan and extends the deadline.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Timer;

final class PointAnimator implements ActionListener {
   private final Timer timer;
   private Point2D.Double target;
   private double speed;
   private long deadline;
   private final ViewController outer;

   public PointAnimator(ViewController controller) {
      this.outer = controller;
      this.target = new Point2D.Double(0.0, 0.0);
      this.timer = new Timer(20, this);
      this.timer.setRepeats(true);
      this.timer.setDelay(20);
   }

   public void actionPerformed(ActionEvent event) {
      Point2D current = this.outer.view.getCenter();
      double zoom = this.outer.view.getZoom();
      double deltaX = this.target.x - current.getX();
      double deltaY = this.target.y - current.getY();
      double nextX = current.getX() + deltaX * this.speed;
      double nextY = current.getY() + deltaY * this.speed;
      double remainingX = this.target.x - nextX;
      double remainingY = this.target.y - nextY;
      // Stop once the step is complete, the time is up or the rest is under 5 pixels
      if(this.speed >= 1.0 || System.currentTimeMillis() > this.deadline || Math.max(Math.abs(remainingX), Math.abs(remainingY)) * zoom < 5.0) {
         this.timer.stop();
         nextX = this.target.x;
         nextY = this.target.y;
      }

      this.outer.view.setCenter(nextX, nextY);
      this.outer.view.updateView();
   }

   public void animateTo(double targetX, double targetY, double speed) {
      this.target.x = targetX;
      this.target.y = targetY;
      this.speed = speed;
      this.deadline = System.currentTimeMillis() + 500L;
      if(!this.timer.isRunning()) {
         this.timer.start();
      }

   }
}
