package app.layout;

import app.geom.Point;
import app.geom.Size;

/**
 * A place offered for a label: the top-left corner and size of its box, the model parameter that
 * puts it there, the label, and whether the place counts as inside the label's owner.
 */
public class LabelCandidate {
   private final Point location;
   private final Size size;
   private final Object modelParameter;
   private final LabelLayout label;
   private final boolean internal;

   public LabelCandidate(Point location, Size size, Object modelParameter, LabelLayout label, boolean internal) {
      this.location = location;
      this.size = size;
      this.modelParameter = modelParameter;
      this.label = label;
      this.internal = internal;
   }

   public Point getLocation() {
      return location;
   }

   public Size getSize() {
      return size;
   }

   public Object getModelParameter() {
      return modelParameter;
   }

   public LabelLayout getLabel() {
      return label;
   }
}
