package a.j;

/**
 * A component of a generic realizer configuration, found there by this type.
 */
public interface cA {
}
