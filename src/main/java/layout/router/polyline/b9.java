package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A bundle: the edges that share one group value object at a node, the grid edges of their
 * common route, and the bundle's distance. Equal when node, value object and end agree.
 */
final class b9 {
    private final a.f.x node;
    private final Object value;
    private final boolean target;
    private final List edges = new ArrayList();
    private final List gridEdges = new ArrayList();
    private final Set gridEdgeSet = new HashSet();
    private double distance;
    private boolean done;

    b9(a.f.x node, Object value, boolean target) {
        this.node = node;
        this.value = value;
        this.target = target;
    }

    public boolean equals(Object o) {
        return o instanceof b9 && ((b9) o).node == node && ((b9) o).value == value && ((b9) o).target == target;
    }

    public int hashCode() {
        return node.hashCode() * 31 + System.identityHashCode(value);
    }

    void a(be g) {
        if (gridEdgeSet.add(g)) {
            gridEdges.add(g);
        }
    }

    void c(be g) {
        if (gridEdgeSet.remove(g)) {
            gridEdges.remove(g);
        }
    }

    static List e(b9 r) {
        return r.edges;
    }

    static List d(b9 r) {
        return r.gridEdges;
    }

    static Set b(b9 r) {
        return r.gridEdgeSet;
    }

    /** True once the bundle's distance and grid edges are set. */
    static boolean a(b9 r) {
        return r.done;
    }

    static void a(b9 r, boolean done) {
        r.done = done;
    }

    static void a(b9 r, double distance) {
        r.distance = distance;
    }

    static double c(b9 r) {
        return r.distance;
    }
}
