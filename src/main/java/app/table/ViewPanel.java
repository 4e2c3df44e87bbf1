/*
 * Shows a graph and repaints when the graph reports "updateViews". setGraph fires a "graph"
 * property change, which the handler registered in the constructor receives. It then attaches a
 * fresh listener to the new graph.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * A panel that shows a graph and refreshes when the graph updates its views; a replaced graph is
 * let go.
 */
public class ViewPanel extends JPanel {
   private GraphHolder graph;
   private PropertyChangeListener graphListener;

   public ViewPanel() {
      addPropertyChangeListener("graph", new PropertyChangeHandler(this));
   }

   public void setGraph(GraphHolder graph) {
      // Returning early on the same graph avoids a second listener and an empty event.
      if (graph == this.graph) {
         return;
      }
      GraphHolder old = this.graph;
      this.graph = graph;
      firePropertyChange("graph", old, graph);
      if (graph == null) {
         return;
      }
      graphListener = new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent event) {
            if ("updateViews".equals(event.getPropertyName())) {
               refresh();
            }
         }
      };
      graph.addListener(graphListener);
   }

   /**
    * These accessors let package classes read and replace the listener on the panel.
    */
   static PropertyChangeListener getGraphListener(ViewPanel view) {
      return view.graphListener;
   }

   static void setGraphListener(ViewPanel view, PropertyChangeListener listener) {
      view.graphListener = listener;
   }

   void refresh() {
      repaint();
   }
}
