package app.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SourceChangeListener implements ChangeListener {
    /**
     * Owner.
     */
    private final Plot plot;

    /**
     * Creates a new SourceChangeListener.
     */
    SourceChangeListener(Plot plot) {
        this.plot = plot;
    }

    public void stateChanged(ChangeEvent e) {
        PortHandler edge = (PortHandler) e.getSource();

        // The listener removes itself once dragging ends, so it acts at most once per drag.
        if (!edge.isDragging()) {
            edge.removeChangeListener(this);

            // Notifies only if this edge is still the plot's current handler.
            if (edge == Plot.getHandler(plot)) {
                if (!Plot.getHandler(plot).isDragging()) {
                    plot.handlerReleased();
                }
            }
        }
    }

}
