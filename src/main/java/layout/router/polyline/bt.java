/*
 * Keeps routes in two maps, keyed by edge and by segment, that a(aB) fills together; storing under
 * a key already present replaces the earlier route.
 */
package layout.router.polyline;

import java.util.HashMap;

/**
 * The routes found so far, by edge and by segment.
 */
final class bt {
    private final HashMap byEdge = new HashMap();
    private final HashMap bySegment = new HashMap();

    void a(aB route) {
        byEdge.put(route.edge, route);
        bySegment.put(route.h, route);
    }

    bs a(a.f.w edge) {
        aB route = b(edge);
        // Null when the edge has no route.
        return route == null ? null : route.h;
    }

    aB a(bs segment) {
        return (aB) bySegment.get(segment);
    }

    aB b(a.f.w edge) {
        return (aB) byEdge.get(edge);
    }
}
