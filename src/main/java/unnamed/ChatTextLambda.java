/*
 * Callback that renders text through ToolResultTextKt.ToolResultText, using the captured text,
 * style, message id, selectable flag and damping value.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.chat.composable.text.ToolResultTextSection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ChatTextLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final long messageId;
    public final boolean selectable;
    public final int damping;

    public ChatTextLambda(String text, TextStyle style, long messageId, boolean selectable, int changed, int damping) {
        this.text = text;
        this.style = style;
        this.messageId = messageId;
        this.selectable = selectable;
        this.damping = damping;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer, and the changed flags
        // passed on are recomputed with updateChangedFlags(1) on every call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToolResultTextSection.ToolResultText(
                this.text,
                this.style,
                this.messageId,
                this.selectable,
                composer,
                changedFlags,
                this.damping);
        return Unit.INSTANCE;
    }
}
