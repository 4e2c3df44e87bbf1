package layout.router.polyline;

/**
 * The routing priority of an edge: higher ones are routed first.
 */
public final class C {
    private final int priority;

    public C(int priority) {
        this.priority = priority;
    }

    public int a() {
        return priority;
    }
}
