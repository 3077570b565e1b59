/*
 * Two-argument composable callback that picks one of several content functions by caseId and calls
 * it with the stored text, host and flags, always returning Unit.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.chat.helper.HelperComposables;
import com.elsalix.zafiro.app.ui.viewer.ViewerComposables;

import kotlin.jvm.functions.Function2;

public final class ChatHelperLambda implements Function2 {
    public final int caseId;
    public final String text;
    public final BallHost host;
    public final int flags;

    public ChatHelperLambda(String text, BallHost host, int flags, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.host = host;
        this.flags = flags;
    }

    public ChatHelperLambda(String text, BallHost host, int extra, int flags, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        switch (this.caseId) {
            case 0:
                // Cases 0 and 1 behave the same: label gets a changed value built from 1 and
                // receives the stored flags as a separate trailing argument. Cases 2 and above
                // instead OR the stored flags with 1 to build the changed value.
                HelperComposables.label(text, host, composer, ComposeFlags.updateChangedFlags(1), flags);
                return Unit.INSTANCE;
            case 1:
                HelperComposables.label(text, host, composer, ComposeFlags.updateChangedFlags(1), flags);
                return Unit.INSTANCE;
            case 2:
                ContentComposables.textBlock(text, host, composer, ComposeFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                // Every caseId other than 0, 1 and 2 ends up here, in the viewer content.
                ViewerComposables.content(text, host, composer, ComposeFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
