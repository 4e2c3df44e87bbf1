/*
 * Orders objects by descending priority, reading each object's C entry from the given provider and
 * comparing their a() values.
 */
package layout.router.polyline;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    private a.f.m priorities;

    private PriorityComparator(a.f.m _priorities) {
        priorities = _priorities;
    }

    public int compare(Object obj1, Object obj2) {
        int p1 = ((C)priorities.get(obj1)).a();
        int p2 = ((C)priorities.get(obj2)).a();
        // Example: priorities 5 and 2 give -1, so 5 sorts first. Every compared object needs an
        // entry, since the C value is dereferenced without a null check.
        return p1 < p2 ? 1 : p1 > p2 ? -1 : 0;
    }

    PriorityComparator(a.f.m _priorities, f marker) {
        this(_priorities);
    }
}
