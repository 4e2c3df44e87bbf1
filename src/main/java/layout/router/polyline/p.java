package layout.router.polyline;

/**
 * Provider installed under a.d.A.d while bundles are routed (see bv).
 */
final class p extends bv {
    p(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedTargetGroups(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedSourceGroups(router);
    }
}
