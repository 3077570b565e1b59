package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class ModifierHelper {
    public static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Chains an element holding the block and the flag onto this modifier.
     */
    public static final BallHost applyModifier(BallHost $this$applyModifier, boolean enabled, Function1 block) {
        // Block and flag travel together in one element. Callers must use the returned modifier,
        // since it carries the new element.
        return $this$applyModifier.then(new PropertiesElement(block, enabled));
    }
}
