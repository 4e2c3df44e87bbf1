package a.j;

import app.table.GenericNodeRealizer;

/**
 * The listener component of a generic realizer configuration, told when a realizer is given the
 * configuration, before it is applied.
 */
public interface ho {
   void configurationApplied(GenericNodeRealizer realizer);
}
