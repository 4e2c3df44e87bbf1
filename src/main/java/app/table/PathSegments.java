/*
 * Path segments linked both ways that can be counted, copied into double or float arrays, or
 * appended to a GeneralPath.
 */
package app.table;

import java.awt.geom.GeneralPath;

public interface PathSegments {
   int countSegments();

   PathSegments next();

   PathSegments previous();

   int flattenDouble(double[] coords);

   int flattenFloat(float[] coords);

   void appendTo(GeneralPath path);
}
