package com.elsalix.zafiro.app.ui.content;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Strings;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.EmptyContext;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ViewModelInfo;
import unnamed.ReflectionFactory;
import unnamed.LogHolder;
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel;
import unnamed.IntFunctionLambda;
import unnamed.MiscUtils;
import unnamed.ModelStateLambda;
import unnamed.StateCallbackLambda;
import unnamed.SystemModeIcon;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.Unit;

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
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
            // Unlike the configure screen, the key here is the bare class name, with no screen
            // suffix.
            Object name = PromptEditViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object cachedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.empty;
            if (!keyChanged && cachedKey != empty) {
                name = cachedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String key = (String) name;
            boolean providerChanged = composer.changed(null);
            Object cachedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                    ? Strings.currentProvider(composer) : cachedProvider);
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key) | composer.changed(provider);
            Object cachedModel = composer.rememberedValue();
            if (modelInputsChanged || cachedModel == empty) {
                ViewModelInfo store = owner.info;
                CreationExtras extras;
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, PromptEditViewModel.class, factory,
                        key, composer);
            }
            PromptEditViewModel viewModel = (PromptEditViewModel) cachedModel;
            MutableState2 uiState = androidx.compose.runtime.g.a(viewModel.getUiState(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object cachedPageAction = composer.rememberedValue();
            if (stateChanged || cachedPageAction == empty) {
                // The two page callbacks capture uiState and are rebuilt whenever that state
                // object changes. They are passed as the second and fourth arguments of
                // settingsPage.
                cachedPageAction = new StateCallbackLambda(uiState, 14);
                composer.updateRememberedValue(cachedPageAction);
            }
            Function0 pageAction = (Function0) cachedPageAction;
            boolean stateChangedAgain = composer.changed(uiState);
            Object cachedSecondAction = composer.rememberedValue();
            if (stateChangedAgain || cachedSecondAction == empty) {
                cachedSecondAction = new StateCallbackLambda(uiState, 15);
                composer.updateRememberedValue(cachedSecondAction);
            }
            SystemModeIcon.settingsPage(false, pageAction, onBack, (Function0) cachedSecondAction, null, null, null,
                    null,
                    MiscUtils.rememberComposableLambda(-1208059150, new ModelStateLambda(viewModel, 19, uiState),
                            composer),
                    composer, 0x6000006 | dirty << 6 & 0x380, 240);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedStartEffect = composer.rememberedValue();
            if (viewModelChanged || cachedStartEffect == empty) {
                cachedStartEffect = new PromptEditContentKt$PromptEditContent$4$1(viewModel, null);
                composer.updateRememberedValue(cachedStartEffect);
            }
            Function2 startEffect = (Function2) cachedStartEffect;
            // This effect is keyed on the constant Unit.INSTANCE, so it runs once while this call
            // stays in composition. A lambda rebuilt for a new view model does not restart it.
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, startEffect);
            // backChanged is always true, so onBack counts as changed exactly when its slot reads
            // 4.
            boolean effectInputsChanged = composer.changedInstance(viewModel)
                    | ((dirty & 0xe) != 4 ? false : backChanged);
            Object cachedBackEffect = composer.rememberedValue();
            if (effectInputsChanged || cachedBackEffect == empty) {
                cachedBackEffect = new PromptEditContentKt$PromptEditContent$5$1(viewModel, onBack, null);
                composer.updateRememberedValue(cachedBackEffect);
            }
            // This effect is keyed on the view model, so a new instance relaunches it with the
            // onBack captured at that time.
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) cachedBackEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the screen with the original onBack and changed bits.
            scope.block = new IntFunctionLambda(changed, 0, onBack);
        }
    }
}
