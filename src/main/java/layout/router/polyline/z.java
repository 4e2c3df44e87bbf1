package layout.router.polyline;

/**
 * A candidate path of the search: its last grid edge and its cost.
 */
final class z {
    private final be last;
    private final double cost;

    z(be last, double cost) {
        this.last = last;
        this.cost = cost;
    }

    /** The grid point the path reaches. */
    Object b() {
        return last.i;
    }

    double l() {
        return cost;
    }

    be a() {
        return last;
    }
}
