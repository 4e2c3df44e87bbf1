/*
 * Checks small view helpers: click selection in the editor view, an auto-repeating action
 * component, listener hand-over in ViewPanel and Plot, an inline cell editor, text-only drag and
 * drop, segment painting, undoable removal, a coalescing update source and a few value classes.
 * Several effects arrive later on the Swing event thread, so tests poll with waitFor or flush the
 * queue with invokeAndWait before asserting.
 */
package app.table;

import static app.table.AnimationTest.waitFor;
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import a.geom.Bounds;
import a.graph.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.*;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.junit.Test;

public class ViewHelpersTest {
   private final StringBuilder log = new StringBuilder();

   @Test
   public void clickSelectsOnlyTheHitNodeOrLabelOnce() throws Exception {
      GraphHolder g = new GraphHolder();
      Node a = g.createNode();
      Node b = g.createNode();
      // b spans (50,0) to (80,30), so the click at (60,10) hits b; the label sits at (50,40) with
      // size 10×10, so (55,45) hits only the label.
      g.getLayer(b).setFrame(50, 0, 30, 30);
      Label label = new Label("b", 10, 10);
      g.getLayer(b).addLabel(label);
      label.setLocation(50, 40);
      AtomicInteger updates = new AtomicInteger();
      g.addListener(e -> updates.incrementAndGet());
      EditorView view = new EditorView(g, 1);
      EditorView.EditModel m = EditorView.getEditModel(view);
      m.selectNode(a);
      m.selectLabel(label);
      view.click(60, 10);
      // Selection is applied after the click returns, so the test waits for the single graph
      // update.
      waitFor(() -> updates.get() == 1);
      // After the click, b and the label are selected and a is not.
      assertTrue(m.isSelected(b) && m.isSelected(label) && !m.isSelected(a));

      view = new EditorView(g, 2);
      m = EditorView.getEditModel(view);
      view.click(55, 45);
      view.click(55, 45);
      waitFor(() -> updates.get() == 2);
      // The pause catches a late second update; two clicks on the label in this view yield only
      // one.
      Thread.sleep(300);
      assertEquals(2, updates.get());
      assertTrue(m.isSelected(label) && !m.isSelected(b));
   }

