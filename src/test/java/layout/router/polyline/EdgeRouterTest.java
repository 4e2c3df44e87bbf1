/*
 * Checks EdgeRouter on small graphs of rectangular nodes, with per-edge data built by the map
 * helper and registered under keys before routing. The route helper runs the router once and
 * checks each edge's geometry, then returns the point lists of the requested edges. Each test then
 * asserts bundling, spacing, side constraints, priority order or that the registered maps are
 * restored afterwards.
 */
package layout.router.polyline;

import static org.junit.Assert.*;

import a.d.A;
import a.d.aU;
import a.f.w;
import a.f.x;
import a.h.t;
import java.awt.geom.Rectangle2D;
import java.util.List;
import org.junit.Test;

public class EdgeRouterTest {
    private final aU g = new aU();

    /**
     * Fills the map from alternating key and value arguments; no arguments give an empty map, and
     * an odd count throws at pairs[i + 1].
     */
    private static a.f.f map(Object... pairs) {
        a.f.f m = a.k.T.b();
        for (int i = 0; i < pairs.length; i += 2) {
            m.a(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /**
     * Routes, then checks that every edge starts on its source node's border and ends on its
     * target's, that its segments are axis-parallel and that none of them crosses a node, and
     * returns the layout of each given edge.
     */
    private List[] route(w... edges) {
        new EdgeRouter().a(g);
        for (a.f.I it = g.t(); it.a(); it.e()) {
            w e = it.c_3();
            List p = g.b_4(e);
            assertTrue(on(g.d(e.h()), (t) p.get(0)));
            assertTrue(on(g.d(e.a_4()), (t) p.get(p.size() - 1)));
            for (int i = 1; i < p.size(); i++) {
                t a = (t) p.get(i - 1), b = (t) p.get(i);
                assertTrue(a.a() == b.a() || a.b() == b.b());
                for (Object v : g.n()) {
                    Rectangle2D r = g.d((x) v);
                    // A horizontal segment crosses a node when its second coordinate lies strictly
                    // between the node's top and bottom and its x range overlaps the node's with
                    // positive length (vertical segments mirror this), so running along a border
                    // is allowed: y 20 from x -10 to 60 crosses a box from 0 to 40, since 0 < 20 <
                    // 40 and max(-10,0)=0 < min(60,40)=40.
                    assertFalse("crosses a node", a.b() == b.b()
                        ? a.b() > r.getMinY() && a.b() < r.getMaxY() && Math.max(Math.min(a.a(), b.a()), r.getMinX()) < Math.min(Math.max(a.a(), b.a()), r.getMaxX())
                        : a.a() > r.getMinX() && a.a() < r.getMaxX() && Math.max(Math.min(a.b(), b.b()), r.getMinY()) < Math.min(Math.max(a.b(), b.b()), r.getMaxY()));
                }
            }
        }
        List[] result = new List[edges.length];
        for (int i = 0; i < edges.length; i++) {
            result[i] = g.b_4(edges[i]);
        }
        return result;
    }

    /**
     * True when the point lies in the closed rectangle but not strictly inside it, that is on its
     * border: (40,20) on a box from 0 to 40 passes, since 40 is not below 40.
     */
    private static boolean on(Rectangle2D r, t p) {
        return r.getMinX() <= p.a() && p.a() <= r.getMaxX() && r.getMinY() <= p.b() && p.b() <= r.getMaxY()
            && !(r.getMinX() < p.a() && p.a() < r.getMaxX() && r.getMinY() < p.b() && p.b() < r.getMaxY());
    }

    private w[] fan() {
        x s = g.a(0, 0, 40, 40);
        return new w[] {g.a(s, g.a(200, -120, 40, 40)), g.a(s, g.a(200, 120, 40, 40))};
    }

    private static void same(t p, t q) {
        assertEquals(p.a(), q.a(), 0);
        assertEquals(p.b(), q.b(), 0);
    }

    @Test
    public void sourceBundleSharesRouteUntilParting() {
        w[] e = fan();
        Object v = new Object();
        // Both edges get the same value object; their routes start at one point, and each one's
        // next point moves away from that start in matching directions on both axes.
        g.a(A.a_3, map(e[0], v, e[1], v));
        List[] p = route(e);
        same((t) p[0].get(0), (t) p[1].get(0));
        t s = (t) p[0].get(0), a = (t) p[0].get(1), b = (t) p[1].get(1);
        assertTrue(Math.signum(a.a() - s.a()) == Math.signum(b.a() - s.a()) && Math.signum(a.b() - s.b()) == Math.signum(b.b() - s.b()));
    }

    @Test
    public void sourceBundleSpreadStaysOnTheSide() {
        w[] e = fan();
        w e3 = g.a(e[0].h(), g.a(240, 0, 40, 40));
        Object v = new Object();
        a6 d = new a6(12, 0);
        g.a(A.a_3, map(e[0], v, e[1], v, e3, v));
        g.a(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY, map(e[0], d, e[1], d, e3, d));
        List[] p = route(e[0], e[1], e3);
        double[] x = {((t) p[0].get(0)).a(), ((t) p[1].get(0)).a(), ((t) p[2].get(0)).a()};
        java.util.Arrays.sort(x);
        // The three sorted start positions are exactly 12 apart, the first number passed to the
        // descriptor.
        assertTrue(x[1] - x[0] == 12 && x[2] - x[1] == 12);
    }

    @Test
    public void equalButDistinctValuesBundleNothing() {
        w[] e = fan();
        // Two distinct strings with equal content do not bundle, so grouping compares values by
        // identity, not equals.
        g.a(A.a_3, map(e[0], new String("v"), e[1], new String("v")));
        List[] p = route(e);
        t a = (t) p[0].get(0), b = (t) p[1].get(0);
        assertFalse(a.a() == b.a() && a.b() == b.b());
    }

    @Test
    public void targetBundleIsReversedAndTurnedBack() {
        x na = g.a(0, -120, 40, 40), nb = g.a(0, 120, 40, 40), nt = g.a(200, 0, 40, 40);
        w e1 = g.a(na, nt), e2 = g.a(nb, nt);
        Object v = new Object();
        a.f.f groups = map(e1, v, e2, v);
        g.a(A.d, groups);
        g.a(a.d.ax.c, map(e1, new a.d.ax(8, false)));
        List[] p = route(e1, e2);
        // e1 ends with second coordinate 40, and both routes end at one shared point, while
        // neither edge's direction is changed.
        assertEquals(40, ((t) p[0].get(p[0].size() - 1)).b(), 0);
        same((t) p[0].get(p[0].size() - 1), (t) p[1].get(p[1].size() - 1));
        assertTrue(e1.h() == na && e1.a_4() == nt && e2.h() == nb);
        // The map registered under A.d is back in place, and nothing is left under A.a_3.
        assertSame(groups, g.c(A.d));
        assertNull(g.c(A.a_3));
    }

    @Test
    public void providersAreRestored() {
        w[] e = fan();
        Object v = new Object();
        // Five maps go in, each under its own key; after routing, each key returns the very same
        // instance and keys never registered stay empty.
        a.f.f[] m = {map(e[0], v, e[1], v), map(), map(), map(), map(e[0], new a6(5, 0), e[1], new a6(8, 0))};
        Object[] keys = {A.a_3, A.b, a.d.ax.u, a.d.ax.c, EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY};
        for (int i = 0; i < keys.length; i++) {
            g.a(keys[i], m[i]);
        }
        List[] p = route(e);
        for (int i = 0; i < keys.length; i++) {
            assertSame(m[i], g.c(keys[i]));
        }
        assertNull(g.c(A.c));
        assertNull(g.c(A.d));
        assertNull(g.c(aA.E));
        // The bundle's distance is the larger caller value, so its two routes leave 8 apart.
        t a = (t) p[0].get(0), b = (t) p[1].get(0);
        assertEquals(8, Math.abs(a.a() - b.a()) + Math.abs(a.b() - b.b()), 0);
    }

    @Test
    public void sideConstraints() {
        x s = g.a(0, 0, 40, 40), t = g.a(200, 100, 40, 40);
        w e = g.a(s, t);
        // The second point of e's list is set to (200,110) before routing; the route ends exactly
        // there, starts at second coordinate 0, and its next point has a negative second
        // coordinate.
        g.b_4(e).set(1, new t(200, 110));
        g.a(a.d.ax.u, map(e, new a.d.ax(4, false)));
        g.a(a.d.ax.c, map(e, new a.d.ax(1, true)));
        List p = route(e)[0];
        assertEquals(0, ((t) p.get(0)).b(), 0);
        assertTrue(((t) p.get(1)).b() < 0);
        same(new t(200, 110), (t) p.get(p.size() - 1));
    }

    @Test
    public void higherPriorityIsRoutedFirst() {
        x s = g.a(0, 0, 40, 20), t = g.a(200, 0, 40, 20);
        w e1 = g.a(s, t), e2 = g.a(s, t);
        // e2, given 3, gets a straight two-point route, and e1, given 1, needs more points.
        g.a(EdgeRouter.PRIORITY_DPKEY, map(e1, new C(1), e2, new C(3)));
        List[] p = route(e1, e2);
        assertEquals(2, p[1].size());
        assertTrue(p[0].size() > 2);
    }
}
