/*
 * Adapts a policy that measures grouped children to the single MeasurePolicy interface. measure
 * passes the scope's child groups from LayoutUtils.childGroups straight to the wrapped policy's a
 * method. Each intrinsic query wraps every measurable in an IntrinsicSizeModifier tagged Min or
 * Max and Width or Height. It then runs the same a method on those wrappers inside a
 * DirectionalMeasureScope and reads back the resulting width or height. Every method ignores its
 * list argument in favour of the groups taken from the scope.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public final class MultiContentMeasurePolicy implements MeasurePolicy {
    public final androidx.compose.material3.j measurePolicy;

    public MultiContentMeasurePolicy(androidx.compose.material3.j measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        // Groups come from the scope rather than from list, which keeps one inner list per content
        // slot, the nesting the wrapped policy receives.
        ArrayList groups = LayoutUtils.childGroups(scope);
        androidx.compose.material3.j policy = this.measurePolicy;
        policy.getClass();
        ArrayList arrayList = new ArrayList(groups.size());
        int size = groups.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) groups.get(i2);
            ArrayList arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = (Measurable) list2.get(i3);
                // Each child is wrapped with the Max and Width tags, so this pass measures through
                // the intrinsic kind being queried rather than through the raw measurable.
                arrayList2.add(new IntrinsicSizeModifier(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        // The given extent i becomes the fourth argument of constraintsOf, with 7 as that helper's
        // last argument. DirectionalMeasureScope carries the caller's layout direction, and only
        // the width of the result is returned.
        return policy.a(new DirectionalMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsUtils.constraintsOf(0, 0, 0, i, 7)).getWidth();
    }

    @Override
    public final MeasureResult measure(SizedFactory sizedFactory, List list, long j) {
        // Real measurement uses the factory both as the measure scope and as the source of child
        // groups, and passes the incoming constraints unchanged.
        return this.measurePolicy.a(sizedFactory, LayoutUtils.childGroups(sizedFactory), j);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        ArrayList groups = LayoutUtils.childGroups(scope);
        androidx.compose.material3.j policy = this.measurePolicy;
        policy.getClass();
        ArrayList arrayList = new ArrayList(groups.size());
        int size = groups.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) groups.get(i2);
            ArrayList arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = (Measurable) list2.get(i3);
                arrayList2.add(new IntrinsicSizeModifier(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        // Builds the same constraints as the max-width query; the only difference is the Min tag
        // on each wrapper.
        return policy.a(new DirectionalMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsUtils.constraintsOf(0, 0, 0, i, 7)).getWidth();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicy)) {
            return false;
        }
        // Equality and hashCode both delegate to the wrapped policy, so two wrappers around equal
        // policies compare equal and hash alike.
        return EqualityUtils.areEqual(this.measurePolicy, ((MultiContentMeasurePolicy) obj).measurePolicy);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        ArrayList groups = LayoutUtils.childGroups(scope);
        androidx.compose.material3.j policy = this.measurePolicy;
        policy.getClass();
        ArrayList arrayList = new ArrayList(groups.size());
        int size = groups.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) groups.get(i2);
            ArrayList arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = (Measurable) list2.get(i3);
                arrayList2.add(new IntrinsicSizeModifier(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        // For height queries i moves to the second argument of constraintsOf, with 13 as the last
        // argument, and the height is read back instead of the width.
        return policy.a(new DirectionalMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsUtils.constraintsOf(0, i, 0, 0, 13)).getHeight();
    }

    public final int hashCode() {
        return this.measurePolicy.hashCode();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        ArrayList groups = LayoutUtils.childGroups(scope);
        androidx.compose.material3.j policy = this.measurePolicy;
        policy.getClass();
        ArrayList arrayList = new ArrayList(groups.size());
        int size = groups.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) groups.get(i2);
            ArrayList arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = (Measurable) list2.get(i3);
                arrayList2.add(new IntrinsicSizeModifier(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        // Mirrors maxIntrinsicHeight, except that each wrapper is tagged Min.
        return policy.a(new DirectionalMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsUtils.constraintsOf(0, i, 0, 0, 13)).getHeight();
    }

    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ')';
    }
}
