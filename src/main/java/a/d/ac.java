package a.d;

/**
 * A side of a node: d is west (bit 1), a_3 east (2), b north (4), c south (8).
 */
public final class ac {
   public static final ac d = new ac(1);
   public static final ac a_3 = new ac(2);
   public static final ac b = new ac(4);
   public static final ac c = new ac(8);

   private final int bit;

   private ac(int bit) {
      this.bit = bit;
   }

   public int b() {
      return bit;
   }

   /**
    * The side of a single bit, or null.
    */
   public static ac a(int bit) {
      return bit == 1 ? d : bit == 2 ? a_3 : bit == 4 ? b : bit == 8 ? c : null;
   }
}
