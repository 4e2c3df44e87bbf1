package app.table;

import java.awt.geom.Point2D;

/**
 * Moves the centre of a view: it glides to a point.
 */
public class ViewController {
   final View view;
   private final PointAnimator animator;

   public ViewController(View view) {
      this.view = view;
      this.animator = new PointAnimator(this);
   }

   /**
    * Glides the view centre to the point, covering the speed fraction of the rest on each step.
    */
   public void animateTo(double x, double y, double speed) {
      animator.animateTo(x, y, speed);
   }

   /**
    * The view whose centre is moved: its centre and zoom in world coordinates, and its refresh.
    */
   public interface View {
      Point2D getCenter();

      double getZoom();

      void setCenter(double x, double y);

      void updateView();
   }
}
