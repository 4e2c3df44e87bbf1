package app.table;

/**
 * Marker parameter of a package constructor.
 */
final class DropControllerAccess {
}
