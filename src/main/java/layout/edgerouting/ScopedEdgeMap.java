/*
 * NodeMap that lets through only the edges its filter accepts: it reads and writes those in the
 * wrapped map, and for any other edge reads nothing (null, false) and writes nothing.
 */
package layout.edgerouting;

import app.graph.NodeMap;
import app.io.MapAdapter;

class ScopedEdgeMap implements NodeMap {
	private final NodeMap delegate;
	private final MapAdapter filter;

	ScopedEdgeMap(NodeMap delegate, MapAdapter filter) {
		this.delegate = delegate;
		this.filter = filter;
	}

	public Object get(Object edge) {
		return filter.accepts(edge) ? delegate.get(edge) : null;
	}

	public boolean getBool(Object edge) {
		return filter.accepts(edge) && delegate.getBool(edge);
	}

	public void set(Object edge, Object value) {
		if (filter.accepts(edge)) {
			delegate.set(edge, value);
		}
	}

	public void setBool(Object edge, boolean value) {
		if (filter.accepts(edge)) {
			delegate.setBool(edge, value);
		}
	}
}
