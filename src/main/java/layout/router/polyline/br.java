package layout.router.polyline;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * The context of one layout: graph, router, costs, and the routing grid. The grid lines are
 * uniform steps over the node boxes plus each box's borders and centre and the kept end points.
 */
final class br {
    private final a.d.aU graph;
    private final EdgeRouter router;
    private final bu costs = new bu();
    private double[] xs;
    private double[] ys;
    private ax[] points;
    private final HashMap xIndex = new HashMap();
    private final HashMap yIndex = new HashMap();
    /** Number of routes on each undirected grid edge. */
    private final HashMap use = new HashMap();

    br(a.d.aU graph, EdgeRouter router) {
        this.graph = graph;
        this.router = router;
    }

    a.d.aU a() {
        return graph;
    }

    EdgeRouter c() {
        return router;
    }

    bu f() {
        return costs;
    }

    /** Builds the grid with the given step; kept holds the end points (a.h.t) to keep. */
    void a(double step, List kept) {
        TreeSet tx = new TreeSet();
        TreeSet ty = new TreeSet();
        for (Iterator it = graph.n().iterator(); it.hasNext();) {
            Rectangle2D b = graph.d((a.f.x) it.next());
            tx.add(b.getMinX()); tx.add(b.getCenterX()); tx.add(b.getMaxX());
            ty.add(b.getMinY()); ty.add(b.getCenterY()); ty.add(b.getMaxY());
        }
        for (int i = 0; i < kept.size(); i++) {
            tx.add(((a.h.t) kept.get(i)).a());
            ty.add(((a.h.t) kept.get(i)).b());
        }
        xs = lines(tx, step, xIndex);
        ys = lines(ty, step, yIndex);
        points = new ax[xs.length * ys.length];
        for (int i = 0; i < xs.length; i++) {
            for (int j = 0; j < ys.length; j++) {
                points[i * ys.length + j] = new ax(xs[i], ys[j], i, j);
            }
        }
        for (Iterator it = graph.n().iterator(); it.hasNext();) {
            a.f.x v = (a.f.x) it.next();
            Rectangle2D b = graph.d(v);
            // the box's borders are grid lines, so its points are those between their indices
            int x0 = (Integer) xIndex.get(b.getMinX()), x1 = (Integer) xIndex.get(b.getMaxX());
            int y0 = (Integer) yIndex.get(b.getMinY()), y1 = (Integer) yIndex.get(b.getMaxY());
            for (int i = x0; i <= x1; i++) {
                for (int j = y0; j <= y1; j++) {
                    ax p = points[i * ys.length + j];
                    boolean inside = i > x0 && i < x1 && j > y0 && j < y1;
                    p.blocked |= inside;
                    p.a(inside ? K.d : K.h, v);
                }
            }
        }
    }

    private static double[] lines(TreeSet set, double step, HashMap index) {
        double lo = Math.floor(((Double) set.first()) / step) * step - 2 * step;
        double hi = ((Double) set.last()) + 2 * step;
        for (double v = lo; v <= hi; v += step) {
            set.add(v);
        }
        double[] result = new double[set.size()];
        int i = 0;
        for (Iterator it = set.iterator(); it.hasNext(); i++) {
            result[i] = ((Double) it.next());
            index.put(result[i], i);
        }
        return result;
    }

    /** The neighbour of p in direction k, or null at the border of the grid. */
    ax a(ax p, J k) {
        int i = p.ix + k.x;
        int j = p.iy + k.y;
        return i < 0 || j < 0 || i >= xs.length || j >= ys.length ? null : points[i * ys.length + j];
    }

    /** The grid points on an interval: its end points only when it is a single point. */
    List a(ah h) {
        List result = new ArrayList();
        Integer f = (Integer) (h.horizontal ? yIndex : xIndex).get(h.fixed);
        double[] along = h.horizontal ? xs : ys;
        for (int i = 0; f != null && i < along.length; i++) {
            if (h.lo == h.hi ? along[i] == h.lo : along[i] > h.lo && along[i] < h.hi) {
                result.add(points[h.horizontal ? i * ys.length + f : f * ys.length + i]);
            }
        }
        return result;
    }

    private Long key(be g) {
        int p = g.s.ix * ys.length + g.s.iy;
        int q = g.i.ix * ys.length + g.i.iy;
        return (long) Math.min(p, q) * points.length + Math.max(p, q);
    }

    int b(be g) {
        Integer n = (Integer) use.get(key(g));
        return n == null ? 0 : n;
    }

    void c(be g) {
        use.put(key(g), b(g) + 1);
    }
}
