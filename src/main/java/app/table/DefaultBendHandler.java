package app.table;

/**
 * The bend handler of the DEFAULT handler configuration.
 */
public class DefaultBendHandler implements bF {
}
