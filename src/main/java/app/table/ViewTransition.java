/*
 * Moves a DrawableNode in a straight line from its location at start to endPoint, calling the
 * listener's refresh after each step.
 */
package app.table;

import app.util.Coordinate;
import app.util.Coordinates;

final class ViewTransition extends Animation {
    private final DrawableNode element;
    private final Coordinate endPoint;

    private final AnimationListener listener;

    private Coordinate startPoint;

    public ViewTransition(Coordinate endPoint, DrawableNode element,
            Timer2 timer, long duration, AnimationListener listener) {
        super(timer, duration);
        this.element = element;
        this.endPoint = endPoint;
        this.listener = listener;
    }

    @Override
    public void start() {
        // Captured at start rather than in the constructor, so the path begins where the element
        // is when the animation runs.
        this.startPoint = Coordinates.copy(element.getLocation());

        super.start();
    }

    public void update(double percent) {
        // From (0, 0) to (100, 40), percent 0.5 places the element at (50, 20).
        element.setLocation(
                (1-percent)*startPoint.getX() + percent*endPoint.getX(),
                (1-percent)*startPoint.getY() + percent*endPoint.getY());

        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void stop() {
        startPoint = null;

        super.stop();
    }

    void snapToStart() {
        element.setLocation(startPoint.getX(), startPoint.getY());
    }

}
