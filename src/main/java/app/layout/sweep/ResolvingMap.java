/*
 * Read-only map view: each value fetched from the lookup is passed through g.a and then through
 * the transformer's convert. When g.a yields null, get returns null without calling convert.
 */
package app.layout.sweep;

import b.f.h;
import b.h.g;

class ResolvingMap extends b.c.aG
 {

    h lookup;

	private final LayoutTransformer transformer;

	ResolvingMap(LayoutTransformer transformer, h lookup)
	 {
		this.transformer=transformer;
		this.lookup = lookup;
	}

        public Object get(Object key)
         {
			g data=g.a(lookup.get(key));
			if (data!=null)
			 {
				return transformer.convert(data);
			}
			return data;
		}
}
