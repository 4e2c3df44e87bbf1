package layout.router.polyline;

/**
 * Edge layout descriptor: the distance between the routes of a bundle at the edge's source end
 * (e()) and at its target end (g()).
 */
public class a6 {
    private final double source;
    private final double target;

    public a6(double source, double target) {
        this.source = source;
        this.target = target;
    }

    public double e() {
        return source;
    }

    public double g() {
        return target;
    }
}
