package unnamed;

public abstract class DialogDefaults {
    /**
     * Default dialog style, taken from the shared dialog spec at class load.
     */
    public static final DerivedValueProvider defaultStyle = com.elsalix.uikit.infra.LiquidDialogs.dialogSpec;
}
