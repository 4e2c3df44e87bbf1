/*
 * Checks a listener that applies "text" change events from a label or value to the graph inside
 * one update, backing up the owning node first. A label gets the new text directly; when a handler
 * is given, the text goes to the handler instead. Nothing happens once the graph or the element is
 * null. The last test checks that BoolAccessor reads and writes graph marks for both nodes and
 * edges.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Edge;
import a.graph.Node;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class TextAndMarkTest {
   private final GraphHolder g = new GraphHolder();
   private final Node n = g.createNode();
   private final List events = new ArrayList();

   /**
    * Logs each graph event as property name plus new value, then sends a text change from "old" to
    * "new" with the element as its source.
    */
   private void edit(WeakPropertyListener listener, Object element) {
      g.addListener(evt -> events.add(evt.getPropertyName() + evt.getNewValue()));
      listener.propertyChange(new PropertyChangeEvent(element, "text", "old", "new"));
   }

   @Test
   public void labelTextSetAndOwnerBackedUpInOneUpdate() {
      Label label = new Label("old", 5, 5);
      g.getLayer(n).addLabel(label);
      edit(new WeakPropertyListener(null, g, label), label);
      assertEquals("new", label.getText());
      // The begin and end events carry a null new value, while the backup carries a list holding
      // the label's owner node.
      assertEquals(Arrays.asList("beginUpdatenull", "backup" + Arrays.asList(n), "endUpdatenull"), events);

      // Without a handler the text is set on the alternative path too.
      label.setText("old");
      // The flag is static, so the finally block resets it and later tests do not inherit it.
      FeatureLayer.alternateFlow = true;
      try {
         edit(new WeakPropertyListener(null, g, label), label);
      } finally {
         FeatureLayer.alternateFlow = false;
      }
      assertEquals("new", label.getText());
   }

   @Test
   public void valueTextHandedToHandler() {
      Value value = new Value("old");
      value.setOwner(n);
      List got = new ArrayList();
      // With a handler, the handler receives "new" and the value's own text stays "old", while the
      // owner backup is still the second event.
      edit(new WeakPropertyListener((e, s) -> got.add(s), g, value), value);
      assertEquals(Arrays.asList("new"), got);
      assertEquals("old", value.getText());
      assertEquals("backup" + Arrays.asList(n), events.get(1));
   }

   @Test
   public void nothingOnceModelOrElementIsGone() {
      Label label = new Label("old", 5, 5);
      // A null graph or a null element leaves the label untouched and emits no events.
      edit(new WeakPropertyListener(null, null, label), label);
      edit(new WeakPropertyListener(null, g, null), label);
      assertEquals("old", label.getText());
      assertTrue(events.isEmpty());
   }

   @Test
   public void boolAccessorReadsAndWritesMarks() {
      Edge e = g.createEdge(n, n);
      BoolAccessor marks = new BoolAccessor(g);
      marks.setBool(n, true);
      marks.setBool(e, true);
      assertTrue(g.isMarked(n));
      assertTrue(marks.getBool(e));
      // Clearing the edge's mark does not touch the node's mark.
      marks.setBool(e, false);
      assertFalse(g.isMarked(e));
      assertTrue(marks.getBool(n));
   }
}
