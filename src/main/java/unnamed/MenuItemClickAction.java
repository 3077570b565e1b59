/*
 * Menu click listener whose kind picks the action: kind 0 passes a menu entry's item to the host's
 * click handler, and any other kind launches a text classification's intent as an activity
 * PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickAction implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuItemClickAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                MenuActionHost host = (MenuActionHost) this.first;
                MenuEntry entry = (MenuEntry) this.second;
                host.onItemClick.invoke(entry.item);
                return true;
            default:
                Context context = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                CharSequence text = textClassification.getText();
                // The request code is the text's hash, or 0 when there is no text, so different
                // texts tend to get separate PendingIntents.
                PendingIntents.send(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return true;
        }
    }
}
