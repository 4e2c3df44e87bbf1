package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A point of the routing grid, with lists of the nodes it lies in or on (keys in K).
 */
final class ax {
    final double x;
    final double y;
    final int ix;
    final int iy;
    /** Inside a node: no route may pass. */
    boolean blocked;
    private HashMap lists;

    ax(double x, double y, int ix, int iy) {
        this.x = x;
        this.y = y;
        this.ix = ix;
        this.iy = iy;
    }

    Object a(Object key) {
        return lists == null ? null : lists.get(key);
    }

    void a(Object key, a.f.x node) {
        if (lists == null) {
            lists = new HashMap();
        }
        List l = (List) lists.get(key);
        if (l == null) {
            lists.put(key, l = new ArrayList());
        }
        l.add(node);
    }

    /** True if the point lies in or on the node. */
    boolean b(a.f.x node) {
        List in = (List) a(K.d);
        List on = (List) a(K.h);
        return in != null && in.contains(node) || on != null && on.contains(node);
    }
}
