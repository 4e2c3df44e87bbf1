/*
 * Checks a port adapter that forwards painting, point containment and rectangle intersection to
 * implementations looked up in a map by interface class, plus the default handle painter and the
 * handle mask of PortHandles. Constructing the adapter fills in a DefaultHandlePainter under kq
 * only when the map lacks one. Before painting, the adapter passes the feature's data along with
 * its own fill colour, model and highlight state. A missing implementation makes the matching call
 * throw IllegalStateException.
 */
package app.table;

import static org.junit.Assert.*;

import a.j.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.Test;

public class PortAdapterTest {
   private static Graphics2D gfx() {
      return new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB).createGraphics();
   }

   @Test
   public void adapterPaintsAndTestsFeatureThroughMap() {
      List log = new ArrayList();
      PortModel pm = new PortModel() {
      };
      Map m = new HashMap();
      // The painter logs the data, the selected flag, the fill colour and whether the model is the
      // adapter's; the two entries show selected going from false to true with setHighlighted,
      // although the feature itself was selected before either paint.
      m.put(aC.class, (aC) (l, g) -> log.add(l.getData() + " " + l.isSelected() + " " + l.getFillColor().getRGB() + " " + (l.getModel() == pm)));
      m.put(j9.class, (j9) (l, x, y) -> "d".equals(l.getData()) && x == 1);
      m.put(jl.class, (jl) (l, x, y, w, h, a) -> "d".equals(l.getData()) && w == 2);
      PortAdapter p = new PortAdapter(m);
      // The constructor stored a DefaultHandlePainter into the caller's map because no kq entry
      // was present.
      assertTrue(m.get(kq.class) instanceof DefaultHandlePainter);
      Feature f = new Feature(0, 0, 4, 4);
      new FeatureLayer().addFeature("k", f);
      f.setData("d");
      f.setSelected(true);
      p.setFillColor(Color.RED);
      p.setModel(pm);
      p.paint(f, gfx());
      p.setHighlighted(true);
      p.paint(f, gfx());
      int red = Color.RED.getRGB();
      assertEquals(Arrays.asList("d false " + red + " true", "d true " + red + " true"), log);
      // The contains lambda needs only x == 1 for data "d", so (1,9) passes whatever y is and
      // (2,0) fails; the intersects lambda checks the width 2.
      assertTrue(p.contains(f, 1, 9));
      assertFalse(p.contains(f, 2, 0));
      assertTrue(p.intersects(f, 0, 0, 2, 2, null));
   }

   @Test
   public void missingImplementationsThrowAndHandlePainterIsKept() {
      Map m = new HashMap();
      kq hp = new DefaultHandlePainter();
      m.put(kq.class, hp);
      PortAdapter p = new PortAdapter(m);
      assertSame(hp, m.get(kq.class));
      Feature f = new Feature(0, 0, 4, 4);
      try {
         p.paint(f, gfx());
         fail();
      } catch (IllegalStateException e) {
         // Messages are compared verbatim, and they differ: the painter and intersection texts end
         // with a period, the contains text does not.
         assertEquals("No Painter implementation.", e.getMessage());
      }
      try {
         p.contains(f, 0, 0);
         fail();
      } catch (IllegalStateException e) {
         assertEquals("No ContainsTest implementation", e.getMessage());
      }
      try {
         p.intersects(f, 0, 0, 1, 1, null);
         fail();
      } catch (IllegalStateException e) {
         assertEquals("No IntersectionTest implementation.", e.getMessage());
      }
   }

   @Test
   public void defaultHandlePainterDrawsAndHitsSquares() {
      FeatureLayer l = new FeatureLayer();
      l.setFrame(10, 20, 40, 30);
      BufferedImage img = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
      DefaultHandlePainter h = new DefaultHandlePainter();
      // For the frame (10,20,40,30), handle squares are drawn around the border: (30,14) near the
      // top middle and (56,35) near the right middle take the handle colour, while the centre
      // (30,30) stays transparent.
      h.paint(l, img.createGraphics());
      int handle = FeatureLayer.getHandleColor().getRGB();
      assertEquals(handle, img.getRGB(30, 14));
      assertEquals(handle, img.getRGB(56, 35));
      assertEquals(0, img.getRGB(30, 30));
      // (32,16) falls in the top-middle square, index 1, and (56,35) in the right-middle one,
      // index 7; (34,14) misses every square, and 8 is returned for no handle.
      assertEquals(1, h.getHandleAt(l, 32, 16));
      assertEquals(7, h.getHandleAt(l, 56, 35));
      assertEquals(8, h.getHandleAt(l, 34, 14));
   }

   /**
    * Records each painted handle index with its position cut to int and treats every handle as
    * hit, so only the mask decides which index getHandleAt returns.
    */
   private static PortHandles handles(int mask, List log) {
      return new PortHandles(mask) {
         protected void paintHandle(byte h, double x, double y, Graphics2D g) {
            log.add(h + "@" + (int) x + "," + (int) y);
         }

         protected boolean hitHandle(byte h, double x, double y, double hx, double hy) {
            return true;
         }
      };
   }

   @Test
   public void maskEnablesHandlesAndFirstEnabledHitWins() {
      List log = new ArrayList();
      FeatureLayer l = new FeatureLayer();
      l.setFrame(10, 20, 40, 30);
      handles(0xFF, log).paint(l, gfx());
      handles(0, log).paint(l, gfx());
      // With all bits set, eight handles are painted in the order top row 0,1,2, middle row 6,7,
      // bottom row 3,4,5, with x at 4, 30, 56 and y at 14, 35, 56 for this frame; mask 0 adds no
      // entries.
      assertEquals(Arrays.asList("0@4,14", "1@30,14", "2@56,14", "6@4,35", "7@56,35", "3@4,56", "4@30,56", "5@56,56"), log);
      // Because every hit succeeds, the result is the first enabled handle: 0 with all bits, 6
      // with bits 8 and 32, and 8 (no handle) when the mask is 0.
      assertEquals(0, handles(0xFF, log).getHandleAt(l, 0, 0));
      assertEquals(6, handles(8 | 32, log).getHandleAt(l, 0, 0));
      assertEquals(8, handles(0, log).getHandleAt(l, 0, 0));
   }
}
