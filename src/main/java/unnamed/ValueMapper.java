/*
 * Function1 that applies one of many stateless conversions chosen by caseId. They cover string
 * formatting, counting, predicates and field updates on the argument, and some cases only check
 * the argument's type or nullness and return g46.a. Cases 18 and 21 share one body, and every
 * unlisted caseId falls to the default.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.zafiro.business.permission.Channel;
import com.elsalix.zafiro.business.permission.PermissionState;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    public final int caseId;

    public ValueMapper(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        int count = 0;
        g46 unit = g46.a;
        switch (caseId) {
            case 0:{
                ((Boolean) value).getClass();
                return unit;
            }

            case 1:{
                String s = (String) value;
                // getClass acts as a null check here and in the other cases, throwing
                // NullPointerException on null; an empty string gives ">", and "ls" gives "> ls".
                s.getClass();
                return s.length() == 0 ? ">" : "> ".concat(s);
            }

            case 2: {
                ((Throwable) value).getClass();
                return unit;
            }

            case 3:{
                Byte byteValue = (Byte) value;
                // Arrays.copyOf wraps the byte as a one-element varargs array; %02x prints two
                // lowercase hex digits and prints negatives as their unsigned value, e.g. 10 gives
                // 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{byteValue}, 1));
            }

            case 4:{
                PermissionEntry entry = (PermissionEntry) value;
                entry.getClass();
                Channel channel = entry.b;
                PermissionState state = entry.c;
                // Joins the channel and state through their toString as channel=state.
                return channel + "=" + state;
            }

            case 5: {
                // Cases 5, 17 and 25 only cast the argument and return g46.a; a null passes the
                // cast.
                SemanticsConfigScope receiver = (SemanticsConfigScope) value;
                BallHost modifier = ModifierDefaults.a;
                return unit;
            }

            case 6: {
                Float number = (Float) value;
                // Halves the value, e.g. 3.0 gives 1.5.
                return number.floatValue() / 2.0f;
            }

            case 7: {
                PredicateInput input = (PredicateInput) value;
                return true;
            }

            case 8: {
                ((Integer) value).getClass();
                // Any non-null Integer maps to NaN.
                return Float.NaN;
            }

            case 9:
                return true;

            case 10: {
                ElementNode element = (ElementNode) value;
                // False only for SkippedElementNode instances; any other node gives true.
                return !(element instanceof SkippedElementNode);
            }

            case 11:{
                ConfigFlags flags = (ConfigFlags) value;
                flags.getClass();
                // Sets flags c and a to true and leaves the rest unchanged.
                flags.c = true;
                flags.a = true;
                return unit;
            }

            case 12:{
                value.getClass();
                return unit;
            }

            case 13:{
                CharSequence sequence = (CharSequence) value;
                sequence.getClass();
                return sequence.length();
            }

            case 14: {
                RouteHolder holder = (RouteHolder) value;
                holder.getClass();
                // True only when the list is non-empty and its first entry passes
                // RouteFunctionUtils.c against RouteFunctionUtils.c; count is reused as that flag.
                if (!holder.b().isEmpty()) {
                    RouteEntry entry = (RouteEntry) holder.b().get(0);
                    entry.getClass();
                    if (RouteFunctionUtils.c(entry, RouteFunctionUtils.c)) {
                        count = 1;
                    }
                }
                return count != 0;
            }

            case 15:{
                RouteHolder holder = (RouteHolder) value;
                holder.getClass();
                List entries = holder.b();
                if (entries == null || !entries.isEmpty()) {
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        RouteEntry entry = (RouteEntry) iterator.next();
                        // Counts entries whose L() is false, e.g. false, true, false gives 2; the
                        // < 0 test catches int overflow past Integer.MAX_VALUE, which goes to
                        // ColorListUtils.V.
                        if (!entry.L() && ++count < 0) {
                            ColorListUtils.V();
                            throw null;
                        }
                    }
                }
                return count;
            }

            case 16: {
                RouteHolder holder = (RouteHolder) value;
                holder.getClass();
                return holder.b().size();
            }

            case 17: {
                LayoutEvent event = (LayoutEvent) value;
                int marker = TextFieldUtils.a;
                return unit;
            }

            case 18:
            case 21: {
                Long number = (Long) value;
                number.longValue();
                // Returns the same Long; the unboxing call above rejects null.
                return number;
            }

            case 19: {
                androidx.compose.ui.node.j node = (androidx.compose.ui.node.j) value;
                node.a();
                return unit;
            }

            case 20: {
                LocalsReader reader = (LocalsReader) value;
                // Reads the Context through reader.V with AndroidCompositionLocals_androidKt.b;
                // TvProfiles.b is returned only when the leanback feature is present, and
                // StandardProfiles.c otherwise.
                Context context = (Context) reader.V(AndroidCompositionLocals_androidKt.b);
                Object profile;
                // android.software.leanback marks TV devices
                if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ProfileHolder.a.getClass();
                    profile = StandardProfiles.c;
                } else {
                    profile = TvProfiles.b;
                }

                return profile;
            }

            case 22: {
                SemanticsConfigScope receiver = (SemanticsConfigScope) value;
                androidx.compose.ui.semantics.f.g(receiver, 0);
                return unit;
            }

            case 23: {
                CharSequence sequence = (CharSequence) value;
                sequence.getClass();
                return sequence.toString();
            }

            case 24: {
                TextValue text = (TextValue) value;
                text.getClass();
                // Counts the characters of text.a.
                return text.a.length();
            }

            case 25: {
                SemanticsConfigScope receiver = (SemanticsConfigScope) value;
                return unit;
            }

            case 26: {
                TraversableNode traversable = (TraversableNode) value;
                traversable.getClass();
                // The cast requires a FocusableNode; the case clears x, passes the node to
                // FocusNodeHelper.D and always returns false.
                FocusableNode focusable = (FocusableNode) traversable;
                focusable.x = false;
                FocusNodeHelper.D(focusable);
                return false;
            }

            case 27: {
                KeyedItem item = (KeyedItem) value;
                item.getClass();
                // Cases 27 and 28 both return the item's a.
                return item.a;
            }

            case 28: {
                KeyedItem item = (KeyedItem) value;
                item.getClass();
                return item.a;
            }

            default: {
                Tool2 tool = (Tool2) value;
                tool.getClass();
                // Formats tool.b and tool.c as b(c), e.g. read and path give read(path).
                return tool.b + "(" + tool.c + ")";
            }
        }
    }
}
