package com.elsalix.zafiro.app.ui.content;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.MarkdownScaleViewModel;
import unnamed.MarkdownScaleState;
import unnamed.MarkdownScaleIntent;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class MarkdownScaleScreens {

    public static final float[] ContentSpacing = {3.0F, 3.0F};

    /**
     * Markdown scale page: scrollable content with a card on top holding the title, the current
     * percent and a slider flanked by a small and a large letter.
     */
    public static final void MarkdownScalePageContent(Modifier modifier, MarkdownScaleViewModel viewModel, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(398946529);
        // OR-ing in 6 sets both change bits of the modifier slot, so the modifier never blocks
        // skipping. Only the view model's instance bit (16 when unchanged, 32 when changed) and
        // the force bit decide whether the body runs.
        int dirty = changed | 6;
        int instanceFlag;
        MarkdownScaleViewModel model;
        if ((defaults & 2) == 0) {
            model = viewModel;
            if (composer.changedInstance(viewModel)) {
                instanceFlag = 32;
            } else {
                instanceFlag = 16;
            }
        } else {
            model = viewModel;
            instanceFlag = 16;
        }
        int flags = dirty | instanceFlag;
        Modifier actualModifier;
        // Skipping needs flags & 0x13 to equal 18: bit 0 clear (not forced), bit 1 set (from the 6
        // above) and bit 4 set (view model unchanged).
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            // A forced recomposition with still-valid defaults keeps the caller's modifier. It
            // also skips default resolution, so the passed view model is used as is.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                // Defaults bit 2 means no view model was passed in. It is then looked up from the
                // current owner, keyed by the class name.
                if ((defaults & 2) != 0) {
                    // Resolve the view model from the current owner
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    Object name = MarkdownScaleViewModel.class.getName();
                    boolean keyChanged = composer.changed(name) | composer.changed(null);
                    Object rememberedKey = composer.rememberedValue();
                    if (!keyChanged && rememberedKey != empty) {
                        name = rememberedKey;
                    } else {
                        composer.updateRememberedValue(name);
                    }
                    String key = (String) name;
                    boolean ownerChanged = composer.changed(owner) | composer.changed(key);
                    Object rememberedModel = composer.rememberedValue();
                    // A new instance is requested only when the owner, key or factory changes, or
                    // when nothing is remembered yet. Otherwise the same view model survives
                    // recomposition.
                    if (ownerChanged || rememberedModel == empty) {
                        CreationExtras extras;
                        // Owners that are not a ViewModelOwner supply no default extras, so the
                        // empty context is used instead.
                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                        } else {
                            extras = CreationExtras.Empty.INSTANCE;
                        }
                        rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(MarkdownScaleViewModel.class),
                                key, null, extras);
                        composer.updateRememberedValue(rememberedModel);
                    }
                    model = (MarkdownScaleViewModel) rememberedModel;
                }
                actualModifier = (defaults & 1) != 0 ? emptyModifier : modifier;
            }
            composer.endDefaults();
            State scaleState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            boolean loadChanged = composer.changedInstance(model);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                MarkdownScaleViewModel loadModel = model;
                loadEffect = (Function2) (scope, cont) -> {
                    LoadMarkdownScaleKt.loadMarkdownScale(loadModel);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(loadEffect);
            }
            Function2 effect = (Function2) loadEffect;
            Object unitKey = Unit.INSTANCE;
            // Because the key is the constant unit key, the effect starts once per entry into
            // composition. A new lambda built for a new model instance does not restart an effect
            // that is already running.
            EffectsKt.LaunchedEffect(unitKey, effect, composer, 6);
            int percent = MathKt.roundToInt(((MarkdownScaleState) scaleState.getValue()).scale * 100.0F);
            boolean stateChanged = composer.changed(scaleState);
            Object valueGetter = composer.rememberedValue();
            // The value getter follows the collected state slot, while the change and finish
            // handlers are rebuilt per view model instance.
            if (stateChanged || valueGetter == empty) {
                valueGetter = (Function0) () -> ((MarkdownScaleState) scaleState.getValue()).scale;
                composer.updateRememberedValue(valueGetter);
            }
            Function0 scaleValue = (Function0) valueGetter;
            boolean changeHandlerChanged = composer.changedInstance(model);
            Object changeHandler = composer.rememberedValue();
            if (changeHandlerChanged || changeHandler == empty) {
                MarkdownScaleViewModel changeModel = model;
                changeHandler = (Function1) value -> {
                    changeModel.sendIntent(new MarkdownScaleIntent.ScaleChanged((Float) value));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(changeHandler);
            }
            Function1 onScaleChange = (Function1) changeHandler;
            boolean finishHandlerChanged = composer.changedInstance(model);
            Object finishHandler = composer.rememberedValue();
            if (finishHandlerChanged || finishHandler == empty) {
                MarkdownScaleViewModel finishModel = model;
                finishHandler = (Function0) () -> {
                    finishModel.sendIntent(MarkdownScaleIntent.Commit.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(finishHandler);
            }
            String title = StringResources_androidKt.stringResource(R.string.ui_settings_markdown_scale_title, composer, 0);
            MarkdownScalePartsKt.MarkdownScaleLayout(actualModifier, ((MarkdownScaleState) scaleState.getValue()).previewScale,
                    percent, title, scaleValue, onScaleChange, (Function0) finishHandler, composer, 0);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // The restart block stores the original changed and defaults values, so a later
        // recomposition re-enters with the same flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            MarkdownScaleViewModel restartModel = model;
            scope.updateScope((c, i) -> {
                MarkdownScalePageContent(restartModifier, restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
