package layout.router.polyline;

/**
 * Costs of the path search besides length: a bend, a grid edge already used by another route,
 * and (n()) a grid edge off the route of the bundle being drawn.
 */
final class bu {
    double bend = 30;
    double overlap = 40;
    double offBundle = 20;

    double n() {
        return offBundle;
    }
}
