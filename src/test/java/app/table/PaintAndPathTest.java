/*
 * Checks that drawable wrappers around feature layers paint into a bitmap and report bounds, and
 * that a linked chain of path pieces is exposed as a transformed Java2D path iterator. Each test
 * draws into a fresh 40×40 RGB image through one Graphics2D and then reads pixel colours back, so
 * every colour assertion depends on the frames set by the layer helper.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintAndPathTest {
   private final BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
   private final Graphics2D g = img.createGraphics();

   /**
    * Gives a 20×20 frame whose top-left corner is at (at, at) and a green outline, so layers built
    * at 0 and at 10 overlap in the square from 10 to 20.
    */
   private static FeatureLayer layer(int at, Color fill, boolean visible) {
      FeatureLayer layer = new FeatureLayer();
      layer.setFrame(at, at, 20, 20);
      layer.setFillColor(fill);
      layer.setLineColor(Color.GREEN);
      layer.setVisible(visible);
      return layer;
   }

   @Test
   public void groupPaintsInOrderAndUnitesBounds() {
      FeatureLayer hidden = layer(10, Color.BLUE, false);
      DrawableGroup group = new DrawableGroup();
      group.add(new LayerDrawable(layer(0, Color.RED, true)));
      group.add(new LayerDrawable(hidden));
      // Both members fill even though the second layer is not visible; the second one, added last,
      // wins at (15,15) inside the overlap, while (5,5) is covered only by the red layer.
      group.paint(g);
      assertEquals(Color.RED.getRGB(), img.getRGB(5, 5));
      assertEquals(Color.BLUE.getRGB(), img.getRGB(15, 15));
      assertFalse(hidden.isVisible());
      // The group's bounds are the union of both frames: (0,0,20,20) and (10,10,20,20) give
      // (0,0,30,30); an empty group reports width and height of -1 instead of zero.
      assertEquals(new Rectangle(0, 0, 30, 30), group.getBounds());
      assertEquals(new Rectangle(0, 0, -1, -1), new DrawableGroup().getBounds());
   }

   @Test
   public void hiddenLayerOutlinePainted() {
      FeatureLayer hidden = layer(10, Color.BLUE, false);
      LayerDrawable drawable = new LayerDrawable(hidden);
      drawable.paintOutline(g);
      // (10,15) lies on the left border of the frame at x 10 and turns green, while (15,15) inside
      // keeps the image's initial black, so only the border is drawn.
      assertEquals(Color.GREEN.getRGB(), img.getRGB(10, 15));
      assertEquals(Color.BLACK.getRGB(), img.getRGB(15, 15));
      assertFalse(hidden.isVisible());
      assertEquals(new Rectangle(10, 10, 20, 20), drawable.getBounds());
   }

   @Test
   public void pathIteratorYieldsEveryPieceTransformed() {
      PathSource first = new PathSource(PathIterator.SEG_MOVETO, 1, 2);
      first.next = new PathSource(PathIterator.SEG_QUADTO, 3, 4, 5, 6);
      first.next.next = new PathSource(PathIterator.SEG_CLOSE);
      // The chain is MOVETO(1,2), QUADTO(3,4,5,6), CLOSE; the translation adds 10 to each x and
      // 100 to each y, so (1,2) becomes (11,102) and (5,6) becomes (15,106), and the unused array
      // slots stay 0.
      PathIterator it = new PiecePath(first).getPathIterator(AffineTransform.getTranslateInstance(10, 100));
      float[] f = new float[6];
      assertEquals(PathIterator.SEG_MOVETO, it.currentSegment(f));
      assertArrayEquals(new float[] {11, 102, 0, 0, 0, 0}, f, 0);
      it.next();
      double[] d = new double[6];
      assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(d));
      assertArrayEquals(new double[] {13, 104, 15, 106, 0, 0}, d, 0);
      it.next();
      assertEquals(PathIterator.SEG_CLOSE, it.currentSegment(d));
      it.next();
      // Three next calls reach the end, one step per linked piece.
      assertTrue(it.isDone());
   }
}
