package layout.router.polyline;

import java.util.HashMap;

/**
 * The route of an edge: its segment h, its part in each grid edge, and its slot s among the n
 * routes of its bundle.
 */
final class aB {
    final a.f.w edge;
    final bs h;
    private final HashMap parts = new HashMap();
    int s;
    int n = 1;

    aB(a.f.w edge, bs h) {
        this.edge = edge;
        this.h = h;
        for (int i = 0; i < h.d(); i++) {
            parts.put(h.a(i), new d(h.a(i).e()));
        }
    }

    d a(be g) {
        return (d) parts.get(g);
    }
}
