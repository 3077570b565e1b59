package com.elsalix.zafiro.app.ui.content;
import android.content.Context;
import android.text.format.DateUtils;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.elsalix.uikit.infra.component.InteractiveCards;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.conversation.ConversationOriginKind;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState;
import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConversationEntry;
import unnamed.ConversationTitleParser;
import unnamed.DeleteFailedError;
import unnamed.EditorLayouts;
import unnamed.InlineError;
import unnamed.LoadFailedError;
import unnamed.ParsedConversationTitle;
import unnamed.SaveFailedError;
import unnamed.TakeoverLayouts;
import unnamed.TakeoverRule;
import unnamed.TakeoverUiState;
import unnamed.a06;
import unnamed.aq5;
import unnamed.b0;
import unnamed.bt;
import unnamed.c43;
import unnamed.d85;
import unnamed.df3;
import unnamed.dn5;
import unnamed.do1;
import unnamed.e73;
import unnamed.ea0;
import unnamed.ej3;
import unnamed.es1;
import unnamed.fa3;
import unnamed.fa5;
import unnamed.g73;
import unnamed.gf3;
import unnamed.gf6;
import unnamed.h51;
import unnamed.ik;
import unnamed.ji3;
import unnamed.k02;
import unnamed.k8;
import unnamed.kl0;
import unnamed.ll0;
import unnamed.n6;
import unnamed.nh5;
import unnamed.no0;
import unnamed.ns0;
import unnamed.ns3;
import unnamed.nt2;
import unnamed.o70;
import unnamed.oc4;
import unnamed.oo0;
import unnamed.p16;
import unnamed.p66;
import unnamed.ph5;
import unnamed.po1;
import unnamed.pt;
import unnamed.q5;
import unnamed.ql1;
import unnamed.r41;
import unnamed.r96;
import unnamed.ra4;
import unnamed.ra5;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.s35;
import unnamed.u10;
import unnamed.u51;
import unnamed.u75;
import unnamed.u96;
import unnamed.ub;
import unnamed.ue;
import unnamed.vc5;
import unnamed.vw3;
import unnamed.w51;
import unnamed.wa5;
import unnamed.wg5;
import unnamed.xc4;
import unnamed.xq5;
import unnamed.ys2;
import unnamed.yz4;
import unnamed.ze1;
import unnamed.zf1;
import unnamed.zo0;
import unnamed.zo3;
import unnamed.zs3;

/**
 * Composable screens for takeover rules and the conversation history list. Each function encodes
 * per-parameter bit codes into an int, runs the body when the check on those codes passes, and
 * registers a lambda that re-invokes the function with the original arguments.
 */
public abstract class ContentScreens {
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

