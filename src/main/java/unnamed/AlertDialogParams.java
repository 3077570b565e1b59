/*
 * Mutable holder for the settings of an alert dialog: title or custom title view, message, icon,
 * custom view, list adapter with its click listener and checked item, and whether it can be
 * cancelled. It also keeps the themed context and a layout inflater obtained from that context
 * when the object is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public ListAdapter adapter;
    public boolean cancelable;
    /**
     * Starts at -1, which is outside any valid adapter position.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public View customView;
    public Drawable icon;
    public final LayoutInflater inflater;
    public CharSequence message;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence title;
    public TitleView titleView;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
