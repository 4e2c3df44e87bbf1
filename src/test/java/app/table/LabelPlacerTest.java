/*
 * Checks how LabelPlacer matches labels to the features of a 100 by 50 layer with a gap of 5:
 * picking the nearest feature side, placing a label on that side, offering candidates, and the
 * placement helpers.
 */
package app.table;

import static org.junit.Assert.*;

import app.base.ItemList;
import app.geom.*;
import app.layout.LabelCandidate;
import java.util.Arrays;
import org.junit.Test;

public class LabelPlacerTest {
   private final FeatureLayer layer = new FeatureLayer();
   private final Feature a = new Feature(0, 0, 100, 40);
   private final Feature b = new Feature(0, 0, 100, 40);
   private final LabelPlacer placer = new LabelPlacer(5);

   {
      // Features a and b share one rectangle, so ties between them show which one wins.
      layer.setFrame(0, 0, 100, 50);
      layer.addFeature("a", a);
      layer.addFeature("b", b);
   }

   private static LabelPlacement param(Object candidate) {
      return (LabelPlacement) ((LabelCandidate) candidate).getModelParameter();
   }

   @Test
   public void placeLabelPicksNearestSideAndLocateLabelPutsItThere() {
      LabelPlacement p = (LabelPlacement) placer.placeLabel(new OrientedRect(new Point(104, 26), new Size(30, 10)), layer);
      assertEquals("a", p.key);
      assertEquals(LabelPlacer.RIGHT, p.position);
      OrientedRect r = placer.locateLabel(new Size(30, 10), layer, p);
      // Right of a: x = 100 + 5; the 10 high label centred on the 40 high feature spans 15 to 25,
      // and the anchor y is its lower edge, 25.
      assertEquals(105, r.getAnchorX(), 0);
      assertEquals(25, r.getAnchorY(), 0);
      r = placer.locateLabel(new Size(20, 10), layer, new LabelPlacement("none", LabelPlacer.RIGHT));
      // An unknown key centres the label in the layer frame: x = (100 − 20) / 2 = 40, lower edge
      // 20 + 10 = 30.
      assertEquals(40, r.getAnchorX(), 0);
      assertEquals(30, r.getAnchorY(), 0);
   }

   @Test
   public void tiesGoToEarlierFeatureAndSideAndNaNThrows() {
      FeatureLayer dot = new FeatureLayer();
      dot.addFeature("x", new Feature(0, 0, 0, 0));
      dot.addFeature("y", new Feature(0, 0, 0, 0));
      LabelPlacement p = (LabelPlacement) new LabelPlacer(0).placeLabel(new OrientedRect(new Point(0, 0), new Size(0, 0)), dot);
      // With all distances equal, the first feature and ABOVE are chosen.
      assertEquals("x", p.key);
      assertEquals(LabelPlacer.ABOVE, p.position);
      try {
         placer.placeLabel(new OrientedRect(Double.NaN, 0, 0, -1, new Size(1, 1)), layer);
         fail();
      } catch (IllegalArgumentException e) {
      }
   }

   @Test
   public void collectPlacementsOffersFiveSidesPerFeatureOrOneDefault() {
      Label label = new Label("t", 20, 10);
      layer.addLabel(label);
      ItemList l = placer.collectPlacements(label, layer);
      // Without a placement one keyless candidate is offered, at (40, 20), which centres the label
      // in the layer frame.
      assertEquals(1, l.size());
      assertNull(param(l.get(0)).key);
      Point at = ((LabelCandidate) l.get(0)).getLocation();
      assertEquals(40, at.getX(), 0);
      assertEquals(20, at.getY(), 0);
      label.setModelParameter(LabelPlacer.createPlacement(b, LabelPlacer.LEFT));
      l = placer.collectPlacements(label, layer);
      // Once placed on b, the default placer offers b's five sides only; passing false offers all
      // five sides of both features, ten in all.
      assertEquals(5, l.size());
      assertEquals("b", param(l.get(4)).key);
      at = ((LabelCandidate) l.get(2)).getLocation();
      // Candidate 2 sits right of b: x = 105, top (40 − 10) / 2 = 15.
      assertEquals(105, at.getX(), 0);
      assertEquals(15, at.getY(), 0);
      assertEquals(10, new LabelPlacer(5, false).collectPlacements(label, layer).size());
   }

   @Test
   public void placementHelpers() {
      Label la = new Label("a", 1, 1);
      Label lb = new Label("b", 1, 1);
      Label free = new Label("f", 1, 1);
      la.setModelParameter(LabelPlacer.createPlacement(a, LabelPlacer.BELOW));
      lb.setModelParameter(new LabelPlacement(new String("a"), LabelPlacer.BELOW));
      free.setModelParameter(la.getModelParameter());
      layer.addLabel(la);
      layer.addLabel(lb);
      assertEquals(LabelPlacer.BELOW, LabelPlacer.getSide(la.getModelParameter()));
      assertSame(a, LabelPlacer.featureOf(la));
      assertNull(LabelPlacer.featureOf(free));
      // lb's key is an equal but separate String, and labelsOf(a) leaves that label out.
      assertEquals(Arrays.asList(la), LabelPlacer.labelsOf(a));
      try {
         LabelPlacer.createPlacement(a, (byte) 5);
         fail();
      } catch (IllegalArgumentException e) {
      }
      try {
         LabelPlacer.getSide("x");
         fail();
      } catch (IllegalArgumentException e) {
      }
   }
}
