/*
 * Exercises animations on the Swing event thread: a timer-driven fraction running from 0 to 1,
 * size, scale and location interpolation with listener callbacks, and a view centre gliding toward
 * a target point.
 */
package app.table;

import static org.junit.Assert.*;

import app.util.Coordinate;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class AnimationTest {
   /**
    * Polls every 10 ms up to 300 times and returns even if the condition never held; the
    * assertions that follow report that.
    */
   static void waitFor(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
         Thread.sleep(10);
      }
   }

   static Coordinate pt(double x, double y) {
      DrawableNode n = new DrawableNode(null);
      n.setLocation(x, y);
      return n.getLocation();
   }

   /**
    * Once the final value is logged, an unchanged log size over 80 ms shows the animation stopped;
    * values must start at first and never decrease.
    */
   static void assertRisesAndStops(List log, double first, double last) throws Exception {
      waitFor(() -> log.contains(last));
      Thread.sleep(80);
      int n = log.size();
      Thread.sleep(80);
      assertEquals(n, log.size());
      assertEquals(first, (Double) log.get(0), 1e-9);
      assertEquals(last, (Double) log.get(n - 1), 0);
      for (int i = 1; i < n; i++) {
         assertTrue((Double) log.get(i - 1) <= (Double) log.get(i));
      }
   }

   @Test
   public void timerRunsFractionFromZeroToOne() throws Exception {
      List log = Collections.synchronizedList(new ArrayList());
      Animation a = new Animation(new Timer2(), 100) {
         public void update(double percent) { log.add(percent); }
      };
      SwingUtilities.invokeAndWait(a::start);
      assertRisesAndStops(log, 0, 1);
   }

   @Test
   public void sizeScaleAndLocationMove() throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         FeatureLayer layer = new FeatureLayer();
         StringBuilder log = new StringBuilder();
         AnimationListener l = new AnimationListener() {
            public void attach(FeatureLayer f) { log.append("a" + AnimationListeners.isRegistered(f, this)); }
            public void detach(FeatureLayer f) { log.append(" d" + AnimationListeners.isRegistered(f, this)); }
            public void refresh() { log.append(" r"); }
         };
         Timer2 t = new Timer2();
         Animation move = new MoveAnimation(layer, pt(200, 150), t, 9000, l);
         layer.setSize(100, 50);
         move.start();
         assertTrue(AnimationListeners.isRegistered(layer, l));
         // Halfway from 100 by 50 toward 200 by 150 gives 150 by 100.
         move.update(0.5);
         assertEquals("150.0 100.0", layer.getWidth() + " " + layer.getHeight());
         move.stop();
         assertFalse(AnimationListeners.isRegistered(layer, l));
         // attach runs before the listener is registered and detach after it is removed, so both
         // log false.
         assertEquals("afalse dfalse", log.toString());

         layer.setSize(100, 10);
         Animation scale = new ScaledMoveAnimation(layer, pt(2, 3), t, 9000, null);
         scale.start();
         scale.update(0.5);
         // Halfway toward scale factors 2 and 3, width becomes 100 × 1.5 = 150 and height 10 × 2 =
         // 20.
         assertEquals("150.0 20.0", layer.getWidth() + " " + layer.getHeight());
         scale.stop();

         DrawableNode node = new DrawableNode(null);
         node.setLocation(10, 0);
         Animation go = new ViewTransition(pt(30, 40), node, t, 9000, l);
         go.start();
         go.update(0.5);
         go.stop();
         // Halfway from (10, 0) to (30, 40) is (20, 20).
         assertEquals("20.0 20.0", node.getLocation().getX() + " " + node.getLocation().getY());
         // The view transition only calls refresh, adding r.
         assertEquals("afalse dfalse r", log.toString());
      });
   }

   @Test
   public void viewCentreGlidesToTarget() throws Exception {
      List log = Collections.synchronizedList(new ArrayList());
      Point2D.Double centre = new Point2D.Double();
      ViewController vc = new ViewController(new ViewController.View() {
         public Point2D getCenter() { return centre; }
         public double getZoom() { return 1; }
         public void setCenter(double x, double y) { centre.setLocation(x, y); log.add(x); }
         public void updateView() { }
      });
      SwingUtilities.invokeAndWait(() -> vc.animateTo(100, 0, 0.25));
      assertRisesAndStops(log, 25, 100);
      // Each step moves a quarter of the remaining distance: 0.25 × 100 = 25, then 25 + 0.25 × 75
      // = 43.75, and the last value is exactly 100.
      assertEquals(43.75, (Double) log.get(1), 1e-9);
   }
}
