/*
 * Checks the node realizer configuration registry and the router registry: components stored under
 * their exact class keys, applying a named configuration once, live read-only name views, and the
 * components a router registration must contain.
 */
package app.table;

import static org.junit.Assert.*;

import a.j.*;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.Test;

public class ConfigurationsTest {
   private final NodeRealizerConfigurations c = GenericNodeRealizer.getConfigurations();
   private final RouterRegistry reg = ConfigurableElement.getRegistry();

   @Test
   public void setConfigurationAppliesComponentsAndNotifiesOnce() {
      List log = new ArrayList();
      GenericNodeRealizer r = new GenericNodeRealizer();
      Map m = c.createConfigurationMap();
      m.put(aC.class, (aC) (l, g) -> log.add("paint"));
      m.put(j9.class, (j9) (l, x, y) -> x == 500);
      m.put(jl.class, (jl) (l, x, y, w, h, a) -> w == 0);
      m.put(ho.class, (ho) g -> log.add("listener " + (g == r) + " " + g.contains(500, 0)));
      c.addConfiguration("custom", m);
      r.addChangeListener(e -> log.add("changed " + r.contains(500, 0)));
      // During the configuration listener, contains still answers with the previous behaviour
      // while change listeners already see the new one, and the repeated call with the same name
      // notifies nobody.
      c.setConfiguration(r, "custom");
      c.setConfiguration(r, "custom");
      r.paint(new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB).createGraphics());
      assertEquals(Arrays.asList("listener true false", "changed true", "paint"), log);
      assertTrue(r.findIntersection(1000, 1000, 0, 0, null));
      assertFalse(r.contains(5, 5));
      // An unknown name throws and leaves the current configuration in place.
      try {
         c.setConfiguration(r, "none");
         fail();
      } catch (IllegalArgumentException e) {
         assertEquals("custom", r.configuration.name);
      }
   }

   @Test
   public void componentsByExactClassAndLiveReadOnlyNames() {
      Map m = c.createConfigurationMap();
      kq hp = new DefaultHandlePainter();
      m.put(kq.class, hp);
      Set names = c.getConfigurationNames();
      c.addConfiguration("exact", m);
      assertTrue(names.contains("exact"));
      assertSame(hp, c.getComponent("exact", kq.class));
      // Lookups match the key class exactly; neither another type nor the instance's own class
      // finds the painter stored under kq.class.
      assertNull(c.getComponent("exact", Painter.class));
      assertNull(c.getComponent("exact", DefaultHandlePainter.class));
      assertNull(c.getComponent("none", kq.class));
      c.removeConfiguration("exact");
      // The name set is a live view: the removal shows through, and adding throws.
      assertFalse(names.contains("exact"));
      try {
         names.add("x");
         fail();
      } catch (UnsupportedOperationException e) {
      }
   }

   @Test
   public void attachSetsConfigurationOnceAndRefreshes() {
      List log = new ArrayList();
      ConfigurableElement e = new ConfigurableElement() {
         public void refresh() {
            log.add("refresh");
         }
      };
      assertSame(reg.getDefaultConfig(), ConfigurableElement.getConfig(e));
      Map m = reg.defaultConfigs();
      m.put(g3.class, (g3) o -> log.add("assigned " + (o == e) + " " + ConfigurableElement.getConfig(o).name));
      reg.register("custom", m);
      reg.attach(e, "custom");
      // Attaching twice assigns and refreshes once, and the g3 component already sees the element
      // carrying the new configuration.
      reg.attach(e, "custom");
      assertEquals(Arrays.asList("assigned true custom", "refresh"), log);
      try {
         // An unknown name throws and keeps the custom configuration.
         reg.attach(e, "none");
         fail();
      } catch (IllegalArgumentException ex) {
         assertEquals("custom", ConfigurableElement.getConfig(e).name);
      }
   }

   @Test
   public void registerNeedsPathCalculatorAndBendHandlerAndLookupIsExact() {
      Map m = reg.defaultConfigs();
      reg.register("kept", m);
      Object bend = m.get(bF.class);
      assertSame(bend, reg.lookup("kept", bF.class));
      assertNull(reg.lookup("kept", DefaultBendHandler.class));
      assertNull(reg.lookup("none", bF.class));
      m.remove(bF.class);
      try {
         reg.register("kept", m);
         fail();
      } catch (IllegalArgumentException e) {
         assertEquals("Need BendHandler instance!", e.getMessage());
      }
      m.clear();
      try {
         // With both required components gone the path calculator message comes first, so that
         // check runs before the bend handler check.
         reg.register("kept", m);
         fail();
      } catch (IllegalArgumentException e) {
         assertEquals("Need PathCalculator instance!", e.getMessage());
      }
      // Failed registrations leave the earlier kept registration answering.
      assertSame(bend, reg.lookup("kept", bF.class));
   }
}
