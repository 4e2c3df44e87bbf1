package layout.router.polyline;

/**
 * An interval from lo to hi on the line at fixed: along x (horizontal) or along y.
 */
final class ah {
    final double lo;
    final double hi;
    final double fixed;
    final boolean horizontal;

    ah(double lo, double hi, double fixed, boolean horizontal) {
        this.lo = lo;
        this.hi = hi;
        this.fixed = fixed;
        this.horizontal = horizontal;
    }

    /** True if this interval covers the other one. */
    boolean b(ah o) {
        return o != null && horizontal == o.horizontal && fixed == o.fixed && lo <= o.lo && o.hi <= hi;
    }
}
