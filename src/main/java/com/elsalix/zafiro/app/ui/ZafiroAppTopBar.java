/*
 * Builds the app's top area inside one layout node. It reads the title direction from titleState,
 * builds a we6 content object from the stored fields and hands it, wrapped by p16.N, to
 * TitleScaffold. It then shows a Popover anchored at alignment's value with BottomEnd alignment,
 * whose open flag is isExpanded. Only when messageState holds a CrashReport does it show a
 * CrashDialog. The align, popover-dismiss and dialog-close callbacks are each built once, when
 * composer.K() returns rb0.a, and reused on later passes.
 */
package com.elsalix.zafiro.app.ui;

import androidx.compose.ui.node.d;

import com.elsalix.uikit.infra.PopoverAlignment;
import com.elsalix.uikit.infra.TitleDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CrashDialogKt;
import unnamed.CrashReport;
import unnamed.DialogState;
import unnamed.MultiRoleHelper;
import unnamed.PopoverKt;
import unnamed.PopoverState;
import unnamed.StateHolder2;
import unnamed.ThemeStyle;
import unnamed.TitleScaffoldKt;
import unnamed.ViewModelHolder;
import unnamed.d75;
import unnamed.de2;
import unnamed.dp5;
import unnamed.fa3;
import unnamed.g46;
import unnamed.gf3;
import unnamed.h51;
import unnamed.h83;
import unnamed.ji3;
import unnamed.k8;
import unnamed.ob0;
import unnamed.p16;
import unnamed.po1;
import unnamed.pt;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.rs3;
import unnamed.s35;
import unnamed.vk0;
import unnamed.vw3;
import unnamed.we6;
import unnamed.ya4;
import unnamed.ze1;

public final class ZafiroAppTopBar implements Function2 {
     public final ji3 alignment;
 public final PopoverState popoverState;
    public final ViewModelHolder colorScheme;
    public final MultiRoleHelper host;
    public final Function1 onAction;
    public final ThemeStyle theme;

    /**
     * alignment, messageState and titleState.direction are read with getValue inside invoke, so
     * their values at each pass decide the anchor, the dialog and the direction.
     */
    public ZafiroAppTopBar(ViewModelHolder colorScheme, DialogState titleState, boolean isExpanded, ji3 alignState, StateHolder2 menuState, Function1 onAction, PopoverState popoverState, ThemeStyle theme, MultiRoleHelper host, ji3 visibleState, ji3 labelState, ji3 iconState, ji3 alignment, rs3 shape, ji3 messageState) {
        this.colorScheme = colorScheme;
        this.titleState = titleState;
        this.isExpanded = isExpanded;
        this.alignState = alignState;
        this.menuState = menuState;
        this.onAction = onAction;
        this.popoverState = popoverState;
        this.theme = theme;
        this.host = host;
        this.visibleState = visibleState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.alignment = alignment;
        this.shape = shape;
        this.messageState = messageState;
    }

    @Override
        public final Object invoke(Object o, Object o1) {
        po1 composer = (po1) o;
        int changed = (Integer) o1;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Emits the Box layout node that hosts the title scaffold.
            ze1 modifier = s35.c;
            fa3 measurePolicy = pt.d(h51.k, false);
            // Long.hashCode folds composer.T into an int as (int)(T ^ (T >>> 32)); for T =
            // 0x100000001 that is 1 ^ 1 = 0.
            int compositeKeyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 materialized = androidx.compose.ui.b.c(composer, modifier);
            ob0.d_2.getClass();
            Function0 factory = d.b;
            composer.a0();
            // Depending on composer.S, the node is created from factory through k, or composer.j0
            // is called instead. The rh5 calls after this pass on the measure policy, local map,
            // key hash and modifier in either case.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            rh5.h(composer, measurePolicy, d.f);
            rh5.h(composer, localMap, d.e);
            rh5.h(composer, compositeKeyHash, d.g);
            rh5.g(composer, d.h);
            rh5.h(composer, materialized, d.d);
            DialogState titleState = this.titleState;
            // The direction is read on every pass; a holder whose direction is not a d75 fails
            // this cast.
            TitleDirection direction = (TitleDirection) ((d75) titleState.direction).getValue();
            Object remembered = composer.K();
            k8 empty = rb0.a;
            if (remembered == empty) {
                remembered = new dp5(alignState, 4);
                composer.g0(remembered);
            }
            Function1 alignCallback = (Function1) remembered;
            ViewModelHolder colorScheme;
            ji3 visibleState;
            // The content object is rebuilt on every pass from the current fields. The embedded
            // assignments set the colorScheme and visibleState locals here, and TitleScaffold
            // below and the dismiss callback read those locals, so moving the assignments out of
            // this call needs matching declarations.
            we6 content = new we6(menuState, titleState, onAction, this.popoverState, theme,
                    colorScheme = this.colorScheme, host, visibleState = this.visibleState, labelState, iconState);
            // TitleScaffold gets the same modifier, s35.c, that was materialized for the enclosing
            // node above.
            TitleScaffoldKt.TitleScaffold(colorScheme, direction, modifier, alignCallback,
                    p16.N(2084835261, content, composer), composer, 28040);
            Object rememberedDismiss = composer.K();
            if (rememberedDismiss == empty) {
                // The dismiss callback captures only visibleState and is built once, so it keeps
                // the holder from the first pass.
                rememberedDismiss = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$3$1(visibleState);
                composer.g0(rememberedDismiss);
            }
            Function0 onDismissPopover = (Function0) (de2) rememberedDismiss;
            ya4 anchor = (ya4) alignment.getValue();
            PopoverAlignment popoverAlignment = PopoverAlignment.BottomEnd;
            androidx.compose.runtime.internal.a popoverContent = p16.N(355776107, new vk0(shape, 14, visibleState),
                    composer);
            // isExpanded is fixed per instance, so the popover's open flag changes only when a new
            // ZafiroAppTopBar is created.
            PopoverKt.Popover(isExpanded, onDismissPopover, null, anchor, popoverAlignment, false, null,
                    popoverContent, composer, 805330992, 484);
            ji3 messageState = this.messageState;
            CrashReport report = (CrashReport) messageState.getValue();
            // The crash dialog is shown only while a report is pending.
            if (report == null) {
                composer.W(-1282178879);
            } else {
                composer.W(-1282178878);
                Object rememberedClose = composer.K();
                if (rememberedClose == empty) {
                    // The close callback keeps messageState, the holder whose value decides
                    // whether this branch runs.
                    rememberedClose = new h83(messageState, 26);
                    composer.g0(rememberedClose);
                }
                CrashDialogKt.CrashDialog(report, (Function0) rememberedClose, null, composer, 48);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        return g46.a;
    }

    public final StateHolder2 menuState;
    public final ji3 messageState;
    public final rs3 shape;
    public final boolean isExpanded;
    public final ji3 alignState;
    public final ji3 labelState;
    public final DialogState titleState;
    public final ji3 iconState;
    public final ji3 visibleState;
}
