/*
 * Composable lambda that captures every argument of a settings item and draws the item when the
 * composer runs it with a scope, the composer and change flags. Without extra content, it emits
 * SettingsComponentsKt.SettingItemContent directly under a replace group. With content, it first
 * opens a row layout node, centered with 8.0f spacing, and places the item and then the content
 * inside it. The fields are fixed at construction, so every invocation redraws the same item from
 * the same values.
 */
package unnamed;

import com.elsalix.uikit.infra.component.SettingsComponentsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlot implements Function3 {
    public final Function2 content;
    public final boolean enabled;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final float weight;
    public final IconSpec icon;
    public final String summary;
    public final Function1 onChange;
    public final String tag;
    public final boolean isChecked;
    public final boolean isEditable;
    public final boolean isVisible;
    public final int iconResId;
    public final int textResId;
    public final MutableState2 leadingModifier;
    public final MutableState2 trailingModifier;

    public ComposableSlot(final Function2 content, final boolean enabled, final Function0 onClick, final String title, final String subtitle, final float weight, final IconSpec icon, final String summary, final Function1 onChange, final String tag, final boolean isChecked, final boolean isEditable, final boolean isVisible, final int iconResId, final int textResId, final MutableState2 leadingModifier, final MutableState2 trailingModifier) {
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.icon = icon;
        this.summary = summary;
        this.onChange = onChange;
        this.tag = tag;
        this.isChecked = isChecked;
        this.isEditable = isEditable;
        this.isVisible = isVisible;
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ComposeContentScope composeContentScope = (ComposeContentScope) o;
        final Composer composer = (Composer) o2;
        final int intValue = (Integer) o3;
        composeContentScope.getClass();
        // The low bits of the change flags go to shouldExecute. When it returns false,
        // skipToGroupEnd skips the whole body so the composer's groups stay balanced.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            final Function2 content = this.content;
            final boolean enabled = this.enabled;
            final Function0 onClick = this.onClick;
            final String title = this.title;
            final String subtitle = this.subtitle;
            final float weight = this.weight;
            final IconSpec icon = this.icon;
            final String summary = this.summary;
            final Function1 onChange = this.onChange;
            final String tag = this.tag;
            final boolean isChecked = this.isChecked;
            final boolean isEditable = this.isEditable;
            final boolean isVisible = this.isVisible;
            final int iconResId = this.iconResId;
            final int textResId = this.textResId;
            final MutableState2 leadingModifier = this.leadingModifier;
            final MutableState2 trailingModifier = this.trailingModifier;
            if (content != null) {
                // The two branches open replace groups with different keys, so switching between
                // having content and having none replaces the emitted tree instead of reusing it.
                composer.startReplaceGroup(1726428392);
                final DirectionModifierElement empty = ModifierDefaults.EMPTY;
                final Alignment center = LifecycleOwnerDefault.CENTER;
                final SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0f, true, new Errors(1));
                final MeasurePolicy rowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(arrangement, center, composer, 54);
                // The key hash, the current composition locals and the materialized modifier are
                // gathered before the node starts because they are written into it right after.
                final int hashCode = Long.hashCode(composer.compositeKeyHash);
                final CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                final BallHost materialized = androidx.compose.ui.b.c(composer, empty);
                ComposeNodes.Constructor.getClass();
                final Function0 b = androidx.compose.ui.node.d.b;
                composer.startReusableNode();
                // On first composition the node is created through the constructor function b;
                // later recompositions reuse the existing node.
                if (composer.inserting) {
                    composer.createNode(b);
                } else {
                    composer.useNode();
                }
                // These calls store the measure policy, composition locals, key hash and modifier
                // on the node before any children are emitted.
                InsetsControllerBase.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d.f);
                InsetsControllerBase.set(composer, currentCompositionLocalMap, androidx.compose.ui.node.d.e);
                InsetsControllerBase.set(composer, hashCode, androidx.compose.ui.node.d.g);
                InsetsControllerBase.init(composer, androidx.compose.ui.node.d.h);
                InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
                // Inside the row the item gets ContentPadding(1.0f, true) as its modifier, and
                // content is invoked next, so content is placed after the item.
                SettingsComponentsKt.SettingItemContent(enabled, onClick, title, subtitle, weight, icon, summary, onChange, tag, isChecked, isEditable, isVisible, iconResId, textResId, leadingModifier, trailingModifier, new ContentPadding(1.0f, true), composer);
                content.invoke(composer, 0);
                // endGroup(true) closes the node and endGroup(false) closes the replace group;
                // reversing them would leave the groups unbalanced.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1726777638);
                final DirectionModifierElement empty2 = ModifierDefaults.EMPTY;
                // Without content, the item gets the empty modifier and no wrapping node.
                SettingsComponentsKt.SettingItemContent(enabled, onClick, title, subtitle, weight, icon, summary, onChange, tag, isChecked, isEditable, isVisible, iconResId, textResId, leadingModifier, trailingModifier, empty2, composer);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
