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
        PortHandler handler = (PortHandler) e.getSource();

        // The listener removes itself once dragging ends, so it acts at most once per drag.
        if (!handler.isDragging()) {
            handler.removeChangeListener(this);

            // Notifies only if this handler is still the plot's current handler.
            if (handler == Plot.getHandler(plot)) {
                if (!Plot.getHandler(plot).isDragging()) {
                    plot.handlerReleased();
                }
            }
        }
    }

}
