package app.layout;

import app.base.ItemList;
import app.geom.OrientedRect;
import app.geom.Size;

/**
 * Places the labels of a node: model parameters for given bounds, bounds for a model parameter,
 * and the candidates a label may take.
 */
public interface LabelModel {
   Object placeLabel(OrientedRect bounds, NodeLayout layer);

   OrientedRect locateLabel(Size size, NodeLayout layer, Object model);

   ItemList collectPlacements(LabelLayout label, NodeLayout layer);

   Object defaultPlacement();
}
