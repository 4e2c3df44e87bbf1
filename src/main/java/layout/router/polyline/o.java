package layout.router.polyline;

/**
 * Provider installed under a.d.A.a_3 while bundles are routed (see bv).
 */
final class o extends bv {
    o(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedSourceGroups(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedTargetGroups(router);
    }
}
