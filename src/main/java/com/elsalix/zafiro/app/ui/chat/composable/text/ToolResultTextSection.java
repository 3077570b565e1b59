package com.elsalix.zafiro.app.ui.chat.composable.text;

import androidx.compose.runtime.g;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.aw5;
import unnamed.bw5;
import unnamed.fa3;
import unnamed.gf3;
import unnamed.h51;
import unnamed.ji3;
import unnamed.k8;
import unnamed.nh3;
import unnamed.ob0;
import unnamed.p16;
import unnamed.p51;
import unnamed.p66;
import unnamed.po1;
import unnamed.pt;
import unnamed.ra4;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.s35;
import unnamed.sp4;
import unnamed.u10;
import unnamed.vw3;
import unnamed.xp4;
import unnamed.xq5;
import unnamed.yp4;
import unnamed.z20;
import unnamed.ze1;
import unnamed.zh1;

public abstract class ToolResultTextSection {
    /**
     * A single static connection shared by every ToolResultText call.
     */
    public static final bw5 nestedScrollConnection = new bw5();

    public static final void ToolResultText(String text, xq5 textStyle, long color, boolean autoFollow, po1 composer, int changed, int defaults) {
        int dirtyWithDefault;
        gf3 scrollModifier;
        // getClass on a null text or style throws NullPointerException before any composer work.
        text.getClass();
        textStyle.getClass();
        composer.Y(-1187835610);
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.f(textStyle) ? 32 : 16) | (composer.e(color) ? 256 : 128);
        // Bit 8 of defaults marks autoFollow as omitted; both bits of its slot (3072 = 1024 |
        // 2048) are then set, and the value becomes false below.
        int defaultMask = defaults & 8;
        if (defaultMask != 0) {
            dirtyWithDefault = dirty | 3072;
        } else {
            dirtyWithDefault = dirty | (composer.g(autoFollow) ? 2048 : 1024);
        }
        // 1171 is 1170 (1024 + 128 + 16 + 2) plus bit 0, so the masked value equals 1170 only with
        // bit 0 clear and every slot on its lower bit.
        if (!composer.N(dirtyWithDefault & 1, (dirtyWithDefault & 1171) != 1170)) {
            composer.Q();
        } else {
            if (defaultMask != 0) {
                autoFollow = false;
            }
            Object it$iv = composer.K();
            k8 empty = rb0.a;
            // autoScrollEnabled starts false; the content lambda below receives it, and the scroll
            // modifiers are attached only once it reads true.
            if (it$iv == empty) {
                it$iv = g.i(Boolean.FALSE);
                composer.g0(it$iv);
            }
            ji3 autoScrollEnabled = (ji3) it$iv;
            yp4 scrollState = p66.A(composer);
            nh3 scrollValueState = scrollState.e;

            // Both callbacks are rebuilt whenever scrollState differs, so neither keeps an old
            // scroll state.
            boolean changed$iv = composer.f(scrollState);
            Object it$iv2 = composer.K();
            if (changed$iv || it$iv2 == empty) {
                it$iv2 = new xp4(scrollState, 3);
                composer.g0(it$iv2);
            }
            Function0 onAutoScrollEnabledChange = (Function0) it$iv2;
            boolean changed$iv2 = composer.f(scrollState);
            Object it$iv3 = composer.K();
            if (changed$iv2 || it$iv3 == empty) {
                it$iv3 = new xp4(scrollState, 4);
                composer.g0(it$iv3);
            }
            sp4 newContentAvailable = ChatUiHelpers.rememberScrollFollowState(scrollValueState, onAutoScrollEnabledChange, (Function0) it$iv3, composer);
            Boolean followKey = autoFollow;
            boolean hasNewContent = ((Boolean) newContentAvailable.getValue()).booleanValue();
            Integer scrollValue = (Integer) scrollState.f.f();
            boolean used$iv = composer.f(newContentAvailable);
            // 7168 covers the whole autoFollow slot; it equals 2048 only when that slot's upper
            // bit alone is set, so a defaulted value (3072) never forces a rebuild through this
            // term.
            boolean invalid = (dirtyWithDefault & 7168) == 2048 | used$iv | composer.f(scrollState);
            Object it$iv4 = composer.K();
            if (invalid || it$iv4 == empty) {
                it$iv4 = new ToolResultTextKt$ToolResultText$1$1(autoFollow, scrollState, newContentAvailable, null);
                composer.g0(it$iv4);
            }
            // Effect keyed on the follow flag, new content and the scroll position
            u10.n(followKey, hasNewContent, scrollValue, (Function2) it$iv4, composer);
            ze1 baseModifier = s35.a;
            float defaultDimension = z20.a;
            gf3 bodyModifier = s35.d(baseModifier, 0.0f, 102.0f, 1);
            boolean autoScrollActive = ((Boolean) autoScrollEnabled.getValue()).booleanValue();
            if (autoScrollActive) {
                gf3 nestedModifier = androidx.compose.ui.input.nestedscroll.c.a(bodyModifier, nestedScrollConnection, null);
                scrollModifier = p66.E(nestedModifier, scrollState, false, 14);
            } else {
                scrollModifier = bodyModifier;
            }
            fa3 measurePolicy = pt.d(h51.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 boxModifier = b.c(composer, scrollModifier);
            ob0.d_2.getClass();
            Function0 block$iv = d.b;
            composer.a0();
            if (composer.S) {
                composer.k(block$iv);
            } else {
                composer.j0();
            }
            rh5.h(composer, measurePolicy, d.f);
            rh5.h(composer, localMap, d.e);
            rh5.h(composer, Integer.valueOf(compositeKeyHash), d.g);
            rh5.g(composer, d.h);
            rh5.h(composer, boxModifier, d.d);
            p51.l(null, p16.N(532399389, new zh1(text, color, textStyle, autoScrollEnabled), composer), composer, 48, 1);
            composer.p(true);
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new aw5(text, textStyle, color, autoFollow, changed, defaults);
        }
    }
}
