/*
 * Turns settings events into intents on a RuntimeControlViewModel. Mode 0 dispatches SettingsEvent
 * subtypes by event type and key, and any other mode treats the argument as a
 * RepetitionSensitivity and sends a selection intent. For each slider key, moving and releasing
 * apply the same rounding and clamping but send different intent types. Keys not listed are
 * ignored, and every path returns Unit.
 */
package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class SettingsEventHandler implements Function1 {
    /**
     * Fixed at construction: 0 expects SettingsEvent arguments, and anything else expects
     * RepetitionSensitivity.
     */
    public final int mode;
    public final RuntimeControlViewModel presenter;

    public SettingsEventHandler(RuntimeControlViewModel presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        ComposeMviViewModel viewModel = this.presenter;
        switch (this.mode) {
            case 0:
                SettingsEvent message = (SettingsEvent) value;
                // getClass() throws NullPointerException on a null event before any intent is
                // sent.
                message.getClass();
                if (message instanceof SettingClickEvent) {
                    // Clicks on any other key produce no intent.
                    if (Intrinsics.areEqual(message.getKey(), "runtime.repetition_sensitivity")) {
                        viewModel.sendIntent(RuntimeControlIntent.ShowNotice.INSTANCE);
                    }
                } else if (message instanceof SettingToggleEvent) {
                    SettingToggleEvent toggle = (SettingToggleEvent) message;
                    if (Intrinsics.areEqual(toggle.getKey(), "runtime.keep_screen_on")) {
                        viewModel.sendIntent(new KeepScreenOnToggle(toggle.checked));
                    }
                } else if (message instanceof SliderMoved) {
                    SliderMoved change = (SliderMoved) message;
                    float sliderValue = change.value;
                    String key = change.getKey();
                    int keyHash = key.hashCode();
                    // The hash comparison only narrows the branch. Each branch still checks the
                    // exact key with equals, so an unknown key with a colliding hash does nothing.
                    if (keyHash != -1818775597) {
                        if (keyHash != 89193036) {
                            if (keyHash == 655779591 && key.equals("runtime.compaction_threshold")) {
                                // Rounded first, then cut off: 14.4 rounds to 14 and becomes 0,
                                // 20.6 rounds to 21 and is raised to 30, and 99 is lowered to 95.
                                // The sent threshold is therefore always 0 or within 30 to 95.
                                int threshold = MathKt.roundToInt(sliderValue);
                                // Values below 15 switch compaction off.
                                if (threshold >= 15) {
                                    threshold = RangesKt.coerceIn(threshold, 30, 95);
                                } else {
                                    threshold = 0;
                                }

                                viewModel.sendIntent(new ChangeCompactionThreshold(threshold));
                            }
                        } else if (key.equals("runtime.idle_timeout")) {
                            // Rounded and clamped to 0..120 before being widened to long, so 130.7
                            // becomes 120 and -3 becomes 0.
                            long idleTimeoutSeconds = (long) RangesKt.coerceIn(MathKt.roundToInt(sliderValue), 0, 120);
                            viewModel.sendIntent(new RuntimeControlIntent.PreviewIdleTimeout(idleTimeoutSeconds));
                        }
                    } else if (key.equals("runtime.retry_attempts")) {
                        // Clamped to 0..5 after rounding, so 2.5 rounds to 3 and 7 becomes 5.
                        int retries = RangesKt.coerceIn(MathKt.roundToInt(sliderValue), 0, 5);
                        viewModel.sendIntent(new RuntimeControlIntent.PreviewRepeatCount(retries));
                    }
                } else if (message instanceof SliderReleased) {
                    // Uses the same keys, conversions and ranges as SliderMoved. A move and a
                    // release of one key therefore carry the same number but reach the view model
                    // as different intents.
                    SliderReleased commit = (SliderReleased) message;
                    float sliderValue = commit.value;
                    String key = commit.getKey();
                    int keyHash = key.hashCode();
                    if (keyHash != -1818775597) {
                        if (keyHash != 89193036) {
                            if (keyHash == 655779591 && key.equals("runtime.compaction_threshold")) {
                                int threshold = MathKt.roundToInt(sliderValue);
                                // Values below 15 switch compaction off.
                                if (threshold >= 15) {
                                    threshold = RangesKt.coerceIn(threshold, 30, 95);
                                } else {
                                    threshold = 0;
                                }

                                viewModel.sendIntent(new RuntimeControlIntent.CompactionThresholdChanged(threshold));
                            }
                        } else if (key.equals("runtime.idle_timeout")) {
                            long idleTimeoutSeconds = (long) RangesKt.coerceIn(MathKt.roundToInt(sliderValue), 0, 120);
                            viewModel.sendIntent(new RuntimeControlIntent.IdleTimeoutChanged(idleTimeoutSeconds));
                        }
                    } else if (key.equals("runtime.retry_attempts")) {
                        int retries = RangesKt.coerceIn(MathKt.roundToInt(sliderValue), 0, 5);
                        viewModel.sendIntent(new RuntimeControlIntent.RepeatCountChanged(retries));
                    }
                }

                return Unit.INSTANCE;
            default:
                RepetitionSensitivity sensitivity = (RepetitionSensitivity) value;
                // A null sensitivity throws NullPointerException before anything is sent.
                sensitivity.getClass();
                viewModel.sendIntent(new SelectRepetitionSensitivity(sensitivity));
                return Unit.INSTANCE;
        }
    }
}
