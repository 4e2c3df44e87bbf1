/*
 * Adapts a FeatureLayer to Drawable, painting it even while hidden and reporting its bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A Drawable view of a FeatureLayer.
 */
final class LayerDrawable implements Drawable {
    private final FeatureLayer layer;
    private final Rectangle bounds;

    LayerDrawable(FeatureLayer layer) {
        this.layer = layer;
        this.bounds = new Rectangle();
    }

    public void paintOutline(Graphics2D g) {
        boolean wasVisible = layer.isVisible();

        // Visibility is forced on only for this call and then restored, leaving the layer's own
        // flag as it was.
        layer.setVisible(true);
        layer.paintOutline(g);
        layer.setVisible(wasVisible);
    }

    public void paint(Graphics2D g) {
        boolean wasVisible = layer.isVisible();

        layer.setVisible(true);
        layer.paint(g);
        layer.setVisible(wasVisible);
    }

    public Rectangle getBounds() {
        // One Rectangle is reset and returned on every call; negative size marks it empty before
        // calculateBounds fills it.
        bounds.width = -1;
        bounds.height = -1;

        layer.calculateBounds(bounds);

        return bounds;
    }


}
