package app.table;

/**
 * Key helper of the hidden strings: plain deterministic mixing of long values. It decodes nothing.
 */
public final class KeyNode {
   private final long state;

   private KeyNode(long state) {
      this.state = state;
   }

   public static KeyNode join(long first, long second, Object salt) {
      return new KeyNode(Chunk.lookup(first, second, salt).derive(0L));
   }

   public static KeyNode create(long first, long second, Object salt) {
      return join(first, second, salt);
   }

   public long mix(long value) {
      return Chunk.scramble(state ^ value);
   }

   public long derive(long value) {
      return mix(value);
   }
}
