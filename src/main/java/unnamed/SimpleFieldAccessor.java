/*
 * A field accessor whose write behaviour depends on a mode number. The two-argument constructor
 * fixes isStatic to true and mode to 0. The four-argument constructor takes both explicitly.
 */
package unnamed;

import java.lang.reflect.Field;

public final class SimpleFieldAccessor extends FieldAccessorBase {
    public final int mode;

    public SimpleFieldAccessor(Field field, boolean readOnly) {
        super(field, readOnly, true);
        field.getClass();
        mode = 0;
    }

    @Override
    public void write(Object[] values) {
        // Mode 1 performs the superclass write and then also stores the first array element
        // through setValue. Every other mode only performs the superclass write.
        switch (mode) {
            case 1:
                values.getClass();
                super.write(values);
                setValue(ArrayUtils.extractFirst(values));
                return;
            default:
                super.write(values);
                return;
        }
    }

    public SimpleFieldAccessor(Field field, boolean readOnly, boolean isStatic, int mode) {
        super(field, readOnly, isStatic);
        this.mode = mode;
    }
}
