package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * Keeps the dropdown's size in step with its list while the user drags the list.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropDownPopup popup;

    public PopupScrollListener(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        DropDownPopup popup = this.popup;
        ResizeRunnable resizeRunnable = popup.resizeRunnable;
        PopupWindow popupWindow = popup.popupWindow;
        // On touch scrolling, run the pending resize at once unless no input method is needed.
        if (i != 1 || popupWindow.getInputMethodMode() == 2 || popupWindow.getContentView() == null) {
            return;
        }
        // The queued copy is dropped first, so the resize runs once now and not again later.
        popup.handler.removeCallbacks(resizeRunnable);
        resizeRunnable.run();
    }
}
