package layout.router.polyline;

import java.awt.geom.Rectangle2D;

/**
 * Geometry of an edge end: the node's box and the given end point.
 */
final class E {
    private final Rectangle2D box;
    private final a.h.t point;

    E(Rectangle2D box, a.h.t point) {
        this.box = box;
        this.point = point;
    }

    double j() {
        return box.getMinX();
    }

    double b() {
        return box.getMaxX();
    }

    double n() {
        return box.getMinY();
    }

    double m() {
        return box.getMaxY();
    }

    /** The whole side. */
    ah a(J side) {
        return side.y == 0 ? new ah(n(), m(), side.x < 0 ? j() : b(), false) : new ah(j(), b(), side.y < 0 ? n() : m(), true);
    }

    /** The given end point, relative to the box centre if asked. */
    a.h.t a(a.d.ax constraint, boolean relative) {
        return relative ? new a.h.t(point.a() - box.getCenterX(), point.b() - box.getCenterY()) : point;
    }
}
