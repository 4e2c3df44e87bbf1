package app.base;

/**
 * A collection that items can be added to.
 */
public interface ItemCollection {
   boolean add(Object item);
}
