package layout.router.polyline;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Routes every edge of a graph as axis-parallel segments from border to border over a grid,
 * with a cheapest-path search that counts length, bends and shared grid edges. Its extension
 * PortBundleRouter bundles edges that share a group value object at a node.
 */
public class EdgeRouter {
    /** Key of the edges' layout descriptors (a6). */
    public static final String EDGE_LAYOUT_DESCRIPTOR_DPKEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
    /** Key of the edges' priorities (C): higher ones are routed first. */
    public static final Object PRIORITY_DPKEY = "EdgeRouter.PRIORITY_DPKEY";

    private static final a.d.ax ANY = new a.d.ax(255, false);

    private final N extension = new PortBundleRouter();
    private final a6 descriptor = new a6(0, 0);
    private final e order = new e();
    private final double step = 10;
    private a.d.aU graph;

    /**
     * Routes all edges of the graph and writes their layouts.
     */
    public void a(a.d.aU g) {
        graph = g;
        br layout = new br(g, this);
        extension.a(layout);
        List edges = new ArrayList();
        for (a.f.I it = g.t(); it.a(); it.e()) {
            edges.add(it.c_3());
        }
        a.f.m priorities = g.c(PRIORITY_DPKEY);
        if (priorities != null) {
            edges.sort(new PriorityComparator(priorities, null));
        }
        List ends = new ArrayList();
        List kept = new ArrayList();
        for (int i = 0; i < edges.size(); i++) {
            ends.add(end((a.f.w) edges.get(i), true, kept));
            ends.add(end((a.f.w) edges.get(i), false, kept));
        }
        layout.a(step, kept);
        bt all = new bt();
        List contexts = new ArrayList();
        for (int i = 0; i < edges.size(); i++) {
            bq q = new bq(layout, (a.f.w) edges.get(i), all);
            contexts.add(q);
            extension.current = q;
            extension.b(q);
            bs h = search(layout, (aa) ends.get(2 * i), (aa) ends.get(2 * i + 1));
            if (h != null) {
                aB route = new aB(q.d(), h);
                q.f().a(route);
                all.a(route);
                for (int j = 0; j < h.d(); j++) {
                    layout.c(h.a(j));
                }
            }
            extension.c(q);
            extension.e(q);
        }
        for (int i = 0; i < contexts.size(); i++) {
            extension.current = (bq) contexts.get(i);
            extension.d((bq) contexts.get(i));
        }
        for (int i = 0; i < contexts.size(); i++) {
            place((bq) contexts.get(i));
        }
        extension.b();
        graph = null;
    }

    /** The end of an edge with its port constraint; a strong one adds its end point to kept. */
    private aa end(a.f.w edge, boolean source, List kept) {
        a.d.c.f points = graph.b_4(edge);
        a.h.t point = (a.h.t) points.get(source ? 0 : points.size() - 1);
        a.f.m constraints = graph.c(source ? a.d.ax.u : a.d.ax.c);
        a.d.ax constraint = constraints == null ? null : (a.d.ax) constraints.get(edge);
        if (constraint != null && constraint.e()) {
            kept.add(point);
        }
        Rectangle2D box = graph.d(source ? edge.h() : edge.a_4());
        return new aa(new E(box, point), constraint == null ? ANY : constraint);
    }

    /**
     * Cheapest path from a source port to a target port, or null. The search starts from the
     * source ports' grid edges and from those the extension adds, if they lead back to one of
     * these ports.
     */
    private bs search(br grid, aa source, aa target) {
        List seeds = source.a(grid);
        int ports = seeds.size();
        HashMap goals = new HashMap();
        List entries = target.a(grid);
        for (int i = 0; i < entries.size(); i++) {
            be g = (be) entries.get(i);
            Integer sides = (Integer) goals.get(g.s);
            goals.put(g.s, (sides == null ? 0 : sides) | g.k.r().f);
        }
        extension.a(seeds);
        bu costs = grid.f();
        HashMap labels = new HashMap();
        PriorityQueue queue = new PriorityQueue((o1, o2) -> Double.compare((Double) ((Object[]) o1)[0], (Double) ((Object[]) o2)[0]));
        PathSelector best = null;
        for (int i = seeds.size() - 1; i >= 0; i--) {
            be g = (be) seeds.get(i);
            if (i < ports) {
                g.b(0);
            } else if (!startsAt(g, seeds, ports)) {
                continue;
            }
            if (!labels.containsKey(List.of(g.i, g.k))) {
                labels.put(List.of(g.i, g.k), g);
                queue.add(new Object[] {g.cost, g});
                best = offer(best, goals, g);
            }
        }
        while (!queue.isEmpty()) {
            Object[] top = (Object[]) queue.poll();
            be g = (be) top[1];
            if (g.closed || (Double) top[0] > g.cost) {
                continue;
            }
            if (best != null && g.cost >= PathSelector.getBest(best).l()) {
                break;
            }
            g.a(true);
            for (int d = 0; d < J.v.length; d++) {
                J k = J.v[d];
                ax p = grid.a(g.i, k);
                if (k == g.k.r() || p == null || p.blocked) {
                    continue;
                }
                be h = (be) labels.get(List.of(p, k));
                boolean fresh = h == null;
                if (fresh) {
                    h = new be(g.i, p, k);
                } else if (h.closed) {
                    continue;
                }
                double cost = g.cost + Math.abs(p.x - g.i.x) + Math.abs(p.y - g.i.y) + (k != g.k ? costs.bend : 0)
                        + costs.overlap * grid.b(h) + extension.b(h);
                if (fresh || cost < h.cost) {
                    labels.put(List.of(p, k), h);
                    h.a(g);
                    h.b(cost);
                    queue.add(new Object[] {cost, h});
                    best = offer(best, goals, h);
                }
            }
        }
        if (best == null) {
            return null;
        }
        LinkedList path = new LinkedList();
        for (be g = PathSelector.getBest(best).a(); g != null; g = g.a()) {
            path.addFirst(g);
        }
        bs h = new bs();
        h.c().addAll(path);
        return h;
    }

