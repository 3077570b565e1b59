/*
 * Supplies and reads title-bar layout values for liquid screens. liquidScreenProviders puts a
 * TitleBarMetrics and a preview ViewModelHolder into composition locals for content, and
 * titleBarOffsetY/X read the metrics back and add a caller offset. reportTitleBarCollapsed
 * launches an effect, keyed on the DragState of the ViewModelHolder found in zs3.a, that receives
 * the given callback.
 */
package com.elsalix.uikit.infra;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.Builders;
import unnamed.ComposeHelpers;
import unnamed.ConstantValueProvider;
import unnamed.DefaultPoolHolder;
import unnamed.DragState;
import unnamed.LocalProvision;
import unnamed.ProviderSlot;
import unnamed.ReportCollapsedRestarter;
import unnamed.ScreenMode;
import unnamed.ScreenProvidersRestarter;
import unnamed.TitleBarMetrics;
import unnamed.ViewModelHolder;
import unnamed.po1;
import unnamed.ra4;
import unnamed.zs3;

public abstract class LiquidScreenContentContextKt {

    /**
     * A composition local slot for TitleBarMetrics. Its default comes from
     * ConstantValueProvider(19) when no provider is present.
     */
    public static final ProviderSlot titleBarMetrics;

    static {
        ConstantValueProvider defaultFactory = new ConstantValueProvider(19);
        titleBarMetrics = new ProviderSlot(defaultFactory);
    }

    public static final void liquidScreenProviders(float titleBarBaseOffsetY, float titleBarBaseOffsetX,
            float topPaddingOffset, androidx.compose.runtime.internal.a content, po1 composer, int changed) {
        composer.Y(1888944512);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.c(titleBarBaseOffsetY) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(titleBarBaseOffsetX) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(topPaddingOffset) ? 256 : 128;
        }
        // Slot 3 is checked against the constant true, not against a parameter.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(true) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            LocalProvision[] values = new LocalProvision[2];
            TitleBarMetrics metrics = new TitleBarMetrics(titleBarBaseOffsetY, titleBarBaseOffsetX, topPaddingOffset,
                    true);
            values[0] = LiquidScreenContentContextKt.titleBarMetrics.provides(metrics);
            // The provided holder is always named "preview" with ScreenMode.DEFAULT, and it
            // replaces any holder from further up the tree inside content.
            values[1] = zs3.a.provides(new ViewModelHolder("preview", ScreenMode.DEFAULT));
            // dirty >> 9 & 0x70 moves content's slot from bits 13-15 to bits 4-6. For example,
            // 16384 becomes 32. | 8 sets bit 3.
            Builders.provideLocals(values, content, composer, dirty >> 9 & 0x70 | 8);
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenProvidersRestarter(titleBarBaseOffsetY, titleBarBaseOffsetX, topPaddingOffset,
                    content, changed);
        }
    }

    public static final void reportTitleBarCollapsed(Function0 onTitleBarCollapsed, po1 composer, int changed) {
        onTitleBarCollapsed.getClass();
        composer.Y(-1486768072);
        // changed is not tested first, so the callback is always checked and its result is ORed
        // into changed.
        int dirty = (composer.h(onTitleBarCollapsed) ? 4 : 2) | changed;
        boolean callbackFlag = true;
        // One slot, so the body is skipped only when bit 0 is clear and the slot reads 2.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            DragState dragState = ((ViewModelHolder) composer.j(zs3.a)).dragState;
            // True only when the callback's slot reads 4. Together with the check on dragState, it
            // decides whether the effect lambda is rebuilt.
            boolean callbackChanged = (dirty & 0xe) != 4 ? false : callbackFlag;
            boolean keysChanged = composer.f(dragState) | callbackChanged;
            Object remembered = composer.K();
            if (keysChanged || remembered == DefaultPoolHolder.DEFAULT_POOL) {
                remembered = new LiquidScreenContentContextKt$ReportTitleBarCollapsed$1$1(onTitleBarCollapsed,
                        dragState, null);
                composer.g0(remembered);
            }
            ComposeHelpers.launchedEffect(composer, dragState, (Function2) remembered);
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new ReportCollapsedRestarter(changed, 0, onTitleBarCollapsed);
        }
    }

    public static final float titleBarOffsetY(float offset, po1 composer, int defaults) {
        // Bit 1 of the defaults mask means the offset was not passed.
        float extra = (defaults & 1) != 0 ? 0.0F : offset;
        return ((TitleBarMetrics) composer.j(titleBarMetrics)).offsetY + extra;
    }

    /**
     * There is no defaults mask here, so offset is always added to offsetX.
     */
    public static final float titleBarOffsetX(float offset, po1 composer) {
        return ((TitleBarMetrics) composer.j(titleBarMetrics)).offsetX + offset;
    }
}
