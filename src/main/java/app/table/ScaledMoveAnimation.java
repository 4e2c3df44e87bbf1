/*
 * Resizes the layer linearly toward its start size multiplied by endPoint's x and y factors; from
 * width 100 with factor 2, percent 0.5 gives 150.
 */
package app.table;

import app.util.Coordinate;

final class ScaledMoveAnimation extends AbstractMoveAnimation {
    public ScaledMoveAnimation(FeatureLayer layer, Coordinate endPoint, Timer2 timer, long duration, AnimationListener listener) {
        super(layer, endPoint, timer, duration, listener);
    }

    public void update(double percent) {
        layer.setSize(
                (1-percent)*startWidth + percent*(endPoint.getX()*startWidth),
                (1-percent)*startHeight + percent*(endPoint.getY()*startHeight));
    }

}
