package layout.router.polyline;

/**
 * Descriptor of a bundled edge: the given descriptor seen in the edge's routing direction, whose
 * e() is the bundle's distance once the bundle is finalized.
 */
final class aT extends a6 {
    private final PortBundleRouter router;
    private final a.f.w edge;

    aT(PortBundleRouter router, a6 descriptor, a.f.w edge, boolean reversed) {
        super(reversed ? descriptor.g() : descriptor.e(), reversed ? descriptor.e() : descriptor.g());
        this.router = router;
        this.edge = edge;
    }

    public double e() {
        b9 bundle = (b9) router.c().a().c(aA.E).get(edge);
        return b9.a(bundle) ? b9.c(bundle) : super.e();
    }
}
