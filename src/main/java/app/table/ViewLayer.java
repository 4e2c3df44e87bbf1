/*
 * Joins Coordinate and Positionable into one type without adding members.
 */
package app.table;

import app.util.Coordinate;
import app.util.Positionable;

interface ViewLayer extends Coordinate, Positionable {

}
