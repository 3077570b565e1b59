package unnamed;

public abstract class StrategyHolder {

    /**
     * Below SDK 26 this is NoOpCacheStrategy. Otherwise it is LruCacheStrategy(8).
     */
    public static final CacheStrategy STRATEGY;

    static {
        Integer sdkInt = BuildInfo.SDK_INT;
        // an unknown SDK level counts as 26 or later
        STRATEGY = (sdkInt != null && sdkInt.intValue() < 26 ? 0 : 1) != 0 ? new LruCacheStrategy(8) : new NoOpCacheStrategy();
    }
}
