/*
 * Consumer that reacts to one of four event kinds, fixed by kind at construction: a Configuration,
 * an Integer level, a ModeChangedEvent or a StateChangedEvent. In every case it walks the host
 * registry's items and calls ThrowingPermissionHandler.throwClassCast on the first non-null item,
 * then stops.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationListener implements ValueConsumer {
    public final int kind;
    public final ListenerHost host;

    public ConfigurationListener(ListenerHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0: {
                Configuration config = (Configuration) t;
                for (Object listener : this.host.registry.items()) {
                    if (listener != null) {
                        ThrowingPermissionHandler.throwClassCast();
                        break;
                    }
                }
                return;
            }
            case 1:
                // 80 is the most severe memory trim level
                if (((Integer) t).intValue() == 80) {
                    for (Object listener : this.host.registry.items()) {
                        if (listener == null) {
                            continue;
                        }
                        ThrowingPermissionHandler.throwClassCast();
                        return;
                    }
                }
                return;
            case 2: {
                boolean enabled = ((ModeChangedEvent) t).enabled;
                for (Object listener : this.host.registry.items()) {
                    if (listener != null) {
                        ThrowingPermissionHandler.throwClassCast();
                        break;
                    }
                }
                return;
            }
            // Every kind other than 0, 1 and 2 expects a StateChangedEvent.
            default: {
                boolean enabled = ((StateChangedEvent) t).enabled;
                for (Object listener : this.host.registry.items()) {
                    if (listener != null) {
                        ThrowingPermissionHandler.throwClassCast();
                        break;
                    }
                }
                return;
            }
        }
    }
}
