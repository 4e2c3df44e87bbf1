package layout.router.polyline;

/**
 * Keys of the lists a grid point (ax) holds: d the nodes whose interior holds it, h the nodes on
 * whose border it lies.
 */
final class K {
    static final Object d = "K.INSIDE";
    static final Object h = "K.BORDER";

    private K() {
    }
}