   /**
    * Sends a synthetic event at (1,1) with click count 1 straight to the component, bypassing the
    * event queue.
    */
   private static void mouse(JComponent c, int id) {
      c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false));
   }

   @Test
   public void actionRunsOncePerClickAndRepeatsWhileHeld() throws Exception {
      AtomicInteger runs = new AtomicInteger();
      Action action = new AbstractAction() {
         public void actionPerformed(ActionEvent e) { runs.incrementAndGet(); }
      };
      RepeatingComponent c = new RepeatingComponent(action);
      // A click runs the action once; a press with 5 ms delays repeats it until release, and after
      // release plus a flushed event queue the count stays fixed for 100 ms.
      mouse(c, MOUSE_CLICKED);
      assertEquals(1, runs.get());
      c.putClientProperty(RepeatingComponent.REPEAT_DELAY, 5);
      c.putClientProperty(RepeatingComponent.INITIAL_DELAY, 5);
      mouse(c, MOUSE_PRESSED);
      waitFor(() -> runs.get() >= 5);
      mouse(c, MOUSE_RELEASED);
      SwingUtilities.invokeAndWait(() -> { });
      int n = runs.get();
      Thread.sleep(100);
      assertTrue(n >= 5 && runs.get() == n);

      c = new RepeatingComponent(action);
      // The string "5" is not taken as a delay; the timer ends up at 60 ms.
      c.putClientProperty(RepeatingComponent.REPEAT_DELAY, "5");
      mouse(c, MOUSE_PRESSED);
      mouse(c, MOUSE_RELEASED);
      assertEquals(60, ((AutoRepeatHandler) c.getMouseListeners()[0]).delayTimer.getDelay());
   }

   @Test
   public void ownersReachTheirListeners() {
      int[] refreshed = {0};
      ViewPanel panel = new ViewPanel() {
         void refresh() { refreshed[0]++; }
      };
      GraphHolder g1 = new GraphHolder(), g2 = new GraphHolder();
      // After both set calls, one update of g1 and the switch to g2, the count is 3; of the next
      // two updates only one refreshes, and after setGraph(null) g2's update adds none.
      panel.setGraph(g1);
      panel.setGraph(g1);
      g1.updateViews();
      panel.setGraph(g2);
      assertEquals(3, refreshed[0]);
      g1.updateViews();
      g2.updateViews();
      assertEquals(4, refreshed[0]);
      panel.setGraph(null);
      g2.updateViews();
      assertEquals(5, refreshed[0]);

      Plot plot = new Plot();
      Handler h1 = new Handler(), h2 = new Handler();
      // While h1 drags it stays the current handler; beginDrag(h2) replaces it, a change event
      // from a handler no longer dragging clears the current one, and both handlers end with no
      // listeners.
      plot.beginDrag(h1);
      h1.fire();
      assertSame(h1, Plot.getHandler(plot));
      plot.beginDrag(h2);
      h1.dragging = false;
      h1.fire();
      assertSame(h2, Plot.getHandler(plot));
      h2.dragging = false;
      h2.fire();
      assertNull(Plot.getHandler(plot));
      assertTrue(h1.listeners.isEmpty() && h2.listeners.isEmpty());

      DefaultCellEditor cell = new DefaultCellEditor(new JTextField());
      InlineEditor editor = new InlineEditor(cell);
      Value value = new Value("old");
      editor.edit(value);
      ((JTextField) cell.getComponent()).setText("new");
      // Cancelling leaves the value at "old"; stopping writes the field's "new" text into it.
      cell.cancelCellEditing();
      assertEquals("old", value.getText());
      editor.edit(value);
      cell.stopCellEditing();
      assertEquals("new", value.getText());

      // A new FilterOwner's filter rejects "x".
      assertFalse(new FilterOwner().getFilter().accept("x"));
   }

   /**
    * fire walks a copy of the listener list, so a listener may remove itself while being notified.
    */
   static class Handler implements PortHandler {
      boolean dragging = true;
      final List listeners = new ArrayList();
      void fire() {
         for (Object l : listeners.toArray()) ((ChangeListener) l).stateChanged(new ChangeEvent(this));
      }
      public boolean isActive() { return dragging; }
      public boolean isTargetOf(PointerEvent p) { return false; }
      public boolean isDragging() { return dragging; }
      public void cancel() { }
      public void setTarget(PointerEvent p) { }
      public void begin() { }
      public void addChangeListener(ChangeListener l) { listeners.add(l); }
      public void removeChangeListener(ChangeListener l) { listeners.remove(l); }
   }

   // headless AWT makes no drop target, so one is allocated
   private static DropTargetContext context() throws Exception {
      // Reads the Unsafe singleton from its private field, allocates a DropTargetContext without
      // running a constructor and stores an equally unconstructed DropTarget into its dropTarget
      // field.
      Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
      f.setAccessible(true);
      sun.misc.Unsafe u = (sun.misc.Unsafe) f.get(null);
      Class c = DropTargetContext.class;
      Object dtc = u.allocateInstance(c);
      u.putObject(dtc, u.objectFieldOffset(c.getDeclaredField("dropTarget")), u.allocateInstance(DropTarget.class));
      return (DropTargetContext) dtc;
   }

   @Test
   public void onlyTextIsTakenByDragAndDrop() throws Exception {
      DropHandler h = new DropController().getDropHandler();
      // String data is accepted on drag, completes the drop with true and returns "text"; a file
      // list is rejected on drag and drop, and drop returns null.
      for (DataFlavor offered : new DataFlavor[] {DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor}) {
         h.drag(new DropTargetDragEvent(context(), new Point(), 1, 1) {
            public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(offered); }
            public void acceptDrag(int action) { log.append("accept "); }
            public void rejectDrag() { log.append("reject "); }
         });
         log.append(h.drop(new DropTargetDropEvent(context(), new Point(), 1, 1) {
            public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(offered); }
            public Transferable getTransferable() { return new StringSelection("text"); }
            public void rejectDrop() { log.append("reject "); }
            public void dropComplete(boolean ok) { log.append(ok + " "); }
         })).append(' ');
      }
      assertEquals("accept true text reject reject null ", log.toString());
   }

   @Test
   public void segmentsAreDrawnOntoTheGraphics() {
      BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.WHITE);
      // The white polyline runs (2,2)→(17,2)→(17,17); the AND of two pixels is -1 only if both are
      // white, and the untouched interior (10,10) stays opaque black.
      new SegmentPainter().paint(g, Arrays.asList(new Point(2, 2), new Point(17, 2), new Point(17, 17)));
      assertEquals(-1, image.getRGB(10, 2) & image.getRGB(17, 10));
      assertEquals(0xff000000, image.getRGB(10, 10));
   }

   @Test
   public void removalIsUndoneAndRedone() {
      ItemWrapper w = new ItemWrapper("item");
      List container = new ArrayList(Collections.singleton(w));
      TwoWayAction undo = new WrapperOwner(container, new WrapperOwner.Listener() {
         public void afterRemove(ItemWrapper x) { log.append("removed " + container.contains(x)); }
         public void beforeAdd(ItemWrapper x) { log.append(" adding " + container.contains(x) + " "); }
      }).remove(w);
      undo.backward();
      assertEquals(Arrays.asList(w), container);
      undo.forward();
      assertTrue(container.isEmpty());
      assertEquals("removed false adding false removed false", log.toString());
      // A null listener is allowed, and undo still restores the item.
      new WrapperOwner(container, null).remove(w).backward();
      assertEquals(1, container.size());
   }

   @Test
   public void pendingChangeAppliedThenRefresh() throws Exception {
      UpdateSource source = new UpdateSource("v", new UpdateSource.Receiver() {
         public void apply(Object value, Object change) { log.append("apply " + value + change); }
         public void refresh(Object value) { log.append(" refresh " + value); }
      });
      // Two changes in one event-thread task are merged: one apply with the latest change "2",
      // followed by two refreshes of the value.
      SwingUtilities.invokeAndWait(() -> {
         source.change("1");
         source.change("2");
      });
      SwingUtilities.invokeAndWait(() -> { });
      assertEquals("apply v2 refresh v refresh v", log.toString());
   }

   @Test
   public void smallPieces() {
      CoordinatePair pair = new CoordinatePair(new Bounds(0, 0, 10, 10), 1, 2);
      // Starting from (1,2), mode 0 takes only y from the second argument (6), mode 2 changes
      // nothing, and mode 1 takes only x from the first (7).
      pair.updateAxis(5, 6, (byte) 0);
      pair.updateAxis(9, 9, (byte) 2);
      assertEquals("1.0 6.0", pair.xAxis.getValue() + " " + pair.yAxis.getValue());
      pair.updateAxis(7, 8, (byte) 1);
      assertEquals("7.0 6.0", pair.xAxis.getValue() + " " + pair.yAxis.getValue());

      Iterator it = new SingleValueIterator(null);
      // The value is yielded once even when it is null, then next throws NoSuchElementException.
      assertTrue(it.hasNext() && it.next() == null && !it.hasNext());
      assertThrows(NoSuchElementException.class, it::next);
      // The no-op listener must accept both calls without throwing.
      new NoOpDoubleListener().valueChanged(1);
      new NoOpDoubleListener().valueCommitted(1);
   }
}
