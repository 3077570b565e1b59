/*
 * Restart callback for a Compose settings composable: it keeps every argument of one skillEditor
 * call and, when the runtime invokes it with a composer, calls skillEditor again with the same
 * values. Before the call, the stored flags get bit 0 set and pass through updateChangedFlags. The
 * result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.elsalix.zafiro.app.ui.content.SettingsPageParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeInvoker implements Function2 {
    public final String title;
    public final String description;
    public final boolean enabled;
    public final Function1 onChange;
    public final String label;
    public final Function0 onClick;
    public final Modifier shape;
    public final boolean selected;
    public final String tag;
    public final int flags;

    public RecomposeInvoker(String title, String description, boolean enabled, Function1 onChange, String label, Function0 onClick, Modifier shape, boolean selected, String tag, int flags) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.onChange = onChange;
        this.label = label;
        this.onClick = onClick;
        this.shape = shape;
        this.selected = selected;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // e.g. stored flags 6 become 7 before the runtime adjusts them.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String title = this.title;
        final String description = this.description;
        boolean enabled = this.enabled;
        final Function1 onChange = this.onChange;
        String label = this.label;
        final Function0 onClick = this.onClick;
        final Modifier shape = this.shape;
        final boolean selected = this.selected;
        final String tag = this.tag;
        // Arguments follow the constructor order, with the composer and the adjusted flags
        // appended last.
        SettingsPageParts.skillEditor(title, description, enabled, onChange, label, onClick, shape, selected, tag, composer, changed1);
        return Unit.INSTANCE;
    }
}
