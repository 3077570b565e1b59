/*
 * Function0 that, by caseId, either re-resolves the IndicationProvider for the held
 * androidx.compose.foundation.a instance or calls its K1 and returns true. Case 0 stores the
 * provider in G and, when a different provider replaces an existing one, passes the current J to
 * w1, clears J and calls G1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndicationUpdater implements Function0 {
    public final int caseId;
    public final androidx.compose.foundation.a indication;

    public IndicationUpdater(androidx.compose.foundation.a indication, int caseId) {
        this.caseId = caseId;
        this.indication = indication;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        androidx.compose.foundation.a indication = this.indication;
        switch (caseId) {
            case 0:{
                IndicationProvider provider = (IndicationProvider) StateFlows.r(indication, IndicationLocals.a);
                // Checks.a is reached only when StateFlows.r resolves no provider for
                // IndicationLocals.a.
                if (provider == null) {
                    Checks.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + provider);
                }
                // The old G is captured before the overwrite; on the first run it is null, so the
                // provider is stored without teardown.
                IndicationProvider previous = indication.G;
                indication.G = provider;
                // a changed provider drops the current node and rebuilds it
                if (previous != null && !FormatSizeIcons.h(provider, previous)) {
                    // Teardown is skipped only when J is null and Q is true.
                    if (indication.J != null || !indication.Q) {
                        IndicationNode currentNode = indication.J;
                        if (currentNode != null) {
                            indication.w1(currentNode);
                        }
                        indication.J = null;
                        indication.G1();
                    }
                }
                return g46.a;
            }

            default:
                indication.K1();
                return Boolean.TRUE;
        }
    }
}
