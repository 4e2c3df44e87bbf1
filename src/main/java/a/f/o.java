package a.f;

/**
 * A list of edges.
 */
public class o extends n {
   public I b_4() {
      return new I(this);
   }
}
