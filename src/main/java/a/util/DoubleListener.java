package a.util;

/**
 * Told of a double value as it changes and when it is committed.
 */
public interface DoubleListener {
   void valueChanged(double value);

   void valueCommitted(double value);
}
