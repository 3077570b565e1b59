/*
 * Value class holding two optional capabilities, sampling and elicitation, with field-by-field
 * equality, hashing and a readable toString; Companion exposes a PromptSerializerHolder.
 */
package unnamed;

@Serializable2
public final class Requests {
    /**
     * seen0 is a presence mask: bit 1 keeps sampling and bit 2 keeps elicitation, and a clear bit
     * leaves the field null whatever was passed, e.g. seen0 = 2 yields sampling null and
     * elicitation set.
     */
    public Requests(int seen0, SamplingCapability sampling, ElicitationCapability elicitation) {
        if ((seen0 & 1) == 0) {
            this.sampling = null;
        } else {
            this.sampling = sampling;
        }
        if ((seen0 & 2) == 0) {
            this.elicitation = null;
        } else {
            this.elicitation = elicitation;
        }
    }

    public final SamplingCapability sampling;

    public final ElicitationCapability elicitation;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Requests)) {
            return false;
        }
        Requests other = (Requests) o;
        if (!FormatSizeIcons.areEqual(this.sampling, other.sampling)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.elicitation, other.elicitation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        SamplingCapability samplingObj = this.sampling;
        // Combines as 31 times the sampling hash plus the elicitation hash, counting null as 0, so
        // two null fields hash to 0.
        int result = (samplingObj == null ? 0 : samplingObj.hashCode()) * 31;

        ElicitationCapability elicitation = this.elicitation;
        result += elicitation != null ? elicitation.hashCode() : 0;

        return result;
    }

    public final String toString() {
        return "Requests(sampling=" + this.sampling + ", elicitation=" + this.elicitation + ")";
    }

    public static final PromptSerializerHolder Companion = new PromptSerializerHolder();
}
