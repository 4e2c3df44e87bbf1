/*
 * Steps through a node's ports, handing each one that is not a self-loop and whose target is not
 * marked to the layer manager's visit method.
 */
package app.table;

import app.base.Node;
import app.base.Port;
import app.base.PortIterator;

/**
 * Walks the ports of a node and visits them while the manager's queue is empty.
 */
final class FilteredCursor implements FeatureCursor {

    private final LayerManager layerManager;
    private final PortIterator cursor;

    FilteredCursor(LayerManager layerManager, 
            Node n) {
        this.layerManager = layerManager;
        this.cursor = n.ports();
        cursor.toFirst();
    }

    public boolean hasNext() {
        boolean stopEarly = FeatureLayer.stopEarly;

        // The iterator keeps its position across calls, so each call resumes where the last
        // stopped and halts as soon as the manager's queue holds anything.
        for (;;) {
            if (!cursor.ok()
                    || !layerManager.queue.isEmpty()) {
                break;
            } else {
                Port edge = cursor.port();

                if (!edge.isSelfLoop()
                        && !layerManager.marked.get(
                        edge.getTarget().index())) {
                    layerManager.visit(edge);
                }

                cursor.next();
            }

            if (stopEarly) {
                break;
            }
        }

        // True only once every port has been consumed, not while more remain.
        return !cursor.ok();
    }

}
