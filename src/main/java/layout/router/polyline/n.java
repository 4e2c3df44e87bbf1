package layout.router.polyline;

/**
 * Provider installed under a.d.ax.c while bundles are routed (see bv).
 */
final class n extends bv {
    n(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedTargetPortConstraints(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedSourcePortConstraints(router);
    }
}
