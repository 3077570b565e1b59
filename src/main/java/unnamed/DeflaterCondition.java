/*
 * No-argument function that reports on a Deflater: mode 0 answers true while the deflater does not
 * need input, and any other mode answers true until the deflater has finished.
 */
package unnamed;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

public final class DeflaterCondition implements Function0 {
    public final int mode;
    public final Deflater deflater;

    public DeflaterCondition(Deflater deflater, int mode) {
        this.mode = mode;
        this.deflater = deflater;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Deflater deflater = this.deflater;
        boolean condition;
        switch (mode) {
            case 0:
                condition = deflater.needsInput();
                break;
            default:
                condition = deflater.finished();
                break;
        }

        // Negated, so true means the checked condition has not been reached yet.
        return !condition;
    }
}
