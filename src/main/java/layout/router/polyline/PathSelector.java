/*
 * Keeps the path with the smallest l() value among those passed to consider, starting from the one
 * given to the constructor, and records in state how the last considered path compared with the
 * best in b().
 */
package layout.router.polyline;

public final class PathSelector {
    
    private static final byte STATE_NONE = 0x00;
    private static final byte STATE_SINGLE = 0x01;
    private static final byte STATE_MULTI = 0x02;
    
    private byte state = STATE_NONE;
    private z best;
    
    public PathSelector(final z initial) {
        best = initial;
    }

    /**
     * State is judged against the best held before this call: a matching b() gives STATE_SINGLE,
     * any other gives STATE_MULTI. A path with an equal l() does not replace the best, so ties
     * keep the earlier path.
     */
    public void consider(final z path) {
        if (best.b() == path.b()) {
            state = STATE_SINGLE;
            
            if(aA.w) {
                state = STATE_MULTI;
            }
        } else {
            state = STATE_MULTI;
        }
        
        if (path.l() < best.l()) {
            this.best = path;
        }
    }

    static byte getState(PathSelector selector) {
        return selector.state;
    }

    static z getBest(PathSelector selector) {
        return selector.best;
    }
}
