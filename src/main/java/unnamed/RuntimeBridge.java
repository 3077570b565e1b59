/*
 * Pairs a runtime gateway with a runtime host as a value that has equality, hash and text forms.
 */
package unnamed;

public final class RuntimeBridge {
    public final com.elsalix.zafiro.repo.XRepoRuntimeGateway settings;
    public final RuntimeHost host;

    public RuntimeBridge(com.elsalix.zafiro.repo.XRepoRuntimeGateway settings, RuntimeHost host) {
        this.settings = settings;
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RuntimeBridge)) return false;
        RuntimeBridge that = (RuntimeBridge) o;
        // The fields are compared by reference, while hashCode uses their hash codes; the same
        // references give the same hashes, so the two stay consistent.
        return settings == that.settings && host == that.host;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, because their hashCode methods are called directly.
        return 31 * settings.hashCode() + host.hashCode();
    }

    @Override
    public String toString() {
        return "RuntimeBridge(settings=" + settings + ", host=" + host + ')';
    }
}
