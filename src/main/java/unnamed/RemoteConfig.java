/*
 * Immutable value holding a fetched remote configuration: an optional version number, an enabled
 * switch, two hour counts and a fetch time. Instances are compared field by field.
 */
package unnamed;

public final class RemoteConfig {

    public final Integer configVersion;
    public final boolean enabled;
    public final int reportIntervalHours;
    public final int configTtlHours;
    public final long fetchedAtMs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfig)) {
            return false;
        }
        RemoteConfig remoteConfig = (RemoteConfig) obj;
        // The version may be null, and two null versions count as equal.
        return java.util.Objects.equals(this.configVersion, remoteConfig.configVersion) && this.enabled == remoteConfig.enabled && this.reportIntervalHours == remoteConfig.reportIntervalHours && this.configTtlHours == remoteConfig.configTtlHours && this.fetchedAtMs == remoteConfig.fetchedAtMs;
    }

    @Override
    public final int hashCode() {
        Integer num = this.configVersion;
        // Standard 31-multiplier chain with 0 for a null version. For example, null, false
        // (Boolean hash 1237), 1, 2 and 0 give 1237, then 38348, then 1188790, and finally
        // 36852490.
        return Long.hashCode(this.fetchedAtMs) + (this.configTtlHours + (this.reportIntervalHours + ((num == null ? 0 : num.hashCode()) * 31 + Boolean.hashCode(this.enabled)) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteConfig(configVersion=");
        sb.append(this.configVersion);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", reportIntervalHours=");
        sb.append(this.reportIntervalHours);
        sb.append(", configTtlHours=");
        sb.append(this.configTtlHours);
        sb.append(", fetchedAtMs=");
        return sb.append(this.fetchedAtMs).append(")").toString();
    }

    /**
     * Arguments arrive in field order: version, enabled, report interval, TTL and fetch time.
     */
    public RemoteConfig(Integer num, boolean z, int i, int i2, long j) {
        this.configVersion = num;
        this.enabled = z;
        this.reportIntervalHours = i;
        this.configTtlHours = i2;
        this.fetchedAtMs = j;
    }
}
