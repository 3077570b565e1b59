/*
 * Places a context menu relative to an anchor. The anchor's layout coordinates, read from
 * anchorState, map the stored offset into window space and then into the coordinates passed in.
 * When no coordinates have been placed, Checks.fail is called; a detached anchor yields position
 * 0. The dp variant wraps the same position with size 0.
 */
package unnamed;

public final class ContextMenuPositionProvider implements PositionProvider {
	public final ContextMenuAnchor anchorState;
	public final long offset;

	public ContextMenuPositionProvider(ContextMenuAnchor anchorState, long offset) {
		this.anchorState = anchorState;
		this.offset = offset;
	}

	@Override
	public long calculatePosition(PlatformVector density) {
		PlatformVector platformVector = (PlatformVector)((d75)this.anchorState.coordinates).getValue();
		if (platformVector != null) {
			if (!platformVector.isAttached()) {
				return 0;
			} else {
				long anchorOffset = this.offset;
				return density.windowToLocal(platformVector.localToWindow(anchorOffset));
			}
		} else {
			Checks.fail("Tried to open context menu before the anchor was placed.");
			Errors.unreachable();
			return 0L;
		}
	}

	@Override
	public ya4 calculatePositionDp(PlatformVector density) {
		long position = this.calculatePosition(density);
		long size = 0L;
		return Gesture.offsetOf(position, size);
	}

	@Override
	public ContextMenuModifier contextMenuModifier() {
		return androidx.compose.foundation.text.contextmenu.modifier.b.a(this.anchorState);
	}
}
