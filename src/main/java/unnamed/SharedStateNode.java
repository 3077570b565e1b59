/*
 * Abstract modifier node type; all subclasses share one static SharedStateDefaults instance.
 */
package unnamed;

public abstract class SharedStateNode extends MeasuringModifier implements SharedStateMarker {
    public static final SharedStateDefaults DefaultInstance = new SharedStateDefaults();
}
