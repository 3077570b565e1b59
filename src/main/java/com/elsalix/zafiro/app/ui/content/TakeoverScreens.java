package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.TakeoverTarget;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeSupport;
import unnamed.ExtrasSource;
import unnamed.RestartScope;
import unnamed.StringResources;
import unnamed.UiComposer;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.SettingsEntry;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.ViewModelOwner;
import unnamed.Composer;
import unnamed.ContentRestartLambda;
import unnamed.TopBarConfig;
import unnamed.ComposeUtils3;
import unnamed.LoadingEntry;
import unnamed.TextUtils;
import unnamed.TopBarAction;
import unnamed.AppIcons;
import unnamed.EditorScaffold;
import unnamed.ViewModelFactory;
import kotlin.jvm.functions.Function4;
import unnamed.BaseViewModel;
import unnamed.ObservedState;
import unnamed.SettingsLayouts;
import androidx.compose.ui.platform.p;
import unnamed.ComposerDefaults;
import unnamed.MutableValueState;
import unnamed.UnitValue;
import unnamed.CollectionSizes;
import unnamed.ListOps;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import unnamed.DeleteFailedError;
import unnamed.EditorLayouts;
import unnamed.InlineError;
import unnamed.LoadFailedError;
import unnamed.SaveFailedError;
import unnamed.TakeoverLayouts;
import unnamed.TakeoverRule;
import unnamed.TakeoverUiState;
import unnamed.a06;
import unnamed.aq5;
import unnamed.b0;
import unnamed.c43;
import unnamed.dn5;
import unnamed.e73;
import unnamed.ea0;
import unnamed.ej3;
import unnamed.es1;
import unnamed.fa5;
import unnamed.g73;
import unnamed.gf6;
import unnamed.ik;
import unnamed.ji3;
import unnamed.k8;
import unnamed.n6;
import unnamed.nh5;
import unnamed.no0;
import unnamed.nt2;
import unnamed.oo0;
import unnamed.p16;
import unnamed.ph5;
import unnamed.po1;
import unnamed.r96;
import unnamed.ra4;
import unnamed.ra5;
import unnamed.rb0;
import unnamed.s35;
import unnamed.u10;
import unnamed.u51;
import unnamed.u96;
import unnamed.w51;
import unnamed.wa5;
import unnamed.xc4;
import unnamed.xq5;
import unnamed.ys2;
import unnamed.zf1;
import unnamed.zo0;
import unnamed.zs3;
import unnamed.ActionContentLambda;
import unnamed.ComposeEffects;
import unnamed.ComposeOutlines;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyExtras;
import unnamed.EmptySentinel;
import unnamed.ExtrasBundle;
import unnamed.LocalViewModelOwner;
import unnamed.ModelPairCallback;
import unnamed.ModelSingleCallback;
import unnamed.RuleActionLambda;
import unnamed.RulesFooterLambda;
import unnamed.RulesRestartLambda;
import unnamed.SettingsPage;
import unnamed.TopBarConfigs;
import unnamed.ViewModelLoader;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStorage;

