package layout.router.polyline;

/**
 * Provider installed under a.d.A.c while bundles are routed (see bv).
 */
final class l extends bv {
    l(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedTargetValues(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedSourceValues(router);
    }
}
