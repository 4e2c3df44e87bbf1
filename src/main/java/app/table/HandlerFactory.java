package app.table;

/**
 * Simple factory for creating {@link PortHandler} instances.
 */
public interface HandlerFactory {

  /**
   * Creates a handler for the node and point px, py, given the context and source shape.
   */
  PortHandler createHandler(ObjectContext context, DrawableNode node,
                            double px, double py, Shape source);
}
