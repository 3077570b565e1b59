/*
 * Forwards Android content-change callbacks into a coroutine channel by passing Unit to the
 * channel's y method on every change. The Handler given to the constructor decides which thread
 * onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ChannelContentObserver extends ContentObserver {
    public final kotlinx.coroutines.channels.a channel;

    public ChannelContentObserver(kotlinx.coroutines.channels.a channel, Handler handler) {
        super(handler);
        this.channel = channel;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        // The selfChange flag and the URI are dropped, so receivers learn only that something
        // changed, not what changed.
        this.channel.y(Unit.INSTANCE);
    }
}
