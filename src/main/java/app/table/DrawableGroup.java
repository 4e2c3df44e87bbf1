/*
 * Treats a list of Paintable items as one: paint draws them in list order, so later items cover
 * earlier ones, and getBounds merges their rectangles.
 */
package app.table;

import app.base.ItemCursor;
import app.base.ItemList;
import app.geom.GeomUtil;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * DrawableGroup is a group of Paintable instances that are painted as a unit.
 */
class DrawableGroup extends ItemList implements Paintable {
    public void paint(Graphics2D g) {
        boolean stopEarly = FeatureLayer.stopEarly;

        for(ItemCursor i = cursor();
                i.ok();
                i.next())
                {
            Paintable element = (Paintable) i.current();
            element.paint(g);

            if (stopEarly) {
                break;
            }
        }
    }

    public Rectangle getBounds() {
        boolean stopEarly = FeatureLayer.stopEarly;

        Rectangle bounds;
        if (isEmpty()) {
            // An empty group reports negative width and height, which java.awt treats as an empty
            // rectangle.
            bounds = new Rectangle(0, 0, -1, -1);
        } else {
            ItemCursor i = cursor();

            // The second getBounds call on the java.awt.Rectangle yields a new Rectangle, so
            // merging into bounds never alters the first item's own rectangle.
            bounds = ((Paintable) i.current()).getBounds().getBounds();
            i.next();

            while (i.ok()) {
                Rectangle b = ((Paintable) i.current()).getBounds();

                if (stopEarly) {
                    return b;
                }

                // Each later rectangle is combined with the running bounds, which is passed as
                // both an input and the output.
                GeomUtil.union(b, bounds, bounds);
                i.next();

                if (stopEarly) {
                    return bounds;
                }
            }
        }
        return bounds;
    }
}
