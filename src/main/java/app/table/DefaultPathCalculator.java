package app.table;

/**
 * The path calculator of the DEFAULT handler configuration.
 */
public class DefaultPathCalculator implements iY {
}
