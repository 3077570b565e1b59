/*
 * Layout node that makes a child's height follow the child's own intrinsic height, choosing the
 * min or the max measurement according to intrinsicSize, while leaving width unconstrained.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

public final class IntrinsicSizeModifierNode extends IntrinsicModifierNode {
	public IntrinsicSize intrinsicSize;
	public boolean enforceIntrinsic;

	@Override
	public final int maxIntrinsicHeight(androidx.compose.ui.node.k scope, ChildMeasurable measurable, int width) {
		if (intrinsicSize == IntrinsicSize.Min) {
			return measurable.minIntrinsicHeight(width);
		}
		return measurable.maxIntrinsicHeight(width);
	}

	@Override
	public final int minIntrinsicHeight(androidx.compose.ui.node.k scope, ChildMeasurable measurable, int width) {
		if (intrinsicSize == IntrinsicSize.Min) {
			return measurable.minIntrinsicHeight(width);
		}
		return measurable.maxIntrinsicHeight(width);
	}

	@Override
	public final long modifyConstraints(ChildMeasurable measurable, long constraints) {
		int height;
		if (intrinsicSize == IntrinsicSize.Min) {
			// Intrinsic height is measured at the largest width that the incoming constraints
			// allow.
			height = measurable.minIntrinsicHeight(ConstraintsAccess.maxWidth(constraints));
		} else {
			height = measurable.maxIntrinsicHeight(ConstraintsAccess.maxWidth(constraints));
		}
		// Negative intrinsic sizes are treated as zero.
		if (height < 0) {
			height = 0;
		}
		if (height < 0) {
			Requirements.fail("height must be >= 0");
		}
		// height is passed as both of its bounds, so a measured intrinsic height of 48 yields
		// constraints fixing height at exactly 48, while the other pair spans 0 to
		// Integer.MAX_VALUE.
		return ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
	}

	@Override
	public final boolean getEnforceIntrinsic() {
		return enforceIntrinsic;
	}

	public IntrinsicSizeModifierNode(int nodeKind) {
		super(nodeKind);
	}
}
