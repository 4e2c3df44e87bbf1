package app.table;

/**
 * Key helper of the hidden strings: plain deterministic mixing of long values. It decodes nothing.
 */
public final class Chunk {
   private final long state;

   private Chunk(long state) {
      this.state = state;
   }

   public static Chunk lookup(long first, long second, Object salt) {
      return new Chunk(scramble(first * 31 + scramble(second)));
   }

   public long derive(long value) {
      return scramble(state ^ value);
   }

   static long scramble(long value) {
      value = (value ^ (value >>> 33)) * 0xff51afd7ed558ccdL;
      value = (value ^ (value >>> 33)) * 0xc4ceb9fe1a85ec53L;
      return value ^ (value >>> 33);
   }
}