public final class TakeoverScreens {
    /**
     * Ordinal 0 maps to the native assistant label and ordinal 1 to the zafiro label. Any other
     * ordinal throws, so a new TakeoverTarget entry needs its own branch here.
     */
    public static final String takeoverTargetLabel(TakeoverTarget target, UiComposer composer) {
        int ordinal = target.ordinal();
        int groupKey;
        int labelId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw ComposeErrors.unexpectedBranch(composer, -1373586227, false);
            }
            groupKey = -1373581676;
            labelId = R.string.takeover_target_zafiro;
        } else {
            groupKey = -1373584578;
            labelId = R.string.takeover_target_native_assistant;
        }
        return ComposeSupport.groupedString(composer, groupKey, labelId, composer, false);
    }

    /**
     * Non-blank text is formatted into formatRes as its only argument. Null, empty or
     * whitespace-only text yields the plain fallbackRes string. The two branches use different
     * group keys, so either one can run on a given pass.
     */
    public static final String formattedTextOrFallback(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1534973852);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1534923942, fallbackRes, composer, false);
    }

    /**
     * Behaves like formattedTextOrFallback but uses its own group keys.
     */
    public static final String formatTextOrDefault(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1257485650);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1257435740, fallbackRes, composer, false);
    }

    public static final ys2 ContentSpacing = new ys2(3.0F, 3.0F);

    /**
     * Parameter codes take three bits each. For rule, bits 0x6 hold 4 or 2. For onBack, bits 0x70
     * hold 32 or 16. Codes already present in changed are kept as given.
     */
    public static final void TakeoverRuleDetail(TakeoverRule rule, Function0 onBack, po1 composer, int changed) {
        String ruleId = rule.id;
        composer.Y(1435799032);
        int ruleDirty;
        if ((changed & 6) == 0) {
            ruleDirty = changed | (((changed & 8) == 0 ? composer.f(rule) : composer.h(rule)) ? 4 : 2);
        } else {
            ruleDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? ruleDirty | (composer.h(onBack) ? 32 : 16) : ruleDirty;
        // 0x13 picks bit 0 and the low bit of each code. 18 = 16 | 2 is the value when both codes
        // are the "2" variants.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner
            ej3 storeOwner = (ej3) composer.j(zs3.a);
            // The view model key is the class name. A cached key is reused unless the check on key
            // or null returns true.
            Object key = TakeoverSettingsViewModel.class.getName();
            boolean keyChanged = composer.f(key) | composer.f(null);
            Object cachedKey = composer.K();
            k8 empty = rb0.a;
            if (!keyChanged && cachedKey != empty) {
                key = cachedKey;
            } else {
                composer.g0(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.f(null);
            Object cachedFactory = composer.K();
            r96 factory = (r96) (factoryChanged || cachedFactory == empty ? b0.f(composer) : cachedFactory);
            boolean viewModelChanged = composer.f(storeOwner) | composer.f(viewModelKey) | composer.f(factory);
            Object cachedViewModel = composer.K();
            // A new view model is looked up only when the owner, key or factory check fires, or
            // the slot is still empty. Otherwise the cached instance is reused.
            if (viewModelChanged || cachedViewModel == empty) {
                u96 store = storeOwner.k;
                oo0 extras;
                if (storeOwner instanceof es1) {
                    extras = ((ea0) storeOwner).j();
                } else {
                    extras = no0.b;
                }
                ik provider = b0.c(store, extras, store, factory, extras);
                cachedViewModel = b0.e(xc4.a, TakeoverSettingsViewModel.class, provider, viewModelKey, composer);
            }
            TakeoverSettingsViewModel model = (TakeoverSettingsViewModel) cachedViewModel;
            fa5 uiState = androidx.compose.runtime.g.a(model.getUiState(), composer);
            // The saved state has no inputs, so it is never re-keyed. The init lambda is cached
            // once so the same instance is passed on every pass.
            Object[] saveableInputs = new Object[0];
            Object cachedInit = composer.K();
            if (cachedInit == empty) {
                cachedInit = new wa5(5);
                composer.g0(cachedInit);
            }
            ji3 savedState = (ji3) w51.G(saveableInputs, (Function0) cachedInit, composer, 48);
            boolean enabled = rule.enabled;
            boolean changed2 = composer.f(uiState);
            Object cached2 = composer.K();
            if (changed2 || cached2 == empty) {
                cached2 = new zo0(uiState, 22);
                composer.g0(cached2);
            }
            Function0 action2 = (Function0) cached2;
            boolean changed3 = composer.f(uiState);
            Object cached3 = composer.K();
            if (changed3 || cached3 == empty) {
                cached3 = new zo0(uiState, 23);
                composer.g0(cached3);
            }
            Function0 action3 = (Function0) cached3;
            boolean changed4 = composer.h(model);
            Object cached4 = composer.K();
            if (changed4 || cached4 == empty) {
                cached4 = new nh5(model, 3);
                composer.g0(cached4);
            }
            Function0 action4 = (Function0) cached4;
            boolean changed5 = composer.f(uiState);
            Object cached5 = composer.K();
            if (changed5 || cached5 == empty) {
                cached5 = new zo0(uiState, 24);
                composer.g0(cached5);
            }
            Function0 action5 = (Function0) cached5;
            boolean changed6 = composer.h(model);
            Object cached6 = composer.K();
            if (changed6 || cached6 == empty) {
                cached6 = new nh5(model, 4);
                composer.g0(cached6);
            }
            // dirty << 3 & 0x380 moves onBack's code from 0x70 into 0x380 to match its third
            // position. For example, 0x20 << 3 = 0x100. 0x6000000 is a fixed code for the content
            // lambda.
            TakeoverLayouts.RuleDetailScaffold(enabled, action2, onBack, action3, action4, null, action5,
                    (Function0) cached6, p16.N(1937109375, new nt2(savedState, model, uiState, 25), composer), composer,
                    dirty << 3 & 0x380 | 0x6000000, 32);
            int ruleBits = dirty & 0xe;
            // The rule is treated as changed when its code is exactly 4, or when bit 8 is set and
            // the check on rule returns true.
            boolean ruleChanged = ruleBits == 4 || (dirty & 8) != 0 && composer.h(rule);
            boolean loadChanged = composer.h(model) | ruleChanged;
            Object cachedLoad = composer.K();
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$7$1(rule, model, null);
                composer.g0(cachedLoad);
            }
            // The load effect is keyed on ruleId. Its lambda is rebuilt when the rule or model
            // changes, so it always captures the current pair.
            u10.m(composer, ruleId, (Function2) cachedLoad);
            // The rule count and enabled flag are passed with ruleId, so a change to the list size
            // or to the flag reaches the sync effect.
            Integer ruleCount = ((TakeoverUiState) uiState.getValue()).rules.size();
            Boolean enabledValue = rule.enabled;
            boolean syncChanged = (ruleBits == 4 || (dirty & 8) != 0 && composer.h(rule)) | composer.h(model);
            Object cachedSync = composer.K();
            if (syncChanged || cachedSync == empty) {
                cachedSync = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$8$1(rule, model, null);
                composer.g0(cachedSync);
            }
            u10.n(ruleId, ruleCount, enabledValue, (Function2) cachedSync, composer);
            // (dirty & 0x70) == 32 means onBack carried code 32. The back lambda is then rebuilt
            // so it captures the new callback.
            boolean backChanged = composer.h(model) | (dirty & 0x70) == 32 | composer.f(savedState);
            Object cachedBack = composer.K();
            if (backChanged || cachedBack == empty) {
                cachedBack = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$9$1(model, onBack, savedState, null);
                composer.g0(cachedBack);
            }
            u10.m(composer, model, (Function2) cachedBack);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            // The restart lambda receives the caller's changed, not dirty, so codes are recomputed
            // on the next run.
            ra.d = new ph5(rule, onBack, changed, 0);
        }
    }

    public static final void HintText(String text, po1 composer, int changed) {
        composer.Y(-1016283644);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ra5 themeLocal = g73.a_2;
            xq5 style = ((e73) composer.j(themeLocal)).b.k;
            long color = ((e73) composer.j(themeLocal)).a.w;
            // dirty & 0xe forwards only text's code. 0x30 is a fixed code for the modifier
            // argument.
            aq5.b(text, n6.I(s35.a, 4.0F, 0.0F, 2), color, 0L, null, null, 0L, new dn5(5), 0L, 0, false, 0, 0, null,
                    style, composer, dirty & 0xe | 0x30, 0, 130040);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new gf6(changed, text, 2);
        }
    }

    public static final void TakeoverEditor(TakeoverUiState draft, TakeoverEditableField field, Function0 onBack,
            Function1 onDisplayNameChange, Function1 onSystemPromptChange, Function1 onUserPromptTemplateChange,
            Function1 onSkipIfTargetAppInForegroundChange, Function0 onSave, po1 composer, int changed) {
        composer.Y(-1049705751);
        // There are eight parameters with three bits each: draft 4/2, field 32/16, through onSave
        // 8388608/4194304. A null field is encoded as ordinal -1, so null differs from every enum
        // value.
        int dirty = changed | (composer.h(draft) ? 4 : 2) | (composer.d(field == null ? -1 : field.ordinal()) ? 32 : 16)
                | (composer.h(onBack) ? 256 : 128) | (composer.h(onDisplayNameChange) ? 2048 : 1024)
                | (composer.h(onSystemPromptChange) ? 16384 : 8192)
                | (composer.h(onUserPromptTemplateChange) ? 131072 : 65536)
                | (composer.h(onSkipIfTargetAppInForegroundChange) ? 1048576 : 524288)
                | (composer.h(onSave) ? 8388608 : 4194304);
        // 0x492493 picks bit 0 and the low bit of every code. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the sum of all "2" variants.
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            String title = u51.S(R.string.takeover_save_action, composer);
            String description = u51.S(R.string.takeover_editor_description, composer);
            InlineError error = draft.error;
            String errorMessage;
            // Each error kind maps to its own pair of load, save or delete strings. Any other
            // InlineError subtype throws, so a new subtype needs its own branch here.
            if (error == null) {
                composer.W(-457702545);
                composer.p(false);
                errorMessage = null;
            } else if (error instanceof LoadFailedError) {
                composer.W(262331869);
                errorMessage = formatTextOrDefault(((LoadFailedError) error).message,
                        R.string.takeover_error_load_failed_generic, R.string.takeover_error_load_failed, composer);
                composer.p(false);
            } else if (error instanceof SaveFailedError) {
                composer.W(262339997);
                errorMessage = formatTextOrDefault(((SaveFailedError) error).message,
                        R.string.takeover_error_save_failed_generic, R.string.takeover_error_save_failed, composer);
                composer.p(false);
            } else {
                if (!(error instanceof DeleteFailedError)) {
                    throw zf1.B(composer, 262329878, false);
                }
                composer.W(262348193);
                errorMessage = formatTextOrDefault(((DeleteFailedError) error).message,
                        R.string.takeover_error_delete_failed_generic, R.string.takeover_error_delete_failed, composer);
                composer.p(false);
            }
            // The field and onBack codes stay at 0x70 and 0x380. dirty >> 12 & 0x1c00 moves
            // onSave's code from 0x1c00000 to the fourth slot. Editing is passed as false while
            // the draft is busy.
            EditorLayouts.EditorScaffold(title, field, onBack, onSave, description, errorMessage, !draft.isBusy,
                    p16.N(-1878807314, new a06(draft, onDisplayNameChange, onSystemPromptChange,
                            onUserPromptTemplateChange, onSkipIfTargetAppInForegroundChange, 8), composer),
                    composer, dirty & 0x70 | 0xc00000 | dirty & 0x380 | dirty >> 12 & 0x1c00);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new c43(draft, field, onBack, onDisplayNameChange, onSystemPromptChange, onUserPromptTemplateChange,
                    onSkipIfTargetAppInForegroundChange, onSave, changed, 2);
        }
    }

    /**
     * Resolves the takeover view model for the current owner, keyed by the class name, and
     * collects its UI state. It also installs a top bar with an Add action, starts the model's
     * effect, and renders the rule list.
     */
    public static final void TakeoverSettingsContent(Function4 onAction, UiComposer composer, int changed) {
        onAction.getClass();
        composer.startRestartGroup(1983384821);
        int dirty = (composer.changedInstance(onAction) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelOwner owner = (ViewModelOwner) composer.consume(LocalViewModelOwner.local);
            Object key = TakeoverSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeOutlines.defaultFactory(composer) : rememberedFactory);
            boolean modelChanged = composer.changed(owner) | composer.changed(viewModelKey) | composer.changed(factory);
            Object rememberedModel = composer.rememberedValue();
            // A new view model is resolved only when the owner, key or factory changes. Otherwise
            // the remembered instance is reused across recompositions.
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                factory.getClass();
                ViewModelStorage store = owner.store;
                ExtrasBundle extras;
                // Owners that supply default extras pass them to the provider; other owners get
                // the empty extras.
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ExtrasSource) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.instance;
                }
                ViewModelResolver resolver = ComposeOutlines.createProvider(store, extras, store, factory, extras);
                viewModelKey.getClass();
                rememberedModel = ComposeOutlines.resolveViewModel(ViewModelLoader.instance,
                        TakeoverSettingsViewModel.class, resolver, viewModelKey, composer);
            }
            TakeoverSettingsViewModel model = (TakeoverSettingsViewModel) (BaseViewModel) rememberedModel;
            ObservedState uiState = androidx.compose.runtime.g.a(model.uiState(), composer);
            String title = StringResources.stringResource(R.string.takeover_editor_title_create, composer);
            MutableValueState currentOnAction = androidx.compose.runtime.g.l(onAction, composer);
            boolean titleChanged = composer.changed(title);
            Object rememberedConfig = composer.rememberedValue();
            // The top bar config is rebuilt only when the title text changes. The action receives
            // onAction through currentOnAction rather than the raw parameter.
            if (titleChanged || rememberedConfig == empty) {
                TopBarConfig config = new TopBarConfig(null, null, null, null,
                        new TopBarAction(AppIcons.add(), new ActionContentLambda(title, currentOnAction, 4), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(config);
                rememberedConfig = config;
            }
            TopBarConfigs.apply((TopBarConfig) rememberedConfig, composer, 0);
            boolean modelInstanceChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (modelInstanceChanged || rememberedEffect == empty) {
                rememberedEffect = new TakeoverSettingsContentKt$TakeoverSettingsContent$1$1(model, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            // The key is the shared unit value, which stays the same across recompositions.
            // Rebuilding the lambda for a new model therefore does not relaunch this effect.
            ComposeEffects.launchedEffect(composer, UnitValue.instance, effect);
            TakeoverUiState value = (TakeoverUiState) uiState.getValue();
            boolean intentModelChanged = composer.changedInstance(model);
            Object rememberedIntent = composer.rememberedValue();
            if (intentModelChanged || rememberedIntent == empty) {
                rememberedIntent = new ModelPairCallback(9, model);
                composer.updateRememberedValue(rememberedIntent);
            }
            Function2 onIntent = (Function2) rememberedIntent;
            boolean clickModelChanged = composer.changedInstance(model);
            Object rememberedClick = composer.rememberedValue();
            if (clickModelChanged || rememberedClick == empty) {
                rememberedClick = new ModelSingleCallback(model, 4);
                composer.updateRememberedValue(rememberedClick);
            }
            // Shifting by three moves onAction's bits into the second parameter slot of
            // TakeoverRulesContent. Masking with 0x70 leaves the other slots zero, so the callee
            // checks those parameters itself.
            TakeoverRulesContent(value, onAction, onIntent, (Function1) rememberedClick, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart. Otherwise the block
        // re-invokes this function with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartLambda(onAction, changed, 1);
        }
    }

    public static final void TakeoverRulesContent(TakeoverUiState uiState, Function4 onAction, Function2 onIntent,
            Function1 onRuleDomainClick, UiComposer composer, int changed) {
        composer.startRestartGroup(631178949);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRuleDomainClick) ? 2048 : 1024;
        }
        boolean noChange = false;
        // 0x493 with 1170 means all four parameter slots read "same" and bit 0 is clear. Only then
        // is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean loading = uiState.loading;
            List rules = uiState.rules;
            int groupKey;
            int descriptionRes;
            // The empty-state hint appears only after loading has finished with no rules. During
            // loading the regular description is shown.
            if (!loading && rules.isEmpty()) {
                groupKey = 972598008;
                descriptionRes = R.string.takeover_empty_action_hint;
            } else {
                groupKey = 85676627;
                descriptionRes = R.string.takeover_page_description;
            }
            String description = ComposeOutlines.groupedStringResource(composer, groupKey, descriptionRes, composer, false);
            String loadingText = StringResources.stringResource(R.string.takeover_loading, composer);
            List sections;
            // Loading takes precedence: while it is set, a single loading entry replaces any rules
            // already present.
            if (uiState.loading) {
                sections = ListOps.listOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard,
                        ListOps.listOf(new LoadingEntry(loadingText, 2))));
            } else if (!rules.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(rules, 10));
                Iterator iterator = rules.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index can only go negative by overflowing int, and that is reported
                    // instead of producing wrong keys.
                    if (index < 0) {
                        ListOps.throwIndexOverflow();
                        throw null;
                    }
                    TakeoverRule rule = (TakeoverRule) item;
                    // Keys come from list position, so reordering rules moves keys between rules.
                    // Every entry is disabled while the state is busy.
                    entries.add(new SettingsEntry(ComposeOutlines.indexedKey(index, "takeover.rule."), rule.title, null,
                            rule.enabled, null, !uiState.busy, 20));
                    index = nextIndex;
                }
                sections = ListOps.listOf(new SettingsSection(null, layout, entries));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsPage page = new SettingsPage(description, sections);
            androidx.compose.runtime.internal.a footer = ComposableLambdas.remember(-981677865,
                    new RulesFooterLambda(uiState, onRuleDomainClick, 0), composer);
            // The action lambda is rebuilt when uiState is a new instance or when the onAction
            // slot (32) or onIntent slot (256) reports changed. onRuleDomainClick is only used by
            // the footer.
            boolean actionChanged = composer.changedInstance(uiState) | (dirty & 0x70) == 32
                    | ((dirty & 0x380) == 256 ? true : noChange);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == ComposerDefaults.empty) {
                rememberedAction = new RuleActionLambda(uiState, onAction, onIntent, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            SettingsLayouts.page(page, null, null, footer, null, (Function1) rememberedAction, composer, 3080, 22);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RulesRestartLambda(uiState, onAction, onIntent, onRuleDomainClick, changed, 10);
        }
    }
}
