package layout.router.polyline;

/**
 * Provider that PortBundleRouter installs for a pair of end keys: for an edge it reversed, the
 * value saved under the other end's key, else the value saved under its own.
 */
abstract class bv implements a.f.m {
    final PortBundleRouter router;

    bv(PortBundleRouter router) {
        this.router = router;
    }

    public Object get(Object edge) {
        a.f.m saved = PortBundleRouter.getRouteFlags(router).getBool(edge) ? other() : own();
        return saved == null ? null : saved.get(edge);
    }

    abstract a.f.m own();

    abstract a.f.m other();
}
