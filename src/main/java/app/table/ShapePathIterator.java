/*
 * Walks a linked chain of PathSource nodes as a PathIterator: currentSegment asks the current node
 * to write its segment through the stored transform, and next follows each node's next link.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class ShapePathIterator
implements PathIterator {
    private PathSource shape;
    private final AffineTransform transform;
    private final int windingRule;

    ShapePathIterator(PathSource shape, AffineTransform transform, int windingRule) {
        this.shape = shape;
        this.transform = transform;
        this.windingRule = windingRule;
    }

    public int currentSegment(float[] coords) {
        return this.shape.segment(coords, this.transform);
    }

    public int currentSegment(double[] coords) {
        return this.shape.segment(coords, this.transform);
    }

    public int getWindingRule() {
        return this.windingRule;
    }

    /**
     * True once next has stepped past the last node, whose next field is null.
     */
    public boolean isDone() {
        return this.shape == null;
    }

    public void next() {
        this.shape = this.shape.next;
    }
}
