/*
 * Wraps one of two composable calls as a two-argument function so it can run later with a
 * composer. The constructor captures the arguments, and invoke casts them back to the types that
 * call needs and returns Unit. Which call runs is fixed by mode at construction.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.content.ContentScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker2 implements Function2 {
    public final int mode;
    public final Object received;
    public final boolean flag;
    public final Object callback;
    public final Object state;
    public final Object scope;

    public DeferredInvoker2(Object received, boolean flag, Object callback, Object state, Object scope, int i, int mode) {
        this.mode = mode;
        this.received = received;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Mode 0 draws an expandable timeline item. Every other value, not just 1, takes the
        // default branch and calls Content on the stored owner.
        switch (mode) {
            case 0:
                String text = (String) received;
                Function0 onExpand = (Function0) callback;
                // The fields are shared across modes, so their names do not match their contents.
                // Here state carries the timeline scope and scope carries the icon, and a wrong
                // type throws ClassCastException.
                TimelineScope scope = (TimelineScope) state;
                IconImage icon = (IconImage) this.scope;
                // The second invoke argument is ignored. A fixed flag value passed through
                // updateChangedFlags is used instead.
                ContentScreens.ExpandableTimelineItem(text, this.flag, onExpand, scope, icon, (Composer) composer, ValueHelper.updateChangedFlags(3073));
                return Unit.instance;
            default:
                StringTools owner = (StringTools) received;
                Disposable onSendVie = (Disposable) callback;
                SendCallback callBack = (SendCallback) state;
                ViewDescriptor descriptor = (ViewDescriptor) this.scope;
                owner.Content(this.flag, onSendVie, callBack, descriptor, (Composer) composer, ValueHelper.updateChangedFlags(114822145));
                return Unit.instance;
        }
    }
}
