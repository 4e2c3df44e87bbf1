package app.table;

import a.graph.Node;
import a.j.hierarchy.Hierarchy;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 * An action on a graph, with a name and an optional fixed target element.
 */
public abstract class GraphAction extends AbstractAction {
   private final DrawableNode target;

   protected GraphAction(String name, DrawableNode target) {
      super(name);
      this.target = target;
   }

   /**
    * The fixed target, or else the element that is the event's source; null if there is none.
    */
   protected DrawableNode getTarget(ActionEvent e) {
      if (target != null) {
         return target;
      }
      return e.getSource() instanceof DrawableNode ? (DrawableNode) e.getSource() : null;
   }

   /**
    * The hierarchy of the graph, or null if it has none.
    */
   protected Hierarchy getHierarchy(GraphHolder graph) {
      return graph.getHierarchy();
   }

   /**
    * Whether the selection from before the action is set again afterwards; true.
    */
   protected boolean isRestoreSelection() {
      return true;
   }

   /**
    * Called before the node is changed. Does nothing.
    */
   protected void beforeChange(Node node, GraphHolder graph) {
   }

   /**
    * Called after the node was changed. Does nothing.
    */
   protected void afterChange(Node node, GraphHolder graph) {
   }
}
