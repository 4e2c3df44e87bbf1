/*
 * Builds the port candidates for one port constraint. The candidates and sides arrays are parallel
 * and always the same length, sides[i] belonging to candidates[i].
 */
package layout.router.polyline;

class PortCandidates
{
    ah[] candidates;
    a.d.ac[] sides;

    private final aa owner;

    /**
     * A direction of 255 creates four candidates, for bits 1, 2, 4 and 8, each paired with its
     * side. Any other value creates one candidate, with its side taken from the constraint.
     * Geometry is fetched only when e() is true.
     */
    PortCandidates(final aa owner, final a.d.ax constraint, final E provider) {
        this.owner = owner;

        // Geometry stays null when e() is false; createCandidate reads it only when keepEndpoint
        // is true, which is that same e() value.
        a.h.t geometry = null;
        if (constraint.e()) {
            geometry = provider.a(constraint, false);
        }

        if (constraint.f() == 255) {
            candidates = new ah[4];
            sides = new a.d.ac[4];

            candidates[0] = createCandidate(1, constraint.e(), geometry);
            sides[0] = a.d.ac.d;

            candidates[1] = createCandidate(2, constraint.e(), geometry);
            sides[1] = a.d.ac.a_3;

            candidates[2] = createCandidate(4, constraint.e(), geometry);
            sides[2] = a.d.ac.b;

            candidates[3] = createCandidate(8, constraint.e(), geometry);
            sides[3] = a.d.ac.c;
            
            if(!aA.w) {
                return;
            }
        }
        // A direction other than 1, 2, 4, 8 or 255, such as 3, yields a one-element array that
        // holds null.
        candidates = new ah[]{createCandidate(constraint.f(), constraint.e(), geometry)};
        sides = new a.d.ac[]{aa.b(constraint.c().b())};
    }

    /**
     * With keepEndpoint, it builds an ah fixed at one geometry point: b() for directions 1 and 2
     * and a() for 4 and 8, with a value taken from the owner for each direction and a last flag
     * that is true only for 4 and 8. Otherwise it returns the owner's candidate for the matching J
     * constant.
     */
    private ah createCandidate(final int direction, final boolean keepEndpoint, final a.h.t geometry) {

        if (keepEndpoint) {
            if (direction == 1) {
                return new ah(geometry.b(), geometry.b(), aa.a(owner).j(), false);
            } else if (direction == 2) {
                return new ah(geometry.b(), geometry.b(), aa.a(owner).b(), false);
            } else if (direction == 4) {
                return new ah(geometry.a(), geometry.a(), aa.a(owner).n(), true);
            } else if (direction == 8) {
                return new ah(geometry.a(), geometry.a(), aa.a(owner).m(), true);
            }
        } else {
            if (direction == 1) {
                return aa.a(owner).a(J.c);
            } else if (direction == 2) {
                return aa.a(owner).a(J.d);
            } else if (direction == 4) {
                return aa.a(owner).a(J.a_3);
            } else if (direction == 8) {
                return aa.a(owner).a(J.b);
            }
        }
        return null;
    }
}
