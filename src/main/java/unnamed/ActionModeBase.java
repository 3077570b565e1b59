/*
 * Abstract base for an action mode: subclasses supply title, subtitle, custom view, menu and
 * lifecycle calls, while the base keeps a kind tag, a value and an enabled flag. The named
 * constructor sets kind to 1 and stores the name in value, which getName and toString read back.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

import kotlin.collections.builders.MapBuilder;


public abstract class ActionModeBase {
    // 1 for instances created with a name, 0 otherwise.
    public final int kind;

    /**
     * Holds the name for named instances; getName casts it to String, so storing any other type
     * here makes getName throw ClassCastException.
     */
    public Object value;

    public boolean enabled;

    public abstract void finish();

    public abstract void invalidate();

    public abstract View getCustomView();

    public abstract MenuHost getMenuHelper();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void setTitleOptional(boolean titleOptional);

    public abstract boolean isTitleOptional();

    public ActionModeBase() {
        this.kind = 0;
    }

    /**
     * The same object gives 0; otherwise the result is null if either object has no entry in
     * OrderTable.ranks or both ranks are equal, else this rank minus the other's, e.g. ranks 5 and
     * 2 give 3. A null other throws NullPointerException at getClass.
     */
    public Integer compareOrder(ActionModeBase other) {
        other.getClass();
        MapBuilder orderMap = OrderTable.ranks;
        if (this == other) {
            return 0;
        }
        orderMap = OrderTable.ranks;
        Integer thisOrder = (Integer) orderMap.get(this);
        Integer otherOrder = (Integer) orderMap.get(other);
        if (thisOrder == null || otherOrder == null || thisOrder.equals(otherOrder)) {
            return null;
        }
        return Integer.valueOf(thisOrder.intValue() - otherOrder.intValue());
    }

    public String getName() {
        return (String) this.value;
    }

    public ActionModeBase getSelf() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return getName();
            default:
                return super.toString();
        }
    }

    public ActionModeBase(String str, boolean z) {
        this.kind = 1;
        this.value = str;
        this.enabled = z;
    }
}
