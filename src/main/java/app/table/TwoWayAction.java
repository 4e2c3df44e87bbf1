package app.table;

/**
 * An action that can be done forward (redo) and undone backward.
 */
public interface TwoWayAction {
   void forward();

   void backward();
}
