package app.layout;

import app.geom.Rect;

/**
 * The box of a label and the model parameter that places it.
 */
public interface LabelLayout {
   Rect getBox();

   Object getModelParameter();
}
