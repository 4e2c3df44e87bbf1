package layout.router.polyline;

/**
 * Shared constants of the router: the debug switch (off) and the key of the edge-to-bundle map.
 */
final class aA {
    static final boolean w = false;
    static final Object E = "aA.EDGE_BUNDLE";

    private aA() {
    }
}
