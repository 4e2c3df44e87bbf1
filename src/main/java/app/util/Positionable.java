package app.util;

/**
 * Something that can be placed.
 */
public interface Positionable {
}
