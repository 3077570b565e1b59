/*
 * Immutable description of one selectable row: id, title, click handler and selection flag. It
 * also holds an optional leading icon given as a resource, a vector or a color swatch, plus
 * optional container, content and icon colors for dark and light themes. The constructor resolves
 * defaults from a bitmask before storing anything. equals, hashCode and toString then cover all
 * fourteen fields, onClick included.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionOption {
    public final String id;
    public final String title;
    public final Integer leadingIconRes;
    public final boolean tintLeadingIcon;
    public final Color leadingSwatchColor;
    public final ImageVector leadingIconVector;
    public final Color darkContainerColor;
    public final Color lightContainerColor;
    public final Color darkContentColor;
    public final Color lightContentColor;
    public final Color darkIconColor;
    public final Color lightIconColor;
    public final boolean selected;
    public final Function0 onClick;

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public SelectionOption(String id, String title, Integer leadingIconRes, boolean tintLeadingIcon, Color leadingSwatchColor,
                           ImageVector leadingIconVector, Color darkContainerColor, Color lightContainerColor,
                           Color darkContentColor, Color lightContentColor, Color darkIconColor,
                           Color lightIconColor, boolean selected, Function0 onClick, int defaultsMask) {
        // id, title and onClick are required, and a null for any of them throws
        // NullPointerException before any field is set.
        id.getClass();
        title.getClass();
        onClick.getClass();
        // Bits 1 and 2 are not checked, so id and title always keep their passed values. From 4
        // upward, each power of two maps to the next parameter in order.
        leadingIconRes = (defaultsMask & 4) != 0 ? null : leadingIconRes;
        // tintLeadingIcon is the only parameter whose default is true; every nullable parameter
        // defaults to null, and selected defaults to false.
        tintLeadingIcon = (defaultsMask & 8) != 0 ? true : tintLeadingIcon;
        leadingSwatchColor = (defaultsMask & 16) != 0 ? null : leadingSwatchColor;
        leadingIconVector = (defaultsMask & 32) != 0 ? null : leadingIconVector;
        darkContainerColor = (defaultsMask & 64) != 0 ? null : darkContainerColor;
        lightContainerColor = (defaultsMask & 128) != 0 ? null : lightContainerColor;
        darkContentColor = (defaultsMask & 256) != 0 ? null : darkContentColor;
        lightContentColor = (defaultsMask & 512) != 0 ? null : lightContentColor;
        darkIconColor = (defaultsMask & 1024) != 0 ? null : darkIconColor;
        // This test is written the other way round but follows the same rule: lightIconColor is
        // kept only when bit 2048 is clear.
        lightIconColor = (defaultsMask & 2048) == 0 ? lightIconColor : null;
        // For example, mask 4100 = 4096 + 4 sets leadingIconRes to null and selected to false, and
        // leaves every other argument as passed.
        selected = (defaultsMask & 4096) != 0 ? false : selected;
        this.id = id;
        this.title = title;
        this.leadingIconRes = leadingIconRes;
        this.tintLeadingIcon = tintLeadingIcon;
        this.leadingSwatchColor = leadingSwatchColor;
        this.leadingIconVector = leadingIconVector;
        this.darkContainerColor = darkContainerColor;
        this.lightContainerColor = lightContainerColor;
        this.darkContentColor = darkContentColor;
        this.lightContentColor = lightContentColor;
        this.darkIconColor = darkIconColor;
        this.lightIconColor = lightIconColor;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionOption)) return false;
        SelectionOption o = (SelectionOption) obj;
        // Fields are compared in declaration order, and the first difference returns false;
        // Intrinsics.areEqual accepts null on either side.
        if (!Intrinsics.areEqual(id, o.id)) return false;
        if (!Intrinsics.areEqual(title, o.title)) return false;
        if (!Intrinsics.areEqual(leadingIconRes, o.leadingIconRes)) return false;
        if (tintLeadingIcon != o.tintLeadingIcon) return false;
        if (!Intrinsics.areEqual(leadingSwatchColor, o.leadingSwatchColor)) return false;
        if (!Intrinsics.areEqual(leadingIconVector, o.leadingIconVector)) return false;
        if (!Intrinsics.areEqual(darkContainerColor, o.darkContainerColor)) return false;
        if (!Intrinsics.areEqual(lightContainerColor, o.lightContainerColor)) return false;
        if (!Intrinsics.areEqual(darkContentColor, o.darkContentColor)) return false;
        if (!Intrinsics.areEqual(lightContentColor, o.lightContentColor)) return false;
        if (!Intrinsics.areEqual(darkIconColor, o.darkIconColor)) return false;
        if (!Intrinsics.areEqual(lightIconColor, o.lightIconColor)) return false;
        if (selected != o.selected) return false;
        // onClick takes part in equality, so two options with identical data are equal only if
        // their handlers compare equal.
        return Intrinsics.areEqual(onClick, o.onClick);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, where null nullable fields
        // contribute 0 and the two booleans use Boolean.hashCode.
        int result = (id.hashCode() * 31 + title.hashCode()) * 31;
        result = ((result + (leadingIconRes == null ? 0 : leadingIconRes.hashCode())) * 31 + Boolean.hashCode(tintLeadingIcon)) * 31;
        result = (result + (leadingSwatchColor == null ? 0 : leadingSwatchColor.hashCode())) * 31;
        result = (result + (leadingIconVector == null ? 0 : leadingIconVector.hashCode())) * 31;
        result = (result + (darkContainerColor == null ? 0 : darkContainerColor.hashCode())) * 31;
        result = (result + (lightContainerColor == null ? 0 : lightContainerColor.hashCode())) * 31;
        result = (result + (darkContentColor == null ? 0 : darkContentColor.hashCode())) * 31;
        result = (result + (lightContentColor == null ? 0 : lightContentColor.hashCode())) * 31;
        result = (result + (darkIconColor == null ? 0 : darkIconColor.hashCode())) * 31;
        result = ((result + (lightIconColor == null ? 0 : lightIconColor.hashCode())) * 31 + Boolean.hashCode(selected)) * 31;
        // onClick's hash is added last, without a further multiply.
        return onClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SelectionOption(id=" + id + ", title=" + title + ", leadingIconRes=" + leadingIconRes + ", tintLeadingIcon=" + tintLeadingIcon + ", leadingSwatchColor=" + leadingSwatchColor + ", leadingIconVector=" + leadingIconVector + ", darkContainerColor=" + darkContainerColor + ", lightContainerColor=" + lightContainerColor + ", darkContentColor=" + darkContentColor + ", lightContentColor=" + lightContentColor + ", darkIconColor=" + darkIconColor + ", lightIconColor=" + lightIconColor + ", selected=" + selected + ", onClick=" + onClick + ")";
    }
}