    public static final void ConversationHistoryItem(ConversationEntry conversation, boolean isSelected,
            boolean isRunning, boolean isRecycled, long now, boolean isExpanded, ConversationRunState runState,
            Function0 onClick, Function0 onToggleExpanded, String query, String matchedText, gf3 modifier,
            po1 composer, int changed) {
        String previewSource = matchedText;
        String rawTitle = conversation.rawTitle;
        composer.Y(-353761415);
        // Ten parameters are encoded in dirty, from conversation (4/2) to query
        // (536870912/268435456). matchedText spills into dirty1 with 4/2. The 0x30 in dirty1 is a
        // fixed code for modifier.
        int dirty = changed | (composer.f(conversation) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16)
                | (composer.g(isRunning) ? 256 : 128) | (composer.g(isRecycled) ? 2048 : 1024)
                | (composer.e(now) ? 16384 : 8192) | (composer.g(isExpanded) ? 131072 : 65536)
                | (composer.d(runState.ordinal()) ? 1048576 : 524288) | (composer.h(onClick) ? 8388608 : 4194304)
                | (composer.h(onToggleExpanded) ? 67108864 : 33554432) | (composer.f(query) ? 536870912 : 268435456);
        int dirty1 = 0x30 | (composer.f(matchedText) ? 4 : 2);
        // 306783378 is 0x12492492, the sum of all "2" variants in dirty. In dirty1, 0x13 against
        // 18 checks matchedText together with the fixed 0x30.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            String title = u51.S(R.string.ui_conversation_history_untitled, composer);
            boolean rawTitleChanged = composer.f(rawTitle);
            Object cachedParsed = composer.K();
            k8 empty = rb0.a;
            // The title is parsed only when rawTitle changes, so rebuilding the list does not
            // re-parse every row.
            if (rawTitleChanged || cachedParsed == empty) {
                cachedParsed = ConversationTitleParser.parse(rawTitle);
                composer.g0(cachedParsed);
            }
            ParsedConversationTitle parsed = (ParsedConversationTitle) cachedParsed;
            String parsedTitle = parsed.title;
            if (!vc5.t0(parsedTitle)) {
                title = parsedTitle;
            }
            ra5 themeLocal = g73.a_2;
            long accentColor = ((e73) composer.j(themeLocal)).a.a;
            long secondaryColor = ((e73) composer.j(themeLocal)).a.c;
            boolean accentChanged = composer.e(accentColor);
            Object cachedTitleStyle = composer.K();
            if (accentChanged || cachedTitleStyle == empty) {
                ql1 weight = ql1.n;
                cachedTitleStyle = new d85(accentColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65530);
                composer.g0(cachedTitleStyle);
            }
            d85 titleHighlight = (d85) cachedTitleStyle;
            // The preview style depends on both colours. Its background is the secondary colour at
            // alpha 0.5, unlike the title style.
            boolean colorsChanged = composer.e(accentColor) | composer.e(secondaryColor);
            Object cachedPreviewStyle = composer.K();
            if (colorsChanged || cachedPreviewStyle == empty) {
                ql1 weight = ql1.n;
                long highlightBackground = o70.b(secondaryColor, 0.5F);
                cachedPreviewStyle = new d85(accentColor, 0L, weight, null, null, null, null, 0L, null, null, null,
                        highlightBackground, null, null, 63482);
                composer.g0(cachedPreviewStyle);
            }
            d85 previewHighlight = (d85) cachedPreviewStyle;
            boolean titleChanged = composer.f(title);
            int queryBits = dirty & 0x70000000;
            // queryBits == 536870912 means query carried the changed code. Both highlighted texts
            // are then rebuilt even if the title is unchanged.
            boolean titleTextChanged = titleChanged | queryBits == 536870912 | composer.f(titleHighlight);
            Object cachedTitleText = composer.K();
            if (titleTextChanged || cachedTitleText == empty) {
                cachedTitleText = !vc5.t0(query) ? r41.v(title, query, titleHighlight) : new ue(title);
                composer.g0(cachedTitleText);
            }
            ue titleText = (ue) cachedTitleText;
            // A null matchedText falls back to the stored preview. The kl0 content therefore
            // receives the source that was actually highlighted.
            if (matchedText == null) {
                previewSource = conversation.preview;
            }
            boolean previewChanged = composer.f(previewSource) | queryBits == 536870912 | composer.f(previewHighlight);
            Object cachedPreviewText = composer.K();
            if (previewChanged || cachedPreviewText == empty) {
                cachedPreviewText = !vc5.t0(query) && !vc5.t0(previewSource)
                        ? r41.v(previewSource, query, previewHighlight) : new ue(previewSource);
                composer.g0(cachedPreviewText);
            }
            ue previewText = (ue) cachedPreviewText;
            ConversationOriginKind originKind = parsed.originKind;
            // Regenerate counts as no origin. Running items never show an origin icon.
            if (originKind == null || originKind == ConversationOriginKind.Regenerate) {
                originKind = null;
            }
            k02 originIcon;
            if (isRunning || originKind == null) {
                originIcon = null;
            } else {
                int ordinal = originKind.ordinal();
                // Ordinals 0 and 1 share one icon and ordinal 2 gets another. Any other ordinal
                // leaves the function through ub.n() before the restart lambda is registered.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        ub.n();
                        return;
                    }
                    originIcon = wg5.i();
                } else {
                    originIcon = ns0.G();
                }
            }
            boolean showBadge = isSelected && !isRunning;
            long updatedAt = conversation.updatedAt;
            // Relative time label for the last update
            composer.W(82010649);
            long elapsed = 0L;
            String timeText;
            // updatedAt of 0 or less yields an empty label.
            if (updatedAt <= 0L) {
                composer.p(false);
                timeText = "";
            } else {
                long difference = now - updatedAt;
                // A negative difference, meaning an update later than now, keeps elapsed at 0 and
                // shows "just now".
                if (difference >= 0L) {
                    elapsed = difference;
                }
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTimeInMillis(now);
                Calendar updatedCalendar = Calendar.getInstance();
                updatedCalendar.setTimeInMillis(updatedAt);
                if (elapsed < 60000L) {
                    timeText = b0.k(composer, 1502834562, R.string.ui_time_just_now, composer, false);
                } else {
                    long minimum = 1L;
                    // The minutes branch is reached only with elapsed ≥ 60000, so minutes is at
                    // least 1. For example, 150000 ms gives 2.
                    if (elapsed < 3600000L) {
                        composer.W(1502836906);
                        long minutes = elapsed / 60000L;
                        timeText = u51.T(R.string.ui_time_minutes_ago, new Object[]{minutes >= 1L ? minutes : minimum},
                                composer);
                        composer.p(false);
                    } else if (isSameDay(updatedCalendar, nowCalendar)) {
                        composer.W(1502841547);
                        long hours = elapsed / 3600000L;
                        timeText = u51.T(R.string.ui_time_hours_ago, new Object[]{hours >= 1L ? hours : minimum},
                                composer);
                        composer.p(false);
                    } else {
                        // The clone keeps nowCalendar unchanged for the year comparison below.
                        Calendar yesterday = (Calendar) nowCalendar.clone();
                        yesterday.add(Calendar.DAY_OF_YEAR, -1);
                        if (isSameDay(updatedCalendar, yesterday)) {
                            timeText = b0.k(composer, 1502846275, R.string.ui_time_yesterday, composer, false);
                        } else if (updatedCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                            composer.W(1502849761);
                            timeText = DateUtils.formatDateTime(
                                    (Context) composer.j(AndroidCompositionLocals_androidKt.b), updatedAt,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
                            composer.p(false);
                        } else {
                            composer.W(1502856739);
                            timeText = DateUtils.formatDateTime(
                                    (Context) composer.j(AndroidCompositionLocals_androidKt.b), updatedAt,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                            composer.p(false);
                        }
                    }
                }
                composer.p(false);
            }
            // lastRunState starts at the first runState seen. sharedKeyState starts at null. Both
            // persist across recompositions of this item.
            Object cachedRunState = composer.K();
            if (cachedRunState == empty) {
                cachedRunState = androidx.compose.runtime.g.i(runState);
                composer.g0(cachedRunState);
            }
            ji3 lastRunState = (ji3) cachedRunState;
            Object cachedKeyState = composer.K();
            if (cachedKeyState == empty) {
                cachedKeyState = androidx.compose.runtime.g.i(null);
                composer.g0(cachedKeyState);
            }
            ji3 sharedKeyState = (ji3) cachedKeyState;
            // The effect lambda is rebuilt when runState carried code 1048576 or conversation
            // carried code 4. The effect itself is keyed on runState.
            int effectChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object cachedEffect = composer.K();
            if (effectChanged != 0 || cachedEffect == empty) {
                cachedEffect = new ConversationHistoryPageContentKt$ConversationHistoryItem$1$1(runState, conversation,
                        lastRunState, sharedKeyState, null);
                composer.g0(cachedEffect);
            }
            u10.m(composer, runState, (Function2) cachedEffect);
            String keyValue = (String) sharedKeyState.getValue();
            // (dirty & 0x1c00) == 2048 means isRecycled carried its changed code.
            boolean recycledChanged = (dirty & 0x1c00) == 2048;
            boolean sharedKeyChanged = composer.f(keyValue) | recycledChanged | queryBits == 536870912;
            Object cachedSharedKey = composer.K();
            if (sharedKeyChanged || cachedSharedKey == empty) {
                // No shared key while a search query is shown
                if (vc5.t0(query)) {
                    String pendingKey = (String) sharedKeyState.getValue();
                    // A pending key set by the effect wins. Without one, only recycled items get a
                    // key, built from "initial_" and the conversation id. Other items get null.
                    if (pendingKey == null) {
                        if (!isRecycled) {
                            cachedSharedKey = null;
                        } else {
                            pendingKey = b0.B("initial_", conversation.id);
                            cachedSharedKey = pendingKey;
                        }
                    } else {
                        cachedSharedKey = pendingKey;
                    }
                } else {
                    cachedSharedKey = null;
                }
                composer.g0(cachedSharedKey);
            }
            String sharedKey = (String) cachedSharedKey;
            Object cachedShape = composer.K();
            if (cachedShape == empty) {
                cachedShape = new do1(20.0F);
                composer.g0(cachedShape);
            }
            yz4 shape = (yz4) cachedShape;
            // The selection value moves between 0 and 1 over 250 ms. The scale eases to 0.98 when
            // expanded using the given damping and stiffness.
            fa5 selection = androidx.compose.animation.core.b.b(isExpanded ? 1.0F : 0.0F, bt.W(250, 6, null),
                    "conversationItemSelection", composer, 3120, 20);
            fa5 selectionScale = androidx.compose.animation.core.b.b(isExpanded ? 0.98F : 1.0F,
                    bt.S(0.5F, 200.0F, null, 4), "conversationItemSelectionScale", composer, 3504, 16);
            gf3 border = df3.b;
            gf3 background;
            // Only running items get a filled background in the theme colour. Others keep df3.b
            // unchanged.
            if (isRunning) {
                composer.W(947275981);
                background = p66.g(border, ((e73) composer.j(themeLocal)).a.h, shape);
                composer.p(false);
            } else {
                composer.W(947371089);
                composer.p(false);
                background = border;
            }
            // The border is added only while the selection value is above 0. Its width is value ×
            // 2, so 0.5 gives 1 and a full selection gives 2.
            if (((Number) selection.getValue()).floatValue() > 0.0F) {
                composer.W(947454107);
                float borderWidth = ((Number) selection.getValue()).floatValue() * 2.0F;
                long borderColor = ((e73) composer.j(themeLocal)).a.a;
                border = oc4.m(border, borderWidth, new u75(borderColor), shape);
                composer.p(false);
            } else {
                composer.W(947628017);
                composer.p(false);
            }
            ze1 fillWidth = s35.a;
            gf3 outer = modifier.W(fillWidth);
            boolean scaleChanged = composer.f(selectionScale);
            Object cachedScale = composer.K();
            if (scaleChanged || cachedScale == empty) {
                cachedScale = new q5(selectionScale, 2);
                composer.g0(cachedScale);
            }
            // The modifiers chain in this order: caller modifier, fill width, scale layer, shape,
            // background, then border.
            gf3 itemModifier = zo3.S(androidx.compose.ui.graphics.d.a(outer, (Function1) cachedScale), shape)
                    .W(background).W(border);
            fa3 measurePolicy = pt.d(h51.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 materialized = androidx.compose.ui.b.c(composer, itemModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            rh5.h(composer, measurePolicy, androidx.compose.ui.node.d.f);
            rh5.h(composer, localMap, androidx.compose.ui.node.d.e);
            rh5.h(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            rh5.g(composer, androidx.compose.ui.node.d.h);
            rh5.h(composer, materialized, androidx.compose.ui.node.d.d);
            ns3 padding = new ns3(16.0F, 10.0F, 16.0F, 10.0F);
            androidx.compose.runtime.internal.a content = p16.N(214571736,
                    new kl0(previewSource, previewText, titleText, runState, originIcon, showBadge, timeText), composer);
            // Shifting by 3 moves onClick's code from 0x1c00000 to 0xe000000 and
            // onToggleExpanded's from 0xe000000 to 0x70000000. This matches their positions in
            // InteractiveCard.
            int shifted = dirty << 3;
            InteractiveCards.InteractiveCard(fillWidth, false, 0.0F, padding, null, sharedKey, 500, shape, onClick,
                    onToggleExpanded, null, null, content, composer,
                    0xe000000 & shifted | 0xd80d86 | shifted & 0x70000000, 3090);
            composer.p(true);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            // The restart lambda re-invokes the item with every original argument and the caller's
            // changed.
            ra.d = new ll0(conversation, isSelected, isRunning, isRecycled, now, isExpanded, runState, onClick,
                    onToggleExpanded, query, matchedText, modifier, changed);
        }
    }
}
