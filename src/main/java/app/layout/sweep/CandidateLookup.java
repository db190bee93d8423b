/*
 * Provider view that redirects edges through the key map.
 */
package app.layout.sweep;

import b.f.c;

class CandidateLookup extends b.c.aG
 {

           private final CandidateKeyMapper mapper;

    CandidateLookup(CandidateKeyMapper mapper)
    {
    	this.mapper=mapper;
    }

			/**
			 * A key absent from the key map goes to the provider unchanged. A key found there must
			 * be an edge: if isMapped accepts it, the provider is asked for the mapped value
			 * instead, otherwise null is returned for that edge.
			 */
			public Object get(Object key)
			 {
				Object candidateInfo = CandidateKeyMapper.getKeyMap(mapper).get(key);
				if (candidateInfo == null) {
					return CandidateKeyMapper.getProvider(mapper).get(key);
				}
				// the key is an edge that has a mapped key
				c edge = (c) key;
				if (CandidateKeyMapper.isMapped(mapper, edge, CandidateKeyMapper.getKeyMap(mapper))) {
					return CandidateKeyMapper.getProvider(mapper).get(candidateInfo);
				} else {
					return null;
				}
			}
}
