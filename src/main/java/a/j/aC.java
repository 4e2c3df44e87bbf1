package a.j;

import app.table.Painter;

/**
 * The painter component of a generic realizer configuration.
 */
public interface aC extends Painter {
}
