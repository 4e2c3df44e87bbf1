/*
 * Resizes the layer linearly to the width and height given by endPoint's x and y.
 */
package app.table;

import app.util.Coordinate;

final class MoveAnimation extends AbstractMoveAnimation {
    public MoveAnimation(FeatureLayer layer, Coordinate endPoint, Timer2 timer, long duration, AnimationListener listener) {
        super(layer, endPoint, timer, duration, listener);
    }

    @Override
    public void update(double percent) {
        // At percent 0.25, width 100 moving toward 200 gives 125.
        layer.setSize(
                (1-percent)*startWidth + percent*endPoint.getX(),
                (1-percent)*startHeight + percent*endPoint.getY());
    }
}
