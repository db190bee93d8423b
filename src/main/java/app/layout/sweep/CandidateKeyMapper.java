/*
 * Owns a key map from edges to the keys their values are stored under, and the provider that holds
 * those values; CandidateLookup reads both through the static accessors.
 */
package app.layout.sweep;

import b.f.c;
import b.f.h;

import java.util.Map;

class CandidateKeyMapper
{
	private final Map keyMap;
	private final h provider;

	CandidateKeyMapper(Map keyMap, h provider) {
		this.keyMap = keyMap;
		this.provider = provider;
	}

	static Map getKeyMap(CandidateKeyMapper mapper) {
		return mapper.keyMap;
	}

	static h getProvider(CandidateKeyMapper mapper) {
		return mapper.provider;
	}

	/** Whether the edge has a key in the key map. */
	static boolean isMapped(CandidateKeyMapper mapper, c edge, Map keyMap) {
		return keyMap.containsKey(edge);
	}
}
