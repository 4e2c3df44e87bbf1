package layout.router.polyline;

import java.util.ArrayList;

/**
 * A route segment: the grid edges of one edge's route, from its source to its target.
 */
final class bs {
    private final ArrayList edges = new ArrayList();

    int d() {
        return edges.size();
    }

    be a(int index) {
        return (be) edges.get(index);
    }

    int a(be g) {
        return edges.indexOf(g);
    }

    void a(int index, be g) {
        edges.set(index, g);
    }

    ArrayList c() {
        return edges;
    }
}
