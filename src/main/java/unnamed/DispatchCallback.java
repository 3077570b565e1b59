/*
 * A no-argument Kotlin function that, when invoked, hands a payload to onSuccess or onFailure
 * depending on isSuccess, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchCallback implements Function0 {
    /**
     * Fixed at construction; it only decides what onFailure receives.
     */
    public final int mode;
    public final boolean isSuccess;
    public final Function1 onSuccess;
    public final DispatchPayload payload;
    public final Function1 onFailure;

    public DispatchCallback(boolean isSuccess, Function1 onSuccess, DispatchPayload payload, Function1 onFailure, int mode) {
        this.mode = mode;
        this.isSuccess = isSuccess;
        this.onSuccess = onSuccess;
        this.payload = payload;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        String error;
        // onSuccess gets payload.text in every mode. On failure, mode 0 passes the text and any
        // other mode passes the whole DispatchPayload, so onFailure must accept whichever type its
        // mode supplies.
        switch (this.mode) {
            case 0:
                error = this.payload.text;
                if (this.isSuccess) {
                    this.onSuccess.invoke(error);
                } else {
                    this.onFailure.invoke(error);
                }
                break;
            default:
                if (this.isSuccess) {
                    this.onSuccess.invoke(this.payload.text);
                } else {
                    this.onFailure.invoke(this.payload);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
