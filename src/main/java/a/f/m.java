package a.f;

/**
 * Data provider: a value per key object, such as an edge.
 */
public interface m {
   Object get(Object key);
}
