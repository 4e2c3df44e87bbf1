package a.d;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A graph to lay out: nodes with boxes, edges with layouts, and data providers by key.
 */
public class aU extends a.f.r {
   private final LinkedHashMap boxes = new LinkedHashMap();
   private final HashMap layouts = new HashMap();
   private final HashMap providers = new HashMap();

   public a.f.x a(double x, double y, double width, double height) {
      a.f.x v = new a.f.x();
      boxes.put(v, new Rectangle2D.Double(x, y, width, height));
      return v;
   }

   /**
    * Creates an edge whose layout runs from the source centre to the target centre.
    */
   public a.f.w a(a.f.x source, a.f.x target) {
      a.f.w e = super.a(source, target);
      a.d.c.f layout = new a.d.c.f();
      layout.add(new a.h.t(d(source).getCenterX(), d(source).getCenterY()));
      layout.add(new a.h.t(d(target).getCenterX(), d(target).getCenterY()));
      layouts.put(e, layout);
      return e;
   }

   public Set n() {
      return boxes.keySet();
   }

   public Rectangle2D d(a.f.x v) {
      return (Rectangle2D) boxes.get(v);
   }

   public a.d.c.f b_4(a.f.w e) {
      return (a.d.c.f) layouts.get(e);
   }

   public a.f.m c(Object key) {
      return (a.f.m) providers.get(key);
   }

   public void a(Object key, a.f.m provider) {
      providers.put(key, provider);
   }

   public void b_6(Object key) {
      providers.remove(key);
   }
}
