/*
 * Makes NodeMaps keyed by edges: one over a flag array indexed by the edge's index, one over a
 * java.util.Map.
 */
package app.io;

import app.graph.NodeMap;

import java.util.Map;

public class MapFactory
{
	/**
	 * Reads and writes the caller's array in place, at the position the key's f() gives; each key
	 * must be a b.f.c whose f() lies within the array.
	 */
	public static NodeMap fromArray(final boolean[] values) {
		return new NodeMap() {
			public Object get(Object key) {
				return Boolean.valueOf(getBool(key));
			}

			public boolean getBool(Object key) {
				return values[((b.f.c) key).f()];
			}

			public void set(Object key, Object value) {
				// Any value other than Boolean.TRUE, such as null or the string "true", stores
				// false.
				setBool(key, Boolean.TRUE.equals(value));
			}

			public void setBool(Object key, boolean value) {
				values[((b.f.c) key).f()] = value;
			}
		};
	}

	public static NodeMap fromMap(final Map<Object, Object> map) {
		return new NodeMap() {
			public Object get(Object key) {
				return map.get(key);
			}

			public boolean getBool(Object key) {
				// A missing key or a value that is not Boolean.TRUE reads as false.
				return Boolean.TRUE.equals(map.get(key));
			}

			public void set(Object key, Object value) {
				map.put(key, value);
			}

			public void setBool(Object key, boolean value) {
				map.put(key, Boolean.valueOf(value));
			}
		};
	}
}
