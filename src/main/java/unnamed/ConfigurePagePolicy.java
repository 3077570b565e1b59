/*
 * An immutable value of three booleans that control the endpoint part of a configuration page:
 * whether the section shows, whether the override toggle shows, and whether the endpoint can be
 * edited. Equality, hashing and text form all use the three flags.
 */
package unnamed;

public final class ConfigurePagePolicy {
    public final boolean endpointEditable;
    public final boolean showEndpointOverrideToggle;
    public final boolean showEndpointSection;

    /**
     * The arguments come in display order (section, toggle, editable), which differs from the
     * order the fields are declared in.
     */
    public ConfigurePagePolicy(boolean showEndpointSection, boolean showEndpointOverrideToggle, boolean endpointEditable) {
        this.showEndpointSection = showEndpointSection;
        this.showEndpointOverrideToggle = showEndpointOverrideToggle;
        this.endpointEditable = endpointEditable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurePagePolicy)) {
            return false;
        }
        ConfigurePagePolicy configurePagePolicy = (ConfigurePagePolicy) obj;
        // Two policies are equal only when all three flags match; no other state takes part.
        return this.showEndpointSection == configurePagePolicy.showEndpointSection && this.showEndpointOverrideToggle == configurePagePolicy.showEndpointOverrideToggle && this.endpointEditable == configurePagePolicy.endpointEditable;
    }

    public final int hashCode() {
        // Combines the flags as (h(section) * 31 + h(toggle)) * 31 + h(editable); with all flags
        // false, each h is 1237, giving 1237 * 993 = 1228341.
        return Boolean.hashCode(this.endpointEditable) + (Boolean.hashCode(this.showEndpointSection) * 31 + Boolean.hashCode(this.showEndpointOverrideToggle)) * 31;
    }

    public final String toString() {
        // Prints the flags in constructor order, for example
        // ConfigurePagePolicy(showEndpointSection=true, showEndpointOverrideToggle=false,
        // endpointEditable=false).
        return new StringBuilder("ConfigurePagePolicy(showEndpointSection=").append(this.showEndpointSection)
                .append(", showEndpointOverrideToggle=").append(this.showEndpointOverrideToggle).append(", endpointEditable=").append(this.endpointEditable).append(")").toString();
    }
}
