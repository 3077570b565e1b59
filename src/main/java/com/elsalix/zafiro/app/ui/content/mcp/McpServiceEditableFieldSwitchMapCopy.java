/*
 * Builds a table indexed by McpServiceEditableField ordinal, sized to the enum's constant count,
 * from which switches over the enum read a case number; a slot left at 0 matches no case.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

// Ordinal lookup table used by switches over McpServiceEditableField.
public abstract class McpServiceEditableFieldSwitchMapCopy {
    public static final int[] $SwitchMap$com$niki914$zafiro$app$ui$content$mcp$McpServiceEditableField;

    static {
        int[] mapping = new int[McpServiceEditableField.values().length];
        try {
            McpServiceEditableField field = McpServiceEditableField.Port;
            // If the constant is absent at run time, the NoSuchFieldError is swallowed and the
            // slot stays 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            McpServiceEditableField field = McpServiceEditableField.Port;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$niki914$zafiro$app$ui$content$mcp$McpServiceEditableField = mapping;
    }
}
