/*
 * Stores a TaskDispatcher in json; both constructor branches assign DefaultStateValue.INSTANCE, so
 * the int argument does not change the stored value.
 */
package unnamed;

public final class DefaultJsonHolder {
    public final TaskDispatcher json;

    public DefaultJsonHolder(int i) {
        switch (i) {
            case 1:
                NullableStateHolder nullableStateHolder = DefaultThemeHolder.defaultStyle;
                DefaultStateValue defaultStateValue = DefaultStateValue.INSTANCE;
                // getClass() throws NullPointerException if INSTANCE is null, so a null is never
                // stored.
                defaultStateValue.getClass();
                this.json = defaultStateValue;
                return;
            default:
                NullableStateHolder nullableStateHolder2 = DefaultThemeHolder.defaultStyle;
                DefaultStateValue defaultStateValue2 = DefaultStateValue.INSTANCE;
                defaultStateValue2.getClass();
                this.json = defaultStateValue2;
                return;
        }
    }
}
