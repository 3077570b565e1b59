package unnamed;

/**
 * Screen action that carries one enabled flag. equals and hashCode depend only on that flag, so
 * any two instances with the same flag compare equal and hash alike, for example as map keys.
 */
public final class KeepScreenOnToggle implements ScreenAction {
    public final boolean enabled;

    public KeepScreenOnToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeepScreenOnToggle)) {
            return false;
        }
        KeepScreenOnToggle other = (KeepScreenOnToggle) obj;

        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatBool("ToggleKeepScreenOn(enabled=", ")", enabled);
    }
}
