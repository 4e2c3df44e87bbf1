package a.d;

/**
 * Port constraint of an edge end: the side bit (1, 2, 4, 8, or 255 for any side), and whether
 * it is strong, which keeps the given end point. Providers are registered under u for the
 * source end and c for the target end.
 */
public class ax {
   public static final Object u = "ax.SOURCE_PORT_CONSTRAINT";
   public static final Object c = "ax.TARGET_PORT_CONSTRAINT";

   private final int side;
   private final boolean strong;

   public ax(int side, boolean strong) {
      this.side = side;
      this.strong = strong;
   }

   public boolean e() {
      return strong;
   }

   public int f() {
      return side;
   }

   public ac c() {
      return ac.a(side);
   }
}
