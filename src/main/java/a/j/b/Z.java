package a.j.b;

/**
 * A component of a generic realizer configuration, found there by this type.
 */
public interface Z {
}
