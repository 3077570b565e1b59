/*
 * Abstract View that also implements HostedView; loading the class constructs one StaticLambda(3)
 * in its static initializer.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseLayoutView extends View implements HostedView {
    public static final int DEFAULT_STATE = 0;

    static {
        new StaticLambda(3);
    }

    public BaseLayoutView(Context context) {
        super(context);
    }
}
