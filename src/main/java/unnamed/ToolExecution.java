/*
 * Records an agent event for a tool run: the tool name, the command, and the rule name and pattern
 * that matched. All four strings are required. Equality compares every field, and the hash and
 * text are built in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ToolExecution implements AgentEvent {
    public final String toolName;
    public final String command;
    public final String ruleName;
    public final String matchedPattern;

    public ToolExecution(String toolName, String command, String ruleName, String matchedPattern) {
        // Each getClass() call throws on a null argument, so the later hashCode calls never see
        // null.
        toolName.getClass();
        command.getClass();
        ruleName.getClass();
        matchedPattern.getClass();
        this.toolName = toolName;
        this.command = command;
        this.ruleName = ruleName;
        this.matchedPattern = matchedPattern;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolExecution)) {
            return false;
        }
        ToolExecution other = (ToolExecution) o;
        if (!Intrinsics.areEqual(toolName, other.toolName)) {
            return false;
        }
        if (!Intrinsics.areEqual(command, other.command)) {
            return false;
        }
        if (!Intrinsics.areEqual(ruleName, other.ruleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(matchedPattern, other.matchedPattern)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = toolName.hashCode() * 31;
        // Chains command and then ruleName onto the toolName hash through hashField, using 31 as
        // the multiplier.
        int result = DataClassHelper.hashField(DataClassHelper.hashField(hash, this.command, 31), ruleName, 31);
        // The matchedPattern hash is added last. The variable hash is reused here for it.
        hash = matchedPattern.hashCode();
        return hash + result;
    }

    @Override
    public final String toString() {
        // Passes the labels and values in field order, and DataClassHelper.finishToString appends
        // the closing parenthesis.
        return DataClassHelper.finishToString(ToStringHelper.builder("ToolExecution(toolName=", toolName, ", command=", command, ", ruleName="), ruleName, ", matchedPattern=", matchedPattern, ")");
    }
}
