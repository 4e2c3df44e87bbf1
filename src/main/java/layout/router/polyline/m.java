package layout.router.polyline;

/**
 * Provider installed under a.d.ax.u while bundles are routed (see bv).
 */
final class m extends bv {
    m(PortBundleRouter router) {
        super(router);
    }

    a.f.m own() {
        return PortBundleRouter.getSavedSourcePortConstraints(router);
    }

    a.f.m other() {
        return PortBundleRouter.getSavedTargetPortConstraints(router);
    }
}
