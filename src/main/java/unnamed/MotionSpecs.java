/*
 * Declares fifteen static keys, each created once at class load. Eight are CompositionLocalKey and
 * seven are ProviderSlot, and each is backed by a StaticValueSupplier or DefaultProviderFactory
 * built with its own integer index.
 */
package unnamed;

public abstract class MotionSpecs {
    /**
     * StaticValueSupplier indexes 23 to 29 and DefaultProviderFactory indexes 0 to 7 are each used
     * once across these fields. Editing an index changes which supplier case backs that key.
     */
    public static final CompositionLocalKey fastSpec = new CompositionLocalKey(new StaticValueSupplier(23));
    public static final CompositionLocalKey slowSpec = new CompositionLocalKey(new DefaultProviderFactory(4));
    public static final CompositionLocalKey mediumSpec = new CompositionLocalKey(new DefaultProviderFactory(5));
    public static final ProviderSlot fastVectorSpec = new ProviderSlot(new DefaultProviderFactory(6));
    public static final ProviderSlot vectorSpec = new ProviderSlot(new DefaultProviderFactory(7));
    public static final CompositionLocalKey snapSpec = new CompositionLocalKey(new StaticValueSupplier(24));
    public static final ProviderSlot vectorSnapSpec = new ProviderSlot(new StaticValueSupplier(25));
    public static final CompositionLocalKey repeatSpec = new CompositionLocalKey(new StaticValueSupplier(26));
    public static final CompositionLocalKey infiniteSpec = new CompositionLocalKey(new StaticValueSupplier(27));
    public static final CompositionLocalKey keyframeSpec = new CompositionLocalKey(new StaticValueSupplier(28));
    public static final ProviderSlot vectorKeyframeSpec = new ProviderSlot(new StaticValueSupplier(29));
    public static final ProviderSlot linearSpec = new ProviderSlot(new DefaultProviderFactory(0));
    public static final ProviderSlot vectorLinearSpec = new ProviderSlot(new DefaultProviderFactory(1));
    public static final ProviderSlot easeSpec = new ProviderSlot(new DefaultProviderFactory(2));
    public static final CompositionLocalKey stepSpec = new CompositionLocalKey(new DefaultProviderFactory(3));
}
