/*
 * Value holder for a menu entry's key, title and click callback, with equality and hashing over
 * all three.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PageChromeMenuItem {

    public final String key;
    public final Function0 onClick;
    public final String title;

    public PageChromeMenuItem(String key, String title, Function0 function0) {
        this.key = key;
        this.title = title;
        this.onClick = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageChromeMenuItem)) {
            return false;
        }
        PageChromeMenuItem other = (PageChromeMenuItem) obj;
        // key and onClick are dereferenced directly, so a null in either throws; only title is
        // compared null-safely. Callbacks are compared by their own equals.
        if (!this.key.equals(other.key) || !java.util.Objects.equals(this.title, other.title) || !this.onClick.equals(other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (key hash * 31 + title hash) * 31 + onClick hash, with a null title counted as
        // 0, using the same fields as equals.
        return this.onClick.hashCode() + (this.key.hashCode() * 31 + java.util.Objects.hashCode(this.title)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PageChromeMenuItem(key=").append(this.key).append(", title=").append(this.title).append(", onClick=");
        builder.append(this.onClick);
        builder.append(")");
        return builder.toString();
    }
}
