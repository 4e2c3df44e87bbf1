package app.table;

/**
 * A named handler configuration: one component per handler type, any of them may be null.
 */
final class HandlerConfig {
   final String name;
   i0 i0Impl;
   bI bIImpl;
   gS gSImpl;
   dw dwImpl;
   he heImpl;
   iY pathCalculator;
   cw cwImpl;
   j5 j5Impl;
   eP ePImpl;
   dC dCImpl;
   bF bendHandler;
   bS bSImpl;
   jv jvImpl;
   g3 g3Impl;
   bw bwImpl;
   eU eUImpl;

   HandlerConfig(String name) {
      this.name = name;
   }
}
