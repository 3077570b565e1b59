/*
 * Replays a StorageScreens.StorageClearDialog call with the captured state and two callbacks when
 * invoked with a Composer and an Integer. The Integer is unboxed and discarded. Only the captured
 * changed value reaches the dialog, with its lowest bit set and passed through updateChangedFlags.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.ClearState;

import com.elsalix.zafiro.app.ui.content.StorageScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final int mode;
    public final int changed;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final ClearState state;

    /**
     * The last constructor argument becomes mode, and the one before it becomes changed.
     */
    public ContentLambda3(ClearState dialogState, Function0 function0, Function0 function02, int i, int i2) {
        this.mode = i2;
        this.state = dialogState;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so the value of mode does not change what is composed.
        switch (this.mode) {
            case 0:
                StorageScreens.StorageClearDialog(this.state, this.onPrimary, this.onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                StorageScreens.StorageClearDialog(this.state, this.onPrimary, this.onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        // Returns Unit.INSTANCE whichever branch ran.
        return unit;
    }
}
