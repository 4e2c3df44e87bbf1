package layout.router.polyline;

/**
 * A side of a node and the grid direction leading out of it: c west (bit 1), d east (2), a_3
 * north (4), b south (8).
 */
final class J {
    static final J c = new J(1, -1, 0);
    static final J d = new J(2, 1, 0);
    static final J a_3 = new J(4, 0, -1);
    static final J b = new J(8, 0, 1);
    static final J[] v = {c, d, a_3, b};

    final int f;
    final int x;
    final int y;

    private J(int f, int x, int y) {
        this.f = f;
        this.x = x;
        this.y = y;
    }

    static J a(int bit) {
        for (int i = 0; i < v.length; i++) {
            if (v[i].f == bit) {
                return v[i];
            }
        }
        return null;
    }

    /** The opposite direction. */
    J r() {
        return a(f < 4 ? 3 - f : 12 - f);
    }
}
