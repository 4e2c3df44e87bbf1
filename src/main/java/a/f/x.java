package a.f;

import java.util.ArrayList;

/**
 * A node with its outgoing and incoming edges.
 */
public class x {
   final ArrayList out = new ArrayList();
   final ArrayList in = new ArrayList();

   public I i() {
      return new I(out);
   }

   public I m() {
      return new I(in);
   }
}
