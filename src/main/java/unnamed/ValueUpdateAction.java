/*
 * Zero-argument action that runs in two stages over a MutableState holding a ValueBox. Stage 0
 * reads the current box, builds a stage-1 action that captures it and hands that to the captured
 * Function1; stage 1 clears the state to null and, if the captured box was non-null, calls the
 * callback with its text and the negation of inverted, so inverted true passes false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueUpdateAction implements Function0 {
    public final int stage;
    public final Object captured;
    public final MutableState stateHolder;
    public final Function2 callback;
    public final boolean inverted;

    public ValueUpdateAction(Object captured, MutableState stateHolder,
                              Function2 callback, boolean inverted, int stage) {
        this.stage = stage;
        this.captured = captured;
        this.stateHolder = stateHolder;
        this.callback = callback;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke() {
        int stageVal = this.stage;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        
        switch (stageVal) {
            case 0:
                Function1 lambda = (Function1) captured;
                MutableState state = this.stateHolder;
                ValueBox textBox = (ValueBox) state.getValue();
                
                // The box is captured at this point, so stage 1 reports the value read here even
                // if the state changes before it runs.
                ValueUpdateAction followUp = new ValueUpdateAction(textBox, 
                    state, this.callback, this.inverted, 1);
                lambda.invoke(followUp);
                return unit;
                
            default:
                ValueBox result = (ValueBox) captured;
                // The state is cleared even when the captured box is null; only the callback is
                // skipped.
                this.stateHolder.setValue(null);
                
                if (result != null) {
                    String text = result.text;
                    Boolean flag = !this.inverted;
                    this.callback.invoke(text, flag);
                }
                return unit;
        }
    }
}
