package layout.router.polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * An edge end: its geometry, its port candidates, and the grid edges that lead out of its node
 * through them.
 */
final class aa {
    private final E geometry;
    private final PortCandidates ports;

    aa(E geometry, a.d.ax constraint) {
        this.geometry = geometry;
        ports = new PortCandidates(this, constraint, geometry);
    }

    static E a(aa owner) {
        return owner.geometry;
    }

    static a.d.ac b(int bit) {
        return a.d.ac.a(bit);
    }

    /** The grid edges from a port point on a candidate outwards. */
    List a(br grid) {
        List result = new ArrayList();
        for (int i = 0; i < ports.candidates.length; i++) {
            J out = J.a(ports.sides[i].b());
            List at = grid.a(ports.candidates[i]);
            for (int j = 0; j < at.size(); j++) {
                ax q = grid.a((ax) at.get(j), out);
                if (q != null && !q.blocked) {
                    result.add(new be((ax) at.get(j), q, out));
                }
            }
        }
        return result;
    }
}
