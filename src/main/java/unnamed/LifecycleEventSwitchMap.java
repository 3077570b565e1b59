/*
 * Builds, once at class initialization, a table from each lifecycle event's ordinal to a fixed
 * case number from 1 to 7 for switches over events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Maps each lifecycle event's ordinal to its switch case number
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized from the runtime enum so every ordinal has a slot. Any event not
        // assigned below keeps 0.
        int[] caseNumbers = new int[Lifecycle.Event.values().length];
        try {
            // Each assignment sits in its own try block. A constant missing at runtime then leaves
            // only its own slot at 0, and the remaining events are still filled in.
            caseNumbers[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = caseNumbers;
    }
}
