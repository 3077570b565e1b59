package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 handles setting messages by key. Any other mode treats the value as a
 * RepetitionSensitivity and sends it as a selection.
 */
public final class SettingsEventHandler implements Function1 {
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
                Message2 message = (Message2) value;
                message.getClass();
                if (message instanceof ToolMessage) {
                    if (FormatSizeIcons.areEqual(((ToolMessage) message).key, "runtime.repetition_sensitivity")) {
                        viewModel.sendIntent(new ShowRepetitionSensitivityPicker());
                    }
                } else if (message instanceof TextMessage) {
                    TextMessage toggle = (TextMessage) message;
                    if (FormatSizeIcons.areEqual(toggle.key, "runtime.keep_screen_on")) {
                        viewModel.sendIntent(new KeepScreenOnToggle(toggle.checked));
                    }
                } else if (message instanceof SliderValueChange) {
                    SliderValueChange change = (SliderValueChange) message;
                    float sliderValue = change.value;
                    String key = change.key;
                    int keyHash = key.hashCode();
                    // The string hash picks a branch, and equals then confirms the key, so a
                    // colliding hash cannot send the wrong intent.
                    if (keyHash != -1818775597) {
                        if (keyHash != 89193036) {
                            if (keyHash == 655779591 && key.equals("runtime.compaction_threshold")) {
                                // Rounds first, then clamps. Examples: 14.4 gives 0, 20 gives 30,
                                // 100 gives 95. Any value from 15 to 29 jumps up to 30.
                                int threshold = MathUtils.roundToInt(sliderValue);
                                // Values below 15 switch compaction off.
                                if (threshold >= 15) {
                                    threshold = RangeUtils.coerceIn(threshold, 30, 95);
                                } else {
                                    threshold = 0;
                                }

                                viewModel.sendIntent(new ChangeCompactionThreshold(threshold));
                            }
                        } else if (key.equals("runtime.idle_timeout")) {
                            // Rounded, clamped to 0..120 seconds, then widened to long. Example:
                            // 130.6 gives 120.
                            long idleTimeoutSeconds = (long) RangeUtils.coerceIn(MathUtils.roundToInt(sliderValue), 0, 120);
                            viewModel.sendIntent(new ChangeIdleTimeout(idleTimeoutSeconds));
                        }
                    } else if (key.equals("runtime.retry_attempts")) {
                        // Rounded and clamped to 0..5. Example: -1 gives 0 and 7.2 gives 5.
                        int retries = RangeUtils.coerceIn(MathUtils.roundToInt(sliderValue), 0, 5);
                        viewModel.sendIntent(new ChangeRetryAttempts(retries));
                    }
                } else if (message instanceof SliderValueCommit) {
                    // Commit uses the same rounding and clamping as the live change above, so the
                    // committed value matches the last one shown; both branches must change
                    // together.
                    SliderValueCommit commit = (SliderValueCommit) message;
                    float sliderValue = commit.value;
                    String key = commit.key;
                    int keyHash = key.hashCode();
                    if (keyHash != -1818775597) {
                        if (keyHash != 89193036) {
                            if (keyHash == 655779591 && key.equals("runtime.compaction_threshold")) {
                                int threshold = MathUtils.roundToInt(sliderValue);
                                // Values below 15 switch compaction off.
                                if (threshold >= 15) {
                                    threshold = RangeUtils.coerceIn(threshold, 30, 95);
                                } else {
                                    threshold = 0;
                                }

                                viewModel.sendIntent(new CommitCompactionThreshold(threshold));
                            }
                        } else if (key.equals("runtime.idle_timeout")) {
                            long idleTimeoutSeconds = (long) RangeUtils.coerceIn(MathUtils.roundToInt(sliderValue), 0, 120);
                            viewModel.sendIntent(new CommitIdleTimeout(idleTimeoutSeconds));
                        }
                    } else if (key.equals("runtime.retry_attempts")) {
                        int retries = RangeUtils.coerceIn(MathUtils.roundToInt(sliderValue), 0, 5);
                        viewModel.sendIntent(new CommitRetryAttempts(retries));
                    }
                }

                return g46.a;
            default:
                RepetitionSensitivity sensitivity = (RepetitionSensitivity) value;
                sensitivity.getClass();
                viewModel.sendIntent(new SelectRepetitionSensitivity(sensitivity));
                return g46.a;
        }
    }
}
