package layout.router.polyline;

/**
 * A route's part in one grid edge: the interval allocated to it there.
 */
final class d {
    private final ah allocation;

    d(ah allocation) {
        this.allocation = allocation;
    }

    ah p() {
        return allocation;
    }
}
