/*
 * Public view of a LayoutTransformer that exposes only its conversions of a point to local and to
 * global coordinates.
 */
package app.layout.sweep;

import b.h.f;

public final class PointMapper
 {

	private final LayoutTransformer outer;
		
	PointMapper(LayoutTransformer outer)
	 {
		this.outer=outer;
	}

	public f toLocal(f point)
	 {
		return outer.toLocal(point);
	}

	public f toGlobal(f point)
	 {
		return outer.toGlobal(point);
	}
}
