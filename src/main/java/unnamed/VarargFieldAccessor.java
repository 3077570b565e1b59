/*
 * A field caller with a mode. The one-argument constructor sets mode 0, which runs only the
 * superclass argument check. Mode 1 also checks the first argument, if there is one, as the
 * receiver.
 */
package unnamed;

import java.lang.reflect.Field;

public final class VarargFieldAccessor extends FieldCaller {
    public final int mode;

    public VarargFieldAccessor(Field field) {
        super(field, true);
        this.mode = 0;
        field.getClass();
    }

    @Override
    public void checkArguments(Object[] args) {
        switch (this.mode) {
            case 1:
                args.getClass();
                super.checkArguments(args);
                checkReceiver(ArrayUtils.firstOrNull(args));
                return;
            default:
                super.checkArguments(args);
                return;
        }
    }

    public VarargFieldAccessor(Field field, boolean z, int i) {
        super(field, z);
        this.mode = i;
    }
}
