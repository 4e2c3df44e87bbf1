package layout.router.polyline;

import java.util.List;

/**
 * Base of the router's extension: the hooks the edge router calls while it lays out a graph,
 * and the current layout context c() and edge context a().
 */
class N {
    private br layout;
    bq current;

    /** The layout starts. */
    protected void a(br context) {
        layout = context;
    }

    /** The layout ends. */
    protected void b() {
        layout = null;
        current = null;
    }

    protected br c() {
        return layout;
    }

    protected bq a() {
        return current;
    }

    /** Before the path search of the context's edge. */
    protected void b(bq context) {
    }

    /** The path of the context's edge was found. */
    protected void c(bq context) {
    }

    /** Before the paths of the context's edges become coordinates. */
    protected void d(bq context) {
    }

    /** Paths exist for the context's edges. */
    protected void e(bq context) {
    }

    /** Extra cost of a grid edge in the path search. */
    protected double b(be edge) {
        return 0;
    }

    /** Lets the search start from more grid edges than the source ports. */
    protected void a(List gridEdges) {
    }
}