    /** Hands a grid edge that enters a target port to the selector. */
    private static PathSelector offer(PathSelector best, HashMap goals, be g) {
        Integer sides = (Integer) goals.get(g.i);
        if (sides == null || (sides & g.k.f) == 0) {
            return best;
        }
        if (best == null) {
            return new PathSelector(new z(g, g.cost));
        }
        best.consider(new z(g, g.cost));
        return best;
    }

    /** True if the grid edge's chain of predecessors begins with one of the port grid edges. */
    private static boolean startsAt(be g, List seeds, int ports) {
        be root = g;
        while (root.a() != null) {
            root = root.a();
        }
        for (int i = 0; i < ports; i++) {
            if (((be) seeds.get(i)).s == root.s && ((be) seeds.get(i)).k == root.k) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the edge's layout: the route's straight runs become segments. A bundled route's
     * first segment is moved sideways by its slot times the distance of its descriptor, around a
     * point of the node's side chosen so that the bundle's spread stays on that side.
     */
    private void place(bq q) {
        aB route = q.g().b(q.d());
        if (route == null) {
            return;
        }
        bs h = route.h;
        a.d.c.f points = new a.d.c.f();
        points.add(new a.h.t(h.a(0).s.x, h.a(0).s.y));
        for (int i = 0; i < h.d(); i++) {
            points.add(new a.h.t(h.a(i).i.x, h.a(i).i.y));
        }
        List runs = new ArrayList();
        for (int i = 1, start = 0; i <= h.d(); i++) {
            if (i == h.d() || h.a(i).k != h.a(i - 1).k) {
                runs.add(new IndexRange(points, start, i, null));
                start = i;
            }
        }
        a.d.c.f layout = graph.b_4(q.d());
        layout.clear();
        for (int i = 0; i < runs.size(); i++) {
            layout.add(points.get(IndexRange.getStartIndex((IndexRange) runs.get(i))));
        }
        layout.add(points.get(IndexRange.getEndIndex((IndexRange) runs.get(runs.size() - 1))));
        double distance = a(q.d()).e(), half = (route.n - 1) / 2.0 * distance;
        double offset = route.s * distance - half;
        J k = h.a(0).k;
        boolean vertical = k.x == 0;
        Rectangle2D box = graph.d(q.d().h());
        double min = vertical ? box.getMinX() : box.getMinY(), max = vertical ? box.getMaxX() : box.getMaxY();
        a.h.t start = (a.h.t) layout.get(0);
        double shared = vertical ? start.a() : start.b();
        double centre = 2 * half <= max - min ? Math.max(min + half, Math.min(max - half, shared)) : (min + max) / 2;
        double along = Math.max(min, Math.min(max, centre + (vertical ? -k.y : k.x) * offset));
        for (int i = 0; route.n > 1 && i < 2; i++) {
            a.h.t p = (a.h.t) layout.get(i);
            layout.set(i, vertical ? new a.h.t(along, p.b()) : new a.h.t(p.a(), along));
        }
    }

    /** The edge's layout descriptor, or the default one. */
    a6 a(a.f.w edge) {
        a.f.m descriptors = graph.c(EDGE_LAYOUT_DESCRIPTOR_DPKEY);
        a6 given = descriptors == null ? null : (a6) descriptors.get(edge);
        return given == null ? descriptor : given;
    }

    a6 d() {
        return descriptor;
    }

    e c() {
        return order;
    }

    /** True if the edge is a self-loop, whose route is not shared by a bundle. */
    boolean a(a.f.w edge, a.f.r g) {
        return edge.h() == edge.a_4();
    }
}
