package app.table;

import a.j.*;

/**
 * A named configuration of a generic realizer: one component per component type, any of them
 * may be null.
 */
final class RealizerConfiguration {
   final String name;
   aC painter;
   jH portModel;
   ea edgeStyle;
   kq handlePainter;
   j9 containsTest;
   jl intersectionTest;
   g9 arrowModel;
   iG fillStyle;
   cA borderStyle;
   iq lineStyle;
   gj sizeModel;
   a.j.b.Z nodeModel;
   bE textStyle;
   ho listener;
   bs positionModel;
   k2 colorModel;
   lC elementResolver;

   RealizerConfiguration(String name) {
      this.name = name;
   }
}
