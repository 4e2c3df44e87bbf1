/*
 * Holds a point as two axis coordinates, horizontal and vertical, both tied to this pair and the
 * given bounds, plus an active flag that starts true and can only be switched off.
 */
package app.table;

import a.geom.Bounds;

final class CoordinatePair {

  final AxisCoordinate xAxis;
  final AxisCoordinate yAxis;
  private boolean active;

  CoordinatePair(Bounds bounds, double x, double y) {
    this.xAxis = new AxisCoordinate(this, bounds.horizontal(),
            x);
    this.yAxis = new AxisCoordinate(this, bounds.vertical(),
            y);
    this.active = true;
  }

  boolean isActive() {
    return active;
  }

  void deactivate() {
    this.active = false;
  }

  /**
   * Axis 0 updates only y; it also updates x when FeatureLayer.debugMode is set. Axis 1 updates
   * only x. Any other value changes nothing.
   */
  void updateAxis(double x, double y, byte axis) {
    switch (axis) {
      case 0:
        yAxis.setValue(y);
        if (FeatureLayer.debugMode) {
          break;
        }
        return;
      case 1:
        break;
      default:
        return;
    }
    xAxis.setValue(x);
  }
}
