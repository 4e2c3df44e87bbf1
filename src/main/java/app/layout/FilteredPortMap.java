package app.layout;

import app.graph.PortMap;
import java.util.function.Predicate;

/**
 * A view of a PortMap that stores values only for the edges its filter accepts; reading and
 * clearing go to the wrapped map.
 */
public class FilteredPortMap implements PortMap {
	private final PortMap map;
	private final Predicate filter;

	public FilteredPortMap(PortMap map, Predicate filter) {
		this.map = map;
		this.filter = filter;
	}

	public Object get(Object item) {
		return map.get(item);
	}

	public void set(Object port, Object value) {
		if (filter.test(port))
			map.set(port, value);
	}

	public void clear() {
		map.clear();
	}
}
