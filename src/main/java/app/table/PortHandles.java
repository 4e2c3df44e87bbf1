/*
 * Paints and hit-tests up to eight resize handles around a layer's bounds. The handles are picked
 * by a bit mask; subclasses supply the shape of each handle and its hit test.
 */
package app.table;

import a.j.kq;
import java.awt.Graphics2D;

public abstract class PortHandles implements kq, HandleSupport {

  /**
   * Bit to handle id: 1 gives 0 (top-left), 2 gives 1 (top-centre), 4 gives 2 (top-right), 8 gives
   * 6 (left-middle), 16 gives 7 (right-middle), 32 gives 3 (bottom-left), 64 gives 4
   * (bottom-centre), 128 gives 5 (bottom-right). The default 0xFF enables all eight.
   */
  private final int handleMask;

  public PortHandles() {
    this(0xFF);
  }

  public PortHandles(int handleMask) {
    this.handleMask = handleMask;
  }

  protected abstract void paintHandle(byte handle, double handleX, double handleY, Graphics2D gfx);

  protected abstract boolean hitHandle(byte handle, double handleX, double handleY, double hitX, double hitY);

  protected void setupPaint(FeatureLayer layer, Graphics2D gfx) {
    gfx.setColor(FeatureLayer.getHandleColor());
  }

  public void paint(FeatureLayer layer, Graphics2D gfx) {
    if (handleMask != 0) {
      setupPaint(layer, gfx);

      // Corner and edge handles sit 6 units outside the bounds. For x=10, y=20, w=100, h=40,
      // top-right is at (116,14) and bottom-centre at (60,66).
      final double w = layer.getWidth();
      final double h = layer.getHeight();

      final double wh = w * 0.5;
      final double hh = h * 0.5;
      final double x = layer.getX();
      final double y = layer.getY();

      if ((handleMask & 1) != 0) paintHandle((byte) 0, x - 6, y - 6, gfx);
      if ((handleMask & 2) != 0) paintHandle((byte) 1, x + wh, y - 6, gfx);
      if ((handleMask & 4) != 0) paintHandle((byte) 2, x + w + 6, y - 6, gfx);
      if ((handleMask & 8) != 0) paintHandle((byte) 6, x - 6, y + hh, gfx);
      if ((handleMask & 16) != 0) paintHandle((byte) 7, x + w + 6, y + hh, gfx);
      if ((handleMask & 32) != 0) paintHandle((byte) 3, x - 6, y + h + 6, gfx);
      if ((handleMask & 64) != 0) paintHandle((byte) 4, x + wh, y + h + 6, gfx);
      if ((handleMask & 128) != 0) paintHandle((byte) 5, x + w + 6, y + h + 6, gfx);
    }
  }

  /**
   * Tests the enabled handles in the same order as paint and returns the id of the first hit.
   * Returns 8 when nothing is hit or the mask is 0.
   */
  public byte getHandleAt(FeatureLayer layer, double hitX, double hitY) {
    if (handleMask != 0) {
      final double w = layer.getWidth();
      final double h = layer.getHeight();

      final double wh = w * 0.5;
      final double hh = h * 0.5;
      final double x = layer.getX();
      final double y = layer.getY();

      if ((handleMask & 1) != 0 && hitHandle((byte) 0, x - 6, y - 6, hitX, hitY)) return 0;
      if ((handleMask & 2) != 0 && hitHandle((byte) 1, x + wh, y - 6, hitX, hitY)) return 1;
      if ((handleMask & 4) != 0 && hitHandle((byte) 2, x + w + 6, y - 6, hitX, hitY)) return 2;
      if ((handleMask & 8) != 0 && hitHandle((byte) 6, x - 6, y + hh, hitX, hitY)) return 6;
      if ((handleMask & 16) != 0 && hitHandle((byte) 7, x + w + 6, y + hh, hitX, hitY)) return 7;
      if ((handleMask & 32) != 0 && hitHandle((byte) 3, x - 6, y + h + 6, hitX, hitY)) return 3;
      if ((handleMask & 64) != 0 && hitHandle((byte) 4, x + wh, y + h + 6, hitX, hitY)) return 4;
      if ((handleMask & 128) != 0 && hitHandle((byte) 5, x + w + 6, y + h + 6, hitX, hitY)) return 5;
    }

    return 8;
  }
}
