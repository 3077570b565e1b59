/*
 * Immutable result of inspecting a custom Python tool: an optional description, JSON schema and
 * error, plus the origin of the validation. The constructor's mask argument selects defaults.
 * Masked text fields become null and a masked origin becomes RuntimeToolValidationOrigin.Code.
 * Equality, hashing and toString cover all four fields.
 */
package unnamed;

import com.elsalix.zafiro.settings.model.RuntimeToolValidationOrigin;

public final class CustomPyToolIntrospection {
    public final String description;
    public final String schemaJson;
    public final String error;
    public final RuntimeToolValidationOrigin origin;

    public CustomPyToolIntrospection(String description, String schemaJson, String error,
            RuntimeToolValidationOrigin origin, int mask) {
        // Mask bits: 1 nulls description, 2 nulls schemaJson, 4 nulls error, and 8 replaces origin
        // with Code. For example, mask 13 (1 + 4 + 8) keeps only schemaJson and sets the origin to
        // Code.
        RuntimeToolValidationOrigin resolvedOrigin = (mask & 8) != 0 ? RuntimeToolValidationOrigin.Code : origin;
        String descriptionValue = (mask & 1) != 0 ? null : description;
        String schemaJsonValue = (mask & 2) != 0 ? null : schemaJson;
        String errorValue = (mask & 4) != 0 ? null : error;
        this.description = descriptionValue;
        this.schemaJson = schemaJsonValue;
        this.error = errorValue;
        this.origin = resolvedOrigin;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomPyToolIntrospection)) {
            return false;
        }
        final CustomPyToolIntrospection other2 = (CustomPyToolIntrospection) other;
        if (!FormatSizeIcons.equals(this.description, other2.description)) {
            return false;
        }
        if (!FormatSizeIcons.equals(this.schemaJson, other2.schemaJson)) {
            return false;
        }
        if (!FormatSizeIcons.equals(this.error, other2.error)) {
            return false;
        }
        // The origin is compared with ==, by identity, whereas the strings use
        // FormatSizeIcons.equals.
        return this.origin == other2.origin;
    }

    public final int hashCode() {
        final String description = this.description;
        // Null text fields count as 0. Each step multiplies the running total by 31 before the
        // next field is added, and origin is added last.
        final int result = (description == null ? 0 : description.hashCode()) * 31;
        final String schemaJson = this.schemaJson;
        final int result1 = (result + (schemaJson == null ? 0 : schemaJson.hashCode())) * 31;
        final String error = this.error;
        final int result2 = (result1 + (error != null ? error.hashCode() : 0)) * 31;
        // origin is dereferenced here, so a null origin passed with mask bit 8 clear makes
        // hashCode throw.
        return this.origin.hashCode() + result2;
    }

    public final String toString() {
        // Builds "CustomPyToolIntrospection(description=..., schemaJson=..., error=...,
        // origin=...)" in field order.
        StringBuilder startBuilder = Strings.startBuilder(
                "CustomPyToolIntrospection(description=", this.description, ", schemaJson=", this.schemaJson,
                ", error=");
        startBuilder.append(this.error);
        startBuilder.append(", origin=");
        startBuilder.append(this.origin);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
