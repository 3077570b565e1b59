/*
 * Replays one captured ShowMessageCard call. invoke receives the composer and an int, null-checks
 * the int without using it, and passes the six stored values with flags computed from
 * ValueHelper.updateFlags(1).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
	public final FloatingBallState2 state;
	public final String title;
	public final String subtitle;
	public final boolean enabled;
	public final boolean visible;
	public final Function0 onClick;

	public ContentWrapperLambda(FloatingBallState2 state, String title, String subtitle, boolean enabled, boolean visible, Function0 onClick, int changed) {
		this.state = state;
		this.title = title;
		this.subtitle = subtitle;
		this.enabled = enabled;
		this.visible = visible;
		this.onClick = onClick;
	}

	public Object invoke(Object p1, Object p2) {
		po1 composer = (po1)p1;
		((Integer)p2).getClass();
		// These flags are computed again on every call; they are not taken from p2.
		int changed = ValueHelper.updateFlags(1);
		ComposeUtils3.ShowMessageCard(this.state, this.title, this.subtitle, this.enabled, this.visible, this.onClick, composer, changed);
		return g46.a;
	}
}
