package app.engine;

/**
 * The side constraint of one edge end: the side of its node it must leave from (NORTH 1, SOUTH 2,
 * EAST 4, WEST 8, or ANY_SIDE 0) and whether the end is fixed.
 */
public final class PortSides {
   public static final byte ANY_SIDE = 0;
   public static final byte NORTH = 1;
   public static final byte SOUTH = 2;
   public static final byte EAST = 4;
   public static final byte WEST = 8;

   private final byte side;
   private final boolean fixed;

   private PortSides(byte side, boolean fixed) {
      this.side = side;
      this.fixed = fixed;
   }

   public static PortSides create(byte side, boolean fixed) {
      return new PortSides(side, fixed);
   }

   public byte getSide() {
      return side;
   }

   public boolean isFixed() {
      return fixed;
   }
}
