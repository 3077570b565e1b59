/*
 * A coroutine context element that carries a mutable list of plugins. Every instance uses the
 * shared DEFAULT_KEY, so a coroutine context holds at most one PluginsTrace. Equality and hashing
 * follow the list's contents, so two traces with equal lists compare equal even though each starts
 * with its own new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PluginsTrace extends CoroutineContextElement {

    public static final PluginsTraceKey DEFAULT_KEY = new PluginsTraceKey();

    public final List plugins;

    public PluginsTrace() {
        super(DEFAULT_KEY);
        ArrayList list = new ArrayList<>();
        this.plugins = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluginsTrace)) {
            return false;
        }
        PluginsTrace other = (PluginsTrace) obj;
        if (!FormatSizeIcons.areEqual(plugins, other.plugins)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return plugins.hashCode();
    }

    @Override
    public final String toString() {
        // joinToString is called with all defaults, giving output such as PluginsTrace(a, b) for a
        // two-element list.
        return CodeHelpers.appendCharTo(new StringBuilder("PluginsTrace("), CollectionsKt.joinToString(plugins, null, null, null, null, 63), ')');
    }
}
