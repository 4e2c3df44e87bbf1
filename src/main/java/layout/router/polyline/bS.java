package layout.router.polyline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A node of the slot tree of routes (aB) that start alike: the routes share their grid edges up
 * to depth; where they part, each group takes the next slots in the comparator's order.
 */
final class bS {
    private final List routes;
    private final int depth;
    private final e order;

    bS(List routes, int depth, e order) {
        this.routes = routes;
        this.depth = depth;
        this.order = order;
        for (int i = 0; depth == 0 && i < routes.size(); i++) {
            ((aB) routes.get(i)).s = 0;
            ((aB) routes.get(i)).n = routes.size();
        }
    }

    private be next(Object route) {
        bs h = ((aB) route).h;
        return h.d() > depth + 1 ? h.a(depth + 1) : null;
    }

    /** Assigns the slots where the routes part and returns the groups that go on together. */
    a.f.n c() {
        LinkedHashMap groups = new LinkedHashMap();
        for (Iterator it = routes.iterator(); it.hasNext();) {
            Object route = it.next();
            be g = next(route);
            Object key = g == null ? route : Arrays.asList(g.i, g.k);
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList());
            }
            ((List) groups.get(key)).add(route);
        }
        List sorted = new ArrayList(groups.values());
        sorted.sort((g1, g2) -> order.compare(next(((List) g1).get(0)), next(((List) g2).get(0))));
        a.f.n children = new a.f.n();
        int offset = 0;
        for (Iterator it = sorted.iterator(); it.hasNext();) {
            List group = (List) it.next();
            for (int i = 0; i < group.size(); i++) {
                ((aB) group.get(i)).s += offset;
            }
            offset += group.size();
            if (group.size() > 1 && next(group.get(0)) != null) {
                children.add(new bS(group, depth + 1, order));
            }
        }
        return children;
    }
}
