/*
 * Function0 that reports whether sizeSource's current size, masked with a fixed constant, differs
 * from a fixed bit pattern; both classId branches run the identical test.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FiniteCheck implements Function0 {
    public final int classId;
    public final SizeSource sizeSource;

    public FiniteCheck(SizeSource sizeSource, int i) {
        this.classId = i;
        this.sizeSource = sizeSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        boolean z = false;
        SizeSource sizeResult = this.sizeSource;
        switch (i) {
            case 0:
                // getSize is read on each invoke, so the result follows the latest size rather
                // than the size at construction.
                if ((9223372034707292159L & sizeResult.getSize()) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if ((9223372034707292159L & sizeResult.getSize()) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
