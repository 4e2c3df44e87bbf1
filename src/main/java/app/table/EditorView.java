package app.table;

import a.graph.Node;
import a.graph.NodeCursor;
import app.geom.Rect;
import java.awt.Point;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

/**
 * A view of a graph edited by clicks: a click is kept pending and applied shortly after on the event
 * thread to the node or label hit, as the edit mode says.
 */
public class EditorView {
   private final GraphHolder graph;
   private final EditModel model;
   private final Timer clickTimer;
   private Point pendingClick;

   public EditorView(GraphHolder graph, int mode) {
      this.graph = graph;
      this.model = new EditModel(mode);
      this.clickTimer = new Timer(200, new LabelEditDispatcher(this));
      this.clickTimer.setRepeats(false);
   }

   /**
    * Keeps the click at the point pending and (re)starts the timer that applies it.
    */
   public void click(int x, int y) {
      pendingClick = new Point(x, y);
      clickTimer.restart();
   }

   static Point getPendingClick(EditorView view) {
      return view.pendingClick;
   }

   static void setPendingClick(EditorView view, Point click) {
      view.pendingClick = click;
   }

   static EditModel getEditModel(EditorView view) {
      return view.model;
   }

   /**
    * The last node in node order whose realizer contains the point, and the last label there.
    */
   Shape hitAt(double x, double y) {
      Node node = null;
      Label label = null;
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         FeatureLayer layer = graph.getLayer(nodes.node());
         if (layer.contains(x, y)) {
            node = nodes.node();
         }
         for (int i = 0; i < layer.labelCount(); i++) {
            Rect box = layer.getLabel(i).getBox();
            if (x >= box.getX() && x <= box.getX() + box.getWidth() && y >= box.getY() && y <= box.getY() + box.getHeight()) {
               label = layer.getLabel(i);
            }
         }
      }
      return new Shape(node, label);
   }

   /**
    * The edit mode (1 edits nodes, 2 labels) and the selected nodes and labels; an update refreshes
    * the graph's views.
    */
   public class EditModel {
      int mode;
      private final Set nodes = new HashSet();
      private final Set labels = new HashSet();

      EditModel(int mode) {
         this.mode = mode;
      }

      public boolean isSelected(Object item) {
         return nodes.contains(item) || labels.contains(item);
      }

      public void clearNodeSelection() {
         nodes.clear();
      }

      public void selectNode(Node node) {
         nodes.add(node);
      }

      public void clearLabelSelection() {
         labels.clear();
      }

      public void selectLabel(Label label) {
         labels.add(label);
      }

      public void update() {
         graph.updateViews();
      }
   }
}
