package com.elsalix.zafiro.app.ui.content;
import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel;
import unnamed.PromptEditorKt;
import unnamed.PromptEditUiState;
import unnamed.PromptEditIntent;
import unnamed.PromptEditEffect;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class PromptEditScreens {

    /**
     * Prompt editing screen. onBack owns the 0xe slot of changed.
     */
    public static final void PromptEditContent(Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1413455719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        boolean backChanged = true;
        // This skips only when onBack is reported unchanged (slot value 2) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // Unlike the configure screen, the key here is the bare class name, with no screen
            // suffix.
            Object name = PromptEditViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object cachedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (!keyChanged && cachedKey != empty) {
                name = cachedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String key = (String) name;
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key);
            Object cachedModel = composer.rememberedValue();
            if (modelInputsChanged || cachedModel == empty) {
                CreationExtras extras;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(PromptEditViewModel.class),
                        key, null, extras);
                composer.updateRememberedValue(cachedModel);
            }
            PromptEditViewModel viewModel = (PromptEditViewModel) cachedModel;
            State uiState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            PromptEditorKt.PromptEditor((PromptEditUiState) uiState.getValue(), viewModel, onBack, composer, 0);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedStartEffect = composer.rememberedValue();
            if (viewModelChanged || cachedStartEffect == empty) {
                cachedStartEffect = (Function2) (scope, cont) -> {
                    viewModel.sendIntent(PromptEditIntent.LoadPrompt.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedStartEffect);
            }
            Function2 startEffect = (Function2) cachedStartEffect;
            // This effect is keyed on the constant Unit.INSTANCE, so it runs once while this call
            // stays in composition. A lambda rebuilt for a new view model does not restart it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, startEffect, composer, 6);
            // backChanged is always true, so onBack counts as changed exactly when its slot reads
            // 4.
            boolean effectInputsChanged = composer.changedInstance(viewModel)
                    | ((dirty & 0xe) != 4 ? false : backChanged);
            Object cachedBackEffect = composer.rememberedValue();
            if (effectInputsChanged || cachedBackEffect == empty) {
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // A saved prompt is confirmed with a short toast, then the page goes back.
                FlowCollector onEffect = (effect, cont) -> {
                    if (effect == PromptEditEffect.SaveSucceeded.INSTANCE) {
                        Toast.makeText(context, R.string.ui_settings_prompt_saved, Toast.LENGTH_SHORT).show();
                        onBack.invoke();
                    }
                    return Unit.INSTANCE;
                };
                cachedBackEffect = (Function2) (scope, cont) -> viewModel.getIntentFlow().collect(onEffect, (Continuation) cont);
                composer.updateRememberedValue(cachedBackEffect);
            }
            // This effect is keyed on the view model, so a new instance relaunches it with the
            // onBack captured at that time.
            EffectsKt.LaunchedEffect(viewModel, (Function2) cachedBackEffect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the screen with the original onBack and changed bits.
            scope.updateScope((c, i) -> {
                PromptEditContent(onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
