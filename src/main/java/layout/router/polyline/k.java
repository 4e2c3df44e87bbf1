package layout.router.polyline;

/**
 * Provider installed under a.d.A.b while bundles are routed (see bv).
 */
final class k extends bv {
    k(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedSourceValues(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedTargetValues(router);
    }
}
