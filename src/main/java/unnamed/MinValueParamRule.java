/*
 * A DescriptorCheck with two modes chosen by the constructor. Label 0 passes when O() of the
 * descriptor has at least minValue elements. Label 1 passes when it has exactly 2. Each mode
 * passes its own message to the superclass.
 */
package unnamed;

public final class MinValueParamRule extends DescriptorCheck {

    public final int label;

    public final int minValue;

    public MinValueParamRule(int minValue) {
        super(CodeHelpers.builderWithInt(minValue, "must have at least ", " value parameter")
                .append(minValue > 1 ? "s" : "").toString(), 1);
        this.label = 0;
        this.minValue = minValue;
    }

    public MinValueParamRule() {
        super("must have exactly 2 value parameters", 1);
        this.label = 1;
        this.minValue = 2;
    }

    @Override
    public final boolean matches(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a functionDescriptor) {
        int minValue = this.minValue;
        switch (this.label) {
            case 0:
                return functionDescriptor.O().size() >= minValue;
            default:
                return functionDescriptor.O().size() == minValue;
        }
    }
}
