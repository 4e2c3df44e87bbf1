/*
 * Holds, in final fields, an owner object with a start index and an end index, which are read back
 * through static accessors that take the range as an argument. The four-argument constructor
 * delegates to the private one.
 */
package layout.router.polyline;

class IndexRange {
    private final a.d.c.f owner;
    
    private final int startIndex;
    private final int endIndex;
    
    private IndexRange(final a.d.c.f owner, final int startIndex, final int endIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    IndexRange(final a.d.c.f owner, final int startIndex, final int endIndex, final bI marker) {
        this(owner, startIndex, endIndex);
    }

    static a.d.c.f getOwner(IndexRange range) {
        return range.owner;
    }

    static int getEndIndex(IndexRange range) {
        return range.endIndex;
    }

    static int getStartIndex(IndexRange range) {
        return range.startIndex;
    }
}
