package a.util;

/**
 * Decides which items pass.
 */
public interface ObjectFilter {
   boolean accept(Object item);
}
