/*
 * Function2 adapter that holds a callback, a BallHost and two long values, and on invoke passes
 * them to FloatingBallCardKt.floatingBall with the composer argument and changed flags derived
 * from 1.
 */
package unnamed;

import com.elsalix.zafiro.remoteview.floatingball.FloatingBallCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingBallCallback implements Function2 {
    public final Function0 onComplete;
    public final BallHost target;
    public final long fromValue;
    public final long toValue;

    public FloatingBallCallback(Function0 function0, BallHost ballHost, long fromValue, long toValue, int flags) {
        this.onComplete = function0;
        this.target = ballHost;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        po1 composer = (po1) obj;
        FloatingBallCardKt.floatingBall(this.onComplete, this.target, this.fromValue, this.toValue, composer, ValueHelper.updateChangedFlags(1));
        return g46.a;
    }
}
