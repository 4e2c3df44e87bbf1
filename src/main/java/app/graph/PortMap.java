package app.graph;

/**
 * A data provider whose value per edge can be set.
 */
public interface PortMap extends Attachable {
   void set(Object port, Object value);

   /**
    * Drops every entry.
    */
   void clear();
}
