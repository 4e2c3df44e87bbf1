/*
 * Places a label on one of five sides of a feature in a FeatureLayer and encodes the choice as a
 * LabelPlacement holding the feature's key and a side code. placeLabel picks the side whose label
 * corner lies nearest the given bounds, collectPlacements lists every side as a LabelCandidate,
 * and locateLabel turns a stored placement back into a rectangle. All side positions come from
 * positionFor; when the layer is not a FeatureLayer or no feature matches, the result falls back
 * to ABOVE with no key, or to the layer's center.
 */
package app.table;

import app.base.ItemList;
import app.geom.OrientedRect;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Size;
import app.layout.LabelCandidate;
import app.layout.LabelLayout;
import app.layout.LabelModel;
import app.layout.NodeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class LabelPlacer implements LabelModel {
    /**
     * Side codes stored in a LabelPlacement; any other byte is rejected by positionFor and
     * createPlacement.
     */
    public static final byte ABOVE = 0;
    public static final byte BELOW = 1;
    public static final byte RIGHT = 2;
    public static final byte LEFT = 3;
    public static final byte CENTER = 4;

    /**
     * Order in which sides are tried; in findBestPosition a tie keeps the earlier entry, so ABOVE
     * wins over CENTER at equal distance.
     */
    private static final byte[] POSITIONS = {ABOVE, BELOW, RIGHT, LEFT,
        CENTER};

    /**
     * Gap kept between the feature's bounding box and the label on the four outer sides; CENTER
     * ignores it.
     */
    private final double offset;
    /**
     * When true, candidates come only from the feature the label is already placed on; when false,
     * from every feature of the layer.
     */
    private final boolean wrapLabels;

    public LabelPlacer(double offset) {
        this(offset, true);
    }

    public LabelPlacer(double offset, boolean wrapLabels) {
        this.wrapLabels = wrapLabels;
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }

    public boolean isWrapLabels() {
        return wrapLabels;
    }

    public Object placeLabel(OrientedRect bounds, NodeLayout layer) {
        if (hasNaNBounds(bounds)) {
            throw new IllegalArgumentException("Invalid label bounds: "
                    + bounds);
        }

        final Point center = bounds.getCenter();
        final Size size = bounds.getSize();

        // The oriented rectangle's rotation is ignored: an axis-aligned box of the same size is
        // built around its center, and its top-left corner is compared with each candidate.
        final Rect labelBounds = new Rect(
                center.getX() - size.getWidth()*0.5,
                center.getY() - size.getHeight()*0.5,
                size.getWidth(), 
                size.getHeight());

        return findBestPosition(labelBounds, layer);
    }

    private Object findBestPosition(Rect labelBounds, NodeLayout layer) {
        boolean stopEarly = FeatureLayer.stopEarly;

        double minDistance = Double.POSITIVE_INFINITY;

        LabelPlacement best = null;

        if (layer instanceof FeatureLayer) {
            FeatureLayer featureLayer = (FeatureLayer) layer;

            if (featureLayer.getFeatureCount() > 0) {
                final Point location = labelBounds.getLocation();

                Iterator features = featureLayer.features();
                while (features.hasNext()) {
                    Feature feature = (Feature) features.next();

                    for (int i = 0; i < POSITIONS.length; i++) {
                        byte p = POSITIONS[i];

                        Point position = positionFor(labelBounds, feature, p);

                        double d = Point.distance(location, position);

                        // Only a strictly shorter distance replaces the current best, so the first
                        // feature and side reached win ties.
                        if (minDistance > d) {
                            minDistance = d;
                            best = new LabelPlacement(featureLayer.getKey(feature), p);
                        }

                        if (stopEarly) {
                            break;
                        }
                    }

                    if (stopEarly) {
                        break;
                    }
                }
            }
        }

        // Reached when the layer is not a FeatureLayer or has no features.
        if (best == null) {
            return defaultPlacement();
        }

        return best;
    }

    public Object defaultPlacement() {
        return new LabelPlacement(null, ABOVE);
    }

    public OrientedRect locateLabel(Size size, NodeLayout layer,
            Object model) {
        final Point anchor = computeLabelAnchor(size, layer, model);

        // positionFor yields the label's top-left corner; the anchor passed on is one label height
        // lower at the same x.
        return new OrientedRect(
                new Point(anchor.getX(), anchor.getY() + size.getHeight()),
                size);
    }

    private Point computeLabelAnchor(Size size, NodeLayout layer,
            Object model) {
        if (layer instanceof FeatureLayer) {
            final LabelPlacement placement = toPlacement(model);

            final Feature feature = featureFor((FeatureLayer) layer, model);

            if (feature != null) {
                return positionFor(size, feature, placement.position);
            }
        }

        // Used when the layer is not a FeatureLayer or the placement's key finds no feature.
        return centerOf(size, layer);
    }

    /**
     * Centers the size in the layer: a layer at (100, 50) sized 40 by 20 with a 10 by 6 label
     * gives (115, 57).
     */
    private Point centerOf(Size size, NodeLayout layer) {
        return new Point(
                layer.getX() + (layer.getWidth() - size.width)*0.5,
                layer.getY() + (layer.getHeight() - size.height)*0.5);
    }

    public ItemList collectPlacements(LabelLayout label,
            NodeLayout layer) {
        boolean stopEarly = FeatureLayer.stopEarly;

        final ItemList placements = new ItemList();

        if (layer instanceof FeatureLayer) {
            FeatureLayer featureLayer = (FeatureLayer) layer;

            Iterator cursor = candidateFeatures(label, featureLayer);

            if (cursor.hasNext()) {
                Rect bounds = label.getBox();

                while (cursor.hasNext()) {
                    Feature feature = (Feature) cursor.next();

                    Object key = featureLayer.getKey(feature);

                    for (int i = 0; i < POSITIONS.length; i++) {
                        // Five candidates per feature, one for each side, all sharing the label's
                        // box and the feature's key.
                        placements.add(new LabelCandidate(
                                positionFor(bounds, feature, POSITIONS[i]),
                                bounds,
                                new LabelPlacement(key, POSITIONS[i]),
                                label,
                                true));

                        if (stopEarly) {
                            break;
                        }
                    }

                    if (stopEarly) {
                        break;
                    }
                }
            }
        }

        // Guarantees at least one candidate: the label's box centered in the layer with the
        // default placement.
        if (placements.isEmpty()) {
            Rect bounds = label.getBox();

            placements.add(new LabelCandidate(
                    centerOf(bounds, layer),
                    bounds,
                    defaultPlacement(),
                    label,
                    true));
        }

        return placements;
    }

    private Iterator candidateFeatures(LabelLayout label, FeatureLayer featureLayer) {
        if (featureLayer.getFeatureCount() > 0) {
            // With the flag set, the iterator is empty when the label's model is not a
            // LabelPlacement or its key matches no feature.
            if (isWrapLabels()) {
                if (isPlacement(label.getModelParameter())) {
                    Feature f = featureFor(featureLayer, label.getModelParameter());

                    if (f != null) {
                        ArrayList l = new ArrayList(1);
                        l.add(f);
                        return l.iterator();
                    }
                }
            } else {
                return featureLayer.features();
            }
        }

        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Returns the top-left corner of a label of the given size beside the feature's box. Example:
     * a box at (0, 0) sized 20 by 10, offset 5 and an 8 by 4 label give ABOVE (6, -9), BELOW (6,
     * 15), RIGHT (25, 3), LEFT (-13, 3) and CENTER (6, 3).
     */
    private Point positionFor(Size size, Feature feature, byte side) {
        final Rect bbox = feature.getBounds();

        final double width = bbox.getWidth();
        final double height = bbox.getHeight();

        final double centerX = bbox.getX() + 0.5*width;
        final double centerY = bbox.getY() + 0.5*height;

        switch (side) {
            case ABOVE:
                return new Point(
                        centerX - size.getWidth()*0.5,
                        centerY - height*0.5 - offset - size.getHeight());
            case BELOW:
                return new Point(
                        centerX - size.getWidth()*0.5,
                        centerY + height*0.5 + offset);
            case CENTER:
                return new Point(
                        centerX - size.getWidth()*0.5,
                        centerY - size.getHeight()*0.5);
            case RIGHT:
                return new Point(
                        centerX + width*0.5 + offset,
                        centerY - size.getHeight()*0.5);
            case LEFT:
                return new Point(
                        centerX - width*0.5 - offset - size.getWidth(),
                        centerY - size.getHeight()*0.5);

            default:
                throw new IllegalArgumentException("Invalid position: " + side);
        }
    }

    public static Object createPlacement(Feature feature, byte side) {
        // The side is checked here so a bad code fails at creation rather than when the placement
        // is later resolved.
        switch (side) {
            case ABOVE:
            case BELOW:
            case RIGHT:
            case LEFT:
            case CENTER:
                break;

            default:
                throw new IllegalArgumentException("Invalid position: " + side);
        }

        return new LabelPlacement(Feature.keyOf(feature), side);
    }

    static boolean isPlacement(Object model) {
        return model instanceof LabelPlacement;
    }

    public static byte getSide(Object model) {
        return toPlacement(model).position;
    }

    public static Feature featureOf(Label label) {
        if (isPlacement(label.getModelParameter())) {
            FeatureLayer layer = label.getLayer();

            if (layer != null) {
                return featureFor(layer, label.getModelParameter());
            }
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException through toPlacement when model is not a LabelPlacement.
     */
    public static Feature featureFor(FeatureLayer layer, Object model) {
        return layer.getFeature(toPlacement(model).key);
    }

    public static Collection labelsOf(Feature feature) {
        ArrayList result = new ArrayList(1);

        final FeatureLayer layer = feature.getLayer();

        if (layer != null && layer.getLabelCount() > 0) {
            final Object data = layer.getKey(feature);

            for (int i = 0, count = layer.getLabelCount(); i < count; i++) {
                Label label = layer.getLabel(i);

                if (isPlacement(label.getModelParameter())) {
                    // Keys are matched by reference with ==, so a distinct but equal key object
                    // does not count.
                    if (data == toPlacement(label.getModelParameter()).key) {
                        result.add(label);
                    }
                }
            }
        }

        // Empty when the feature has no layer or the layer has no labels.
        return result;
    }

    static boolean hasNaNBounds(OrientedRect bounds) {
        // True if any of the six components is NaN; placeLabel rejects such bounds.
        return Double.isNaN(bounds.getAnchorX())
                || Double.isNaN(bounds.getAnchorY())
                || Double.isNaN(bounds.getUpX())
                || Double.isNaN(bounds.getUpY())
                || Double.isNaN(bounds.getWidth())
                || Double.isNaN(bounds.getHeight());
    }

    /**
     * Casts to LabelPlacement (checked).
     */
    static LabelPlacement toPlacement(Object model) {
        try {
            // A null model passes this cast and comes back as null; any other type that is not a
            // LabelPlacement becomes an IllegalArgumentException.
            return (LabelPlacement) model;
        } catch (ClassCastException ex) {
            throw new IllegalArgumentException(
                    "Invalid model parameter type.");
        }
    }

    private static final long KEY = KeyNode.join(8141360586164486512L,
          7614990439086377824L,
          null)
          .mix(25703158909684L);
}
