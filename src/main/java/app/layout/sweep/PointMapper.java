/*
 * Public view of a LayoutTransformer that exposes only its conversions of a point to local and to
 * global coordinates.
 */
package app.layout.sweep;

import b.h.f;

public final class PointMapper
 {

	private final LayoutTransformer transformer;
		
	PointMapper(LayoutTransformer transformer)
	 {
		this.transformer=transformer;
	}

	public f toLocal(f point)
	 {
		return transformer.toLocal(point);
	}

	public f toGlobal(f point)
	 {
		return transformer.toGlobal(point);
	}
}
