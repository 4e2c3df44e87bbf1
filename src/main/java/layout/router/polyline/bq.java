package layout.router.polyline;

import java.util.Collections;

/**
 * The context of routing one edge: the edge, its own route store f(), the store of all routes
 * g(), and the layout context m().
 */
final class bq {
    private final br layout;
    private final a.f.w edge;
    private final bt own = new bt();
    private final bt all;

    bq(br layout, a.f.w edge, bt all) {
        this.layout = layout;
        this.edge = edge;
        this.all = all;
    }

    /** The edges of this context. */
    a.f.I c() {
        return new a.f.I(Collections.singletonList(edge));
    }

    a.f.w d() {
        return edge;
    }

    bt f() {
        return own;
    }

    bt g() {
        return all;
    }

    br m() {
        return layout;
    }

    /** True if the grid point lies in or on the edge's source node. */
    boolean a(ax p) {
        return p.b(edge.h());
    }

    /** True if the grid point lies in or on the edge's target node. */
    boolean c(ax p) {
        return p.b(edge.a_4());
    }
}
