package layout.router.polyline;

/**
 * Marker parameter of a package constructor.
 */
final class bI {
}
