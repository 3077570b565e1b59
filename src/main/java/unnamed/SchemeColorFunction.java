/*
 * A single Function1 class whose caseIndex picks which MaterialDynamicColors lookup runs for a
 * DynamicScheme. Cases 0 to 5 return one colour from the captured scheme; cases 6, 8 and default
 * return a ToneDeltaPair; case 7 computes a tone number. Every case null-checks the argument, but
 * only case 7 reads it.
 */
package unnamed;

import com.materialkolor.dynamiccolor.TonePolarity;
import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class SchemeColorFunction implements Function1 {
    public final int caseIndex;
    public final MaterialDynamicColors scheme;

    public SchemeColorFunction(MaterialDynamicColors scheme, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scheme = scheme;
    }

    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        MaterialDynamicColors scheme = this.scheme;
        DynamicScheme dynamicScheme = (DynamicScheme) argument;
        switch (caseIndex) {
            case 0:
                dynamicScheme.getClass();
                return scheme.secondaryFixedDim();
            case 1:
                dynamicScheme.getClass();
                return scheme.secondaryFixed();
            case 2:
                dynamicScheme.getClass();
                return scheme.errorContainer();
            case 3:
                dynamicScheme.getClass();
                return scheme.primaryFixedDim();
            case 4:
                dynamicScheme.getClass();
                return scheme.primary();
            case 5:
                dynamicScheme.getClass();
                return scheme.primaryFixed();
            case 6:
                dynamicScheme.getClass();
                // Pairs tertiaryFixed with tertiaryFixedDim, with LIGHTER polarity and the flag
                // true.
                return new ToneDeltaPair(scheme.tertiaryFixed(), scheme.tertiaryFixedDim(), TonePolarity.LIGHTER, true);
            case 7:
                dynamicScheme.getClass();
                boolean isDark = dynamicScheme.isDark;
                double tone;
                // Monochrome gives 60 when dark or 49 when light. Otherwise, if the scheme is not
                // fidelity or content, the tone is 30 when dark or 90 when light; for example, a
                // dark tonal scheme gets 30.0. Fidelity and content schemes take the tone of the
                // adjusted colour solved from the scheme's point and source tone.
                if (dynamicScheme.variant == Variant.MONOCHROME) {
                    tone = isDark ? 60.0 : 49.0;
                } else if (!scheme.isFidelityOrContent(dynamicScheme)) {
                    tone = isDark ? 30.0 : 90.0;
                } else {
                    tone = ComposeUtils2.adjustLabColor(HctSolver.solveToHct(dynamicScheme.point.x, dynamicScheme.point.y, dynamicScheme.sourceHct.tone)).tone;
                }
                // Returned as a boxed Double.
                return tone;
            case 8:
                dynamicScheme.getClass();
                return new ToneDeltaPair(scheme.tertiaryContainer(), scheme.tertiary(), TonePolarity.NEARER, false);
            // Reached by any index outside 0 to 8, including negative ones; it works like case 6
            // but for primary.
            default:
                dynamicScheme.getClass();
                return new ToneDeltaPair(scheme.primaryFixed(), scheme.primaryFixedDim(), TonePolarity.LIGHTER, true);
        }
    }
}
