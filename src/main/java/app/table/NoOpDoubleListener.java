/*
 * Double listener that ignores both value changes and value commits.
 */
package app.table;

import a.util.DoubleListener;

class NoOpDoubleListener implements DoubleListener {
   public void valueChanged(double value) {
   }

   public void valueCommitted(double value) {
   }
}
