package com.elsalix.zafiro.app.ui.chat.composable.section;

import androidx.compose.runtime.g;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import com.elsalix.zafiro.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.aq5;
import unnamed.b0;
import unnamed.dd5;
import unnamed.e73;
import unnamed.fl;
import unnamed.g73;
import unnamed.gf3;
import unnamed.gr;
import unnamed.h51;
import unnamed.n6;
import unnamed.nk4;
import unnamed.o70;
import unnamed.ob0;
import unnamed.ok4;
import unnamed.pg6;
import unnamed.po1;
import unnamed.ra4;
import unnamed.ra5;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.s35;
import unnamed.sl2;
import unnamed.u51;
import unnamed.ub;
import unnamed.v80;
import unnamed.vw3;
import unnamed.xq5;

public abstract class CompactedDividerSection {
    /**
     * Draws a divider, label, divider row; while compacting the label gets a dot suffix, otherwise
     * it shows the compacted text with no suffix.
     */
    public static final void CompactedDividerItem(boolean compacting, gf3 modifier, po1 composer, int changed) {
        int dirty;
        composer.Y(1636648157);
        int $dirty = changed;
        // Bits 1 and 2 (mask 6) hold the compacting slot; it is filled here with 4 or 2 only when
        // the caller left it 0.
        if ((changed & 6) == 0) {
            dirty = $dirty | (composer.g(compacting) ? 4 : 2);
        } else {
            dirty = $dirty;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // 19 is bits 0, 1 and 4, so the masked value equals 18 only when bit 0 is clear and the
        // slots read 2 and 16.
        if (!composer.N(dirty & 1, (dirty & 19) != 18)) {
            composer.Q();
        } else {
            String dots;
            if (compacting) {
                // Animated dot suffix shown while compacting
                composer.W(916652370);
                Integer initialDotCount = 1;
                // The dot producer is built only on the first pass and then reused, so the count
                // is not restarted on recomposition.
                Object it$iv = composer.K();
                if (it$iv == rb0.a) {
                    it$iv = new CompactedDividerItemKt$CompactedDividerItem$dots$dotCount$2$1(2, null);
                    composer.g0(it$iv);
                }
                int dotCount = ((Number) g.j(composer, initialDotCount, (Function2) it$iv).getValue()).intValue();
                dots = dd5.a0(dotCount, ".");
                composer.p(false);
            } else {
                composer.W(916861651);
                composer.p(false);
                dots = "";
            }
            gf3 dividerModifier = n6.I(modifier, 0.0f, 6.0f, 1).W(s35.a);
            gr rowAlignment = h51.u;
            ok4 rowPolicy = nk4.a(new fl(12.0f, true, new ub(1)), rowAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 rowModifier = b.c(composer, dividerModifier);
            ob0.d_2.getClass();
            Function0 block$iv = d.b;
            composer.a0();
            if (composer.S) {
                composer.k(block$iv);
            } else {
                composer.j0();
            }
            rh5.h(composer, rowPolicy, d.f);
            rh5.h(composer, localMap, d.e);
            rh5.h(composer, Integer.valueOf(compositeKeyHash), d.g);
            rh5.g(composer, d.h);
            rh5.h(composer, rowModifier, d.d);
            // Row content: divider, label, divider
            sl2 weight$iv = new sl2(1.0f, true);
            ra5 themeLocal = g73.a_2;
            // Both dividers use the same color at 0.7 alpha; change them together to keep the row
            // symmetric.
            pg6.a(weight$iv, 1.0f, o70.b(((e73) composer.j(themeLocal)).a.B, 0.7f), composer, 48);
            String label;
            if (compacting) {
                composer.W(-357657505);
                label = u51.S(R.string.ui_home_conversation_compacting, composer) + dots;
                composer.p(false);
            } else {
                label = b0.k(composer, -357554678, R.string.ui_home_conversation_compacted, composer, false);
            }
            xq5 labelStyle = ((e73) composer.j(themeLocal)).b.m;
            aq5.b(label, null, o70.b(((e73) composer.j(themeLocal)).a.s, 0.75f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 0, 0, 131066);
            pg6.a(new sl2(1.0f, true), 1.0f, o70.b(((e73) composer.j(themeLocal)).a.B, 0.7f), composer, 48);
            composer.p(true);
        }
        ra4 scope = composer.r();
        if (scope != null) {
            // The restart receives the caller's original changed value, not the locally computed
            // dirty bits.
            scope.d = new v80(compacting, modifier, changed);
        }
    }
}
