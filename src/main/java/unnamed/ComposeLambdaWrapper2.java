/*
 * Stores the arguments of one of ten composable calls and replays that call when invoked with a
 * composer and an Integer. Each constructor records which call it is for in caseIndex and puts
 * that call's arguments into the untyped slots arg1 to arg5, plus enabled and changedBits.
 * invoke() switches on caseIndex, casts the slots back to the types the target expects and calls
 * the target. Because the slots are untyped, a constructor and its case must agree on which slot
 * holds which type. Every branch returns g46.a.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.elsalix.zafiro.app.ui.home.HomePageContentKt;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * arg1 through arg5 are untyped slots whose meaning depends on caseIndex. For example, case 8
     * reads arg2 as InsetPadding and arg1 as UiModifier, while case 4 reads arg1 as a String.
     */
    public final Object arg1;
    public final Object arg2;
    // Selects which composable invoke() calls again with the captured arguments.
    public final int caseIndex;
    /**
     * Passed unchanged to every target, at the position its signature expects: first for cases 2,
     * 4 and 5, fifth for case 8 and last for case 0.
     */
    public final boolean enabled;
    /**
     * Cases 0 to 8 set bit 0 of this value and pass it through ValueHelper.updateChangedFlags. The
     * default case instead passes it untouched as the final argument.
     */
    public final int changedBits;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    @Override
    public Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                // Slot order differs from call order here: arg3 comes before the composer and
                // enabled comes last. With changedBits 6, the value 6 | 1 = 7 is what reaches
                // updateChangedFlags.
                Builders.TransitionContainer(
                        ValueHelper.updateChangedFlags(this.changedBits | 1), (AnimSpec) this.arg3, composer, (UiModifier) this.arg1, (Function0) this.arg2,
                        (Function1) this.arg4, (Function2) this.arg5, this.enabled);
                return g46.a;
            }
            case 1: {
                ComposerScope expectedArea = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                ComposeHelpers.TopBarScaffold(
                        (InsetPadding) this.arg1, (androidx.compose.material3.r) this.arg2, (ShapeStyle) this.arg3, this.enabled,
                        (BarScrollBehavior) this.arg4, (androidx.compose.runtime.internal.a) this.arg5, expectedArea, updated);
                return g46.a;
            }
            case 2: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                // arg4 and arg5 are both CheckboxSlot, so if a caller swapped them the casts would
                // still pass and the swap would go unnoticed.
                Closeables.TriStateCheckboxRow(
                        this.enabled, (ToggleableState) this.arg2, (UiModifier) this.arg1,
                        (CheckboxColorSet) this.arg3, (CheckboxSlot) this.arg4, (CheckboxSlot) this.arg5, composer, updated);
                return g46.a;
            }
            case 3: {
                ComposerScope expectedArea = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                ChipComponents.LabeledChip(
                        (String) this.arg3, this.enabled, (ChipStyle) this.arg4,
                        (UiModifier) this.arg1, (Function3) this.arg5, (Function0) this.arg2, expectedArea, updated);
                return g46.a;
            }
            case 4: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                // arg3 and arg4 are both Function1, and arg2 and arg5 are both Function0. The
                // matching constructor must keep these slots exactly as they are, because the
                // casts cannot detect a swap.
                HomePageContentKt.homePageContent(
                        this.enabled, (String) this.arg1, (Function1) this.arg4,
                        (Function1) this.arg3, (Function0) this.arg2, (Function0) this.arg5, composer, updated);
                return g46.a;
            }
            case 5: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                // Four slots here are Function1 values, so only slot position, not type, tells the
                // callbacks apart.
                CommonHelpersKt.ComposeSwitchRow(
                        this.enabled, (Function1) this.arg4, (Function1) this.arg1,
                        (String) this.arg2,
                        (Function1) this.arg3, (Function1) this.arg5, composer, updated);
                return g46.a;
            }
            case 6: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                // Cases 6 and 7 have no dedicated constructor and can be built only through the
                // one that takes caseIndex as a parameter.
                PanelComponents.Panel(
                        (UiModifier) this.arg1, (Function0) this.arg2, this.enabled,
                        (PanelState) this.arg3, (IconSource) this.arg4, (androidx.compose.runtime.internal.a) this.arg5,
                        composer, updated);
                return g46.a;
            }
            case 7: {
                ComposerScope expectedArea = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                androidx.compose.material3.o.d(
                        (UiModifier) this.arg1, (androidx.compose.material3.p) this.arg2, this.enabled,
                        (ItemColors) this.arg3, (androidx.compose.runtime.internal.a) this.arg4, (androidx.compose.runtime.internal.a) this.arg5, expectedArea, updated);
                return g46.a;
            }
            case 8: {
                ComposerScope expectedArea = (ComposerScope) object;
                ((Integer) object2).getClass();
                int updated = ValueHelper.updateChangedFlags(this.changedBits | 1);
                BarComponents.TopBar(
                        (InsetPadding) this.arg2, (androidx.compose.runtime.internal.a) this.arg3, (androidx.compose.material3.r) this.arg4,
                        (UiModifier) this.arg1, this.enabled, (Function2) this.arg5, expectedArea, updated);
                return g46.a;
            }
            default: {
                ComposerScope composer = (ComposerScope) object;
                ((Integer) object2).getClass();
                // Reached for caseIndex 9 and for any value outside 0 to 8. Unlike the other
                // branches, it passes updateChangedFlags(1) as the flags and adds changedBits
                // unchanged as an extra trailing argument.
                DarkModeIcons.SettingEntry(
                        (String) this.arg3, (Function0) this.arg2, (UiModifier) this.arg1,
                        this.enabled, (Boolean) this.arg4, (String) this.arg5,
                        composer, ValueHelper.updateChangedFlags(1), this.changedBits);
                return g46.a;
            }
        }
    }

    /**
     * Fixes case 8. The slot assignments here mirror the casts in that branch.
     */
    public ComposeLambdaWrapper2(InsetPadding arg2, androidx.compose.runtime.internal.a arg3, androidx.compose.material3.r arg4, UiModifier arg1, boolean enabled,
            Function2 arg5, int changedBits) {
        this.caseIndex = 8;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.enabled = enabled;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    public ComposeLambdaWrapper2(InsetPadding arg1, androidx.compose.material3.r arg2, ShapeStyle arg3, boolean enabled, BarScrollBehavior arg4,
            androidx.compose.runtime.internal.a arg5, int changedBits) {
        this.caseIndex = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.enabled = enabled;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    /**
     * The only constructor that takes caseIndex from the caller, so it is the only way to build
     * cases 0, 6 and 7. Its slot values must match the casts of the chosen branch, and a mismatch
     * surfaces only when invoke() runs.
     */
    public ComposeLambdaWrapper2(UiModifier arg1, Object arg2, boolean enabled, Object arg3, Object arg4, Function2 arg5, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.enabled = enabled;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    /**
     * Fixes case 9, which the switch handles in its default branch.
     */
    public ComposeLambdaWrapper2(String arg3, Function0 arg2, UiModifier arg1, boolean enabled, Boolean arg4, String arg5, int changed, int changedBits) {
        this.caseIndex = 9;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.enabled = enabled;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    public ComposeLambdaWrapper2(String arg3, boolean enabled, ChipStyle arg4, UiModifier arg1, Function3 arg5, Function0 arg2, int changedBits) {
        this.caseIndex = 3;
        this.arg3 = arg3;
        this.enabled = enabled;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.changedBits = changedBits;
    }

    public ComposeLambdaWrapper2(boolean enabled, ToggleableState arg2, UiModifier arg1, CheckboxColorSet arg3, CheckboxSlot arg4, CheckboxSlot arg5, int changedBits) {
        this.caseIndex = 2;
        this.enabled = enabled;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    public ComposeLambdaWrapper2(boolean enabled, String arg1, Function1 arg4, Function1 arg3, Function0 arg2, Function0 arg5, int changedBits) {
        this.caseIndex = 4;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }

    public ComposeLambdaWrapper2(boolean enabled, Function1 arg4, Function1 arg1, String arg2, Function1 arg3, Function1 arg5, int changedBits) {
        this.caseIndex = 5;
        this.enabled = enabled;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.changedBits = changedBits;
    }
}
