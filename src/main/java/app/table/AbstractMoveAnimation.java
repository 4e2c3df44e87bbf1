/*
 * Base for animations that resize a FeatureLayer from its size at start toward endPoint, which
 * subclasses interpret in update. An optional listener is attached and registered only while the
 * animation runs.
 */
package app.table;

import app.util.Coordinate;

abstract class AbstractMoveAnimation extends Animation {
    final FeatureLayer layer;
    final Coordinate endPoint;

    /**
     * These hold the layer's width and height.
     */
    double startWidth;
    double startHeight;

    private final AnimationListener listener;

    AbstractMoveAnimation(FeatureLayer layer,
            Coordinate endPoint, Timer2 timer, long duration,
            AnimationListener listener) {
        super(timer, duration);
        this.layer = layer;
        this.endPoint = endPoint;
        this.listener = listener;

        this.startWidth = layer.getWidth();
        this.startHeight = layer.getHeight();
    }

    @Override
    public void start() {
        super.start();

        // Sizes are captured again after the base start, so interpolation begins from the layer's
        // size when the animation runs, not when it was built.
        startWidth = layer.getWidth();
        startHeight = layer.getHeight();

        if (listener != null) {
            listener.attach(layer);
            AnimationListeners.register(layer, listener);
        }
    }

    @Override
    public void stop() {
        if (listener != null) {
            // Teardown runs in reverse of start: unregister, then detach.
            AnimationListeners.unregister(layer, listener);
            listener.detach(layer);
        }

        super.stop();
    }

    void snapToStart() {
        layer.setSize(startWidth, startHeight);
    }

}
