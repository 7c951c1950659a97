/*
 * Holds a point as three final coordinates and gives a new location for every change instead of
 * altering itself. transform applies a 4x4 matrix, and setGeom snaps the point onto a shape.
 * equals compares the coordinates exactly, so two locations that differ only by rounding are
 * unequal.
 */
package eltabex.domain.geom;

import java.io.Serializable;
import java.util.Objects;

import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import thunderheadeng.geometry.objs.BlockGeom;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.geometry.objs.LineSeg;
import thunderheadeng.geometry.objs.Point;

/** An immutable point location. */
public final class FreePointLoc implements Serializable {
	static final long serialVersionUID = 1L;

	private final double d_x;
	private final double d_y;
	private final double d_z;

	/** Creates the location of the origin. */
	public FreePointLoc() { this(0, 0, 0); }
	public FreePointLoc(double x, double y, double z) {
		d_x = x;
		d_y = y;
		d_z = z;
	}

	/** @return this location moved by xform */
	public FreePointLoc transform(Matrix4d xform) {
		var p = new Point3d(d_x, d_y, d_z);
		// Transforming a Point3d applies the matrix's translation as well as its rotation and
		// scale.
		xform.transform(p);
		return new FreePointLoc(p.x, p.y, p.z);
	}
	/** @return a point as it is, the point of a segment or box nearest this location, else this */
	public FreePointLoc setGeom(IGeom geom) {
		if (geom instanceof Point p) {
			return new FreePointLoc(p.x(), p.y(), p.z());
		}
		else if (geom instanceof LineSeg seg) {
			var start = new Point3d(seg.start().x(), seg.start().y(), seg.start().z());
			var dir = new Vector3d(seg.end().x() - start.x, seg.end().y() - start.y, seg.end().z() - start.z);
			var toHere = new Vector3d(d_x - start.x, d_y - start.y, d_z - start.z);
			double lenSq = dir.lengthSquared();
			// Projects this location onto the segment's line and clamps the parameter to 0..1, so
			// the result stays on the segment; a zero-length segment gives its start. Example:
			// from (1, 2, 3) onto (-5, 0, 0)-(0, 0, 0), toHere is (6, 2, 3) and dir is (5, 0, 0),
			// so t = 30 / 25 = 1.2, which is clamped to 1 and gives (0, 0, 0).
			start.scaleAdd(lenSq == 0 ? 0 : clamp(toHere.dot(dir) / lenSq, 0, 1), dir, start);
			return new FreePointLoc(start.x, start.y, start.z);
		}
		else if (geom instanceof BlockGeom box) {
			// Each axis is clamped on its own, so a point outside lands on the nearest face, edge
			// or corner, and a point inside keeps its place.
			return new FreePointLoc(
				clamp(d_x, box.min().x(), box.max().x()),
				clamp(d_y, box.min().y(), box.max().y()),
				clamp(d_z, box.min().z(), box.max().z()));
		}
		// Any other shape, null included, leaves the location as it is.
		return this;
	}
	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof FreePointLoc loc && d_x == loc.d_x && d_y == loc.d_y && d_z == loc.d_z;
	}
	@Override
	public int hashCode() { return Objects.hash(d_x, d_y, d_z); }
	@Override
	public String toString() { return "(" + d_x + ", " + d_y + ", " + d_z + ")"; }
}
