package a.f;

import java.util.ArrayList;

/**
 * A list of objects.
 */
public class n extends ArrayList {
   /**
    * Appends all elements of the given list.
    */
   public void a(n list) {
      addAll(list);
   }
}
