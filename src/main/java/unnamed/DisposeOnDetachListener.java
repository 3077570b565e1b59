/*
 * Reacts to a view detaching from its window by calling e on a Compose owner view; attach events
 * do nothing. Mode 0 calls e on every detach. Any other mode first checks the owner's parents and
 * calls e only if none of them has a TRUE is_pooling_container_tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.elsalix.zafiro.R;

import java.util.Iterator;

public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    public final int mode;
    /**
     * The view on which e is called; it is fixed at construction.
     */
    public final androidx.compose.ui.platform.a owner;

    public DisposeOnDetachListener(androidx.compose.ui.platform.a owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
                this.owner.e();
                break;
            default:
                // Disposal is skipped while any ancestor is tagged as a pooling container
                boolean isPoolingContainer = false;
                // Walks each ViewParent that androidx.core.view.a.a yields for the owner. Entries
                // that are not Views are skipped, since only a View has getTag.
                Iterator it = androidx.core.view.a.a(this.owner).iterator();
                while (it.hasNext()) {
                    ViewParent parent = (ViewParent) it.next();
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View ancestor = (View) parent;
                    // Only a Boolean TRUE counts. A missing tag, FALSE, or a tag of another type
                    // lets the search go on.
                    Object tag = ancestor.getTag(R.id.is_pooling_container_tag);
                    Boolean pooling = null;
                    if (tag instanceof Boolean) {
                        pooling = (Boolean) tag;
                    }
                    if (pooling != null && pooling.booleanValue()) {
                        isPoolingContainer = true;
                        break;
                    }
                }
                // Also reached when the owner yields no View parents at all, so e runs then too.
                if (!isPoolingContainer) {
                    this.owner.e();
                    break;
                }
                break;
        }
    }

    private final void onAttached(View view) {
    }

    private final void onDetached(View view) {
    }
}
