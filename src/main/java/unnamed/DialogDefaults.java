/*
 * Exposes the LiquidDialogs dialog spec composition local under the name defaultStyle.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DialogDefaults {
    public static final ProvidableCompositionLocal defaultStyle = com.elsalix.uikit.infra.LiquidDialogs.dialogSpec;
}
