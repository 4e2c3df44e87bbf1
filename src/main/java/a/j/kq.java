package a.j;

import app.table.Painter;

/**
 * The handle painter component of a generic realizer configuration.
 */
public interface kq extends Painter {
}
