package layout.router.polyline;

import java.util.Comparator;

/**
 * Orders grid edges that follow a common grid edge: left turns, then straight on, then right
 * turns. A missing grid edge counts as straight on.
 */
final class e implements Comparator {
    public int compare(Object o1, Object o2) {
        return turn((be) o1) - turn((be) o2);
    }

    private static int turn(be g) {
        be p = g == null ? null : g.a();
        return p == null ? 0 : p.k.x * g.k.y - p.k.y * g.k.x;
    }
}
