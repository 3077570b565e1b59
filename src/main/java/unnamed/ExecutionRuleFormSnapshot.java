/*
 * Value snapshot of an execution rule's form, made of its name, enabled mode and pattern list,
 * compared field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;

import java.util.List;

public final class ExecutionRuleFormSnapshot {
    public final RuntimeExecutionRuleEnabledMode enabledMode;
    public final List patterns;
    public final String name;

    public ExecutionRuleFormSnapshot(String name, RuntimeExecutionRuleEnabledMode enabledMode, List patterns) {
        this.name = name;
        this.enabledMode = enabledMode;
        this.patterns = patterns;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExecutionRuleFormSnapshot) {
                ExecutionRuleFormSnapshot executionRuleFormSnapshot = (ExecutionRuleFormSnapshot) obj;
                // The name goes through a null-tolerant comparison, the mode by reference and the
                // patterns by list equals, so pattern order matters.
                if (Intrinsics.areEqual(this.name, executionRuleFormSnapshot.name) && this.enabledMode == executionRuleFormSnapshot.enabledMode && this.patterns.equals(executionRuleFormSnapshot.patterns)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the three hashes with multiplier 31: a name hash of 1, a mode hash of 2 and a
        // patterns hash of 3 give (1*31+2)*31+3 = 1026.
        return this.patterns.hashCode() + ((this.enabledMode.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "ExecutionRuleFormSnapshot(name=" + this.name + ", enabledMode=" + this.enabledMode + ", patterns=" + this.patterns + ")";
    }
}
