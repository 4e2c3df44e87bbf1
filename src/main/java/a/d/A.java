package a.d;

/**
 * Data provider keys for values of edge ends: a_3 and d the source and target group values that
 * bundle edges, b and c further source and target values that routing keeps with their ends.
 */
public final class A {
   public static final Object a_3 = "A.SOURCE_GROUP";
   public static final Object d = "A.TARGET_GROUP";
   public static final Object b = "A.SOURCE_VALUE";
   public static final Object c = "A.TARGET_VALUE";

   private A() {
   }
}
