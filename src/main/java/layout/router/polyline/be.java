package layout.router.polyline;

/**
 * A grid edge: one step of a route from point s to point i in direction k, with its interval on
 * the grid line (e()), and the search state: predecessor, cost and closed flag.
 */
final class be {
    final ax s;
    final ax i;
    final J k;
    private ah value;
    private be pred;
    boolean closed;
    double cost;

    be(ax s, ax i, J k) {
        this.s = s;
        this.i = i;
        this.k = k;
        value = k.y == 0 ? new ah(Math.min(s.x, i.x), Math.max(s.x, i.x), s.y, true)
                : new ah(Math.min(s.y, i.y), Math.max(s.y, i.y), s.x, false);
    }

    /** A copy that can carry another value. */
    be(be o) {
        s = o.s;
        i = o.i;
        k = o.k;
        value = o.value;
        pred = o.pred;
        cost = o.cost;
    }

    ax i() {
        return i;
    }

    be a() {
        return pred;
    }

    void a(be p) {
        pred = p;
    }

    ah e() {
        return value;
    }

    void a(ah v) {
        value = v;
    }

    void a(boolean closed) {
        this.closed = closed;
    }

    void b(double cost) {
        this.cost = cost;
    }
}
