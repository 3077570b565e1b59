package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeSupport;
import unnamed.EnumEntryList;
import unnamed.RestartScope;
import unnamed.StringChecks;
import unnamed.StringResources;
import unnamed.UiComposer;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.Strings;
import unnamed.CollectionMapper;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.TextUtils;
import unnamed.CodeHelpers;
import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import unnamed.AppUtils;
import unnamed.BallHost;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposeWidgets;
import unnamed.CompositionLocals;
import unnamed.LifecycleOwnerDefault;
import unnamed.LiquidInteractiveStyle;
import unnamed.MathUtils;
import unnamed.RowArrangement;
import unnamed.ThemeState;
import unnamed.HashKey;
import unnamed.VerticalAlignment;
import unnamed.ZafiroContentLambda;
import unnamed.SettingsLayouts;
import java.util.Map;
import kotlin.Pair;
import unnamed.DispatchAction2;
import unnamed.MiscUtils;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.p;
import unnamed.ComposerDefaults;
import unnamed.MutableValueState;
import unnamed.UnitValue;
import unnamed.CollectionSizes;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ListOps;
import unnamed.PathCommandBuilder;
import unnamed.SolidBrush;
import unnamed.BooleanDefaultHolder;
import unnamed.CollectionsKt;
import android.text.format.DateUtils;
import com.elsalix.uikit.infra.component.InteractiveCards;
import com.elsalix.zafiro.app.conversation.ConversationOriginKind;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState;
import unnamed.ConversationEntry;
import unnamed.ConversationTitleParser;
import unnamed.ParsedConversationTitle;
import unnamed.b0;
import unnamed.bt;
import unnamed.d85;
import unnamed.df3;
import unnamed.do1;
import unnamed.e73;
import unnamed.fa3;
import unnamed.fa5;
import unnamed.g73;
import unnamed.gf3;
import unnamed.h51;
import unnamed.ji3;
import unnamed.k02;
import unnamed.k8;
import unnamed.kl0;
import unnamed.ll0;
import unnamed.ns0;
import unnamed.ns3;
import unnamed.o70;
import unnamed.oc4;
import unnamed.p16;
import unnamed.p66;
import unnamed.po1;
import unnamed.pt;
import unnamed.q5;
import unnamed.ql1;
import unnamed.r41;
import unnamed.ra4;
import unnamed.ra5;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.s35;
import unnamed.u10;
import unnamed.u51;
import unnamed.u75;
import unnamed.ub;
import unnamed.ue;
import unnamed.vc5;
import unnamed.vw3;
import unnamed.wg5;
import unnamed.yz4;
import unnamed.ze1;
import unnamed.zo3;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.collections.builders.ListBuilder;
import unnamed.Alignments;
import unnamed.BoxPolicies;
import unnamed.ComparatorLambda;
import unnamed.ComposeEffects;
import unnamed.Conversation;
import unnamed.DefaultValueLambda;
import unnamed.EmptySentinel;
import unnamed.HeaderContentLambda;
import unnamed.HeaderRestartLambda;
import unnamed.HistoryListBody;
import unnamed.HistoryListRestart;
import unnamed.InitialTextLambda;
import unnamed.IterableOps;
import unnamed.LayoutPolicy;
import unnamed.LazyListStates;
import unnamed.LocalValues;
import unnamed.MutableLongValue;
import unnamed.NodeUpdates;
import unnamed.PinRecord;
import unnamed.ReadOnlyListBase;
import unnamed.SaveableValues;
import unnamed.ScrollbarSyncLambda;
import unnamed.Scrollbars;
import unnamed.SearchHit;
import unnamed.Sizes;
import unnamed.TimelineSection;
import unnamed.UiModifier;
import unnamed.UiNodeFactory;
import unnamed.ClearStateAction;
import unnamed.ComposeContentLambda3;
import unnamed.ComposeContentLambda4;
import unnamed.ConfirmAction;
import unnamed.ConversationHistoryRestartLambda;
import unnamed.ConversationHistoryState;
import unnamed.ConversationMenuContent;
import unnamed.DefaultBallHost;
import unnamed.DialogHost;
import unnamed.DialogOptions;
import unnamed.FocusHandle;
import unnamed.HistoryEntry;
import unnamed.LambdaDispatcher2;
import unnamed.SetStateAction;
import unnamed.TitleFormatter;
import unnamed.InsetsControllerBase;
import unnamed.RoundedShape;
import unnamed.RowLayouts;
import unnamed.WeightModifier;
import com.elsalix.uikit.base.ThemeStyle;
import unnamed.AgentScope;
import unnamed.ArrangementDefaults;
import unnamed.BaseModifier;
import unnamed.BoxLayouts;
import unnamed.Builders;
import unnamed.ClickCallback;
import unnamed.Color2;
import unnamed.ColorPairFunction;
import unnamed.ColorScheme;
import unnamed.DarkModeIcons;
import unnamed.DefaultTextStyles;
import unnamed.DefaultValues;
import unnamed.DirectionModifierElement;
import unnamed.Disposable;
import unnamed.EnumDescriptorFactory;
import unnamed.IconButtons;
import unnamed.IconViews;
import unnamed.KeyboardActionSet;
import unnamed.KeyboardController;
import unnamed.KeyboardOptionSet;
import unnamed.LambdaDispatcher;
import unnamed.ModifierClips;
import unnamed.OpenLanguageAction;
import unnamed.RowMeasurePolicy;
import unnamed.SearchBarContent;
import unnamed.SearchBarRestarter;
import unnamed.SearchIconContent;
import unnamed.ShaderAnimationState;
import unnamed.ShimmerDrawer;
import unnamed.SizeModifiers;
import unnamed.StateColors;
import unnamed.StyleAction;
import unnamed.StyleFunction;
import unnamed.SurfaceEffect;
import unnamed.SurfaceEffectLocals;
import unnamed.SurfaceShape;
import unnamed.Surfaces;
import unnamed.TextFieldUtils;
import unnamed.TextViews;
import unnamed.UiColorUtils;

public final class ConversationHistoryScreens {
    // Pieces of ConversationHistoryScreens kept out of the build: the item, list and section header, and the search bar.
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

    public static final void ConversationHistoryListContent(List conversations, List pins, Map previews,
            String initialKey, String deleteErrorName, boolean selecting, Set selectedIds, String query,
            boolean searching, List searchResults, Function1 onItemClick, Function1 onItemLongClick,
            Function1 onItemDelete, UiModifier modifier, UiComposer composer, int changed, int changed1) {
        composer.startRestartGroup(-2013736303);
        // Each parameter takes three bits of the dirty mask: 4 (or 32, 256, ...) marks it changed
        // and 2 (or 16, 128, ...) marks it unchanged. The first ten parameters fill this int, and
        // the rest go into changed1.
        int dirtyHead = changed | (composer.changedInstance(conversations) ? 4 : 2)
                | (composer.changedInstance(pins) ? 32 : 16);
        boolean previewsChanged = composer.changedInstance(previews);
        int changedBit256 = 256;
        int dirtyWithPreviews = dirtyHead | (previewsChanged ? 256 : 128);
        boolean initialKeyChanged = composer.changed(initialKey);
        int sameBit1024 = 1024;
        int dirty = dirtyWithPreviews | (initialKeyChanged ? 2048 : 1024)
                | (composer.changed(deleteErrorName) ? 16384 : 8192)
                | (composer.changedBoolean(selecting) ? 131072 : 65536)
                | (composer.changedInstance(selectedIds) ? 1048576 : 524288)
                | (composer.changed(query) ? 8388608 : 4194304)
                | (composer.changedBoolean(searching) ? 67108864 : 33554432)
                | (composer.changedInstance(searchResults) ? 536870912 : 268435456);
        int dirty1;
        // A slot that the caller already filled in changed1 is kept as given. Only empty slots are
        // queried here.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onItemClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onItemLongClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= !composer.changedInstance(onItemDelete) ? 128 : changedBit256;
        }
        int dirtyAll1 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changed(modifier) ? 2048 : sameBit1024) : dirty1;
        // The masks select bit 0 plus the high bit of each slot. The comparison fails only when
        // every parameter reads "same" (pattern 010) and no forced recomposition is flagged, and
        // in that case the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyAll1 & 0x493) != 1170)) {
            String deleteError;
            // The two branches use distinct group keys so their slot contents are never confused.
            // The formatted string is only resolved when there is a name to insert.
            if (deleteErrorName == null) {
                composer.startReplaceGroup(885681915);
                composer.end(false);
                deleteError = null;
            } else {
                composer.startReplaceGroup(885681916);
                deleteError = StringResources.formattedStringResource(R.string.ui_conversation_history_delete_error,
                        new Object[]{deleteErrorName}, composer);
                composer.end(false);
            }
            k8 empty = rb0.a;
            boolean resultsChangedForMap = composer.changed(searchResults);
            Object rememberedById = composer.rememberedValue();
            if (resultsChangedForMap || rememberedById == empty) {
                int capacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(searchResults, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap hitsByIdMap = new LinkedHashMap<>(initialCapacity);
                rememberedById = hitsByIdMap;
                Iterator iterator = searchResults.iterator();
                while (iterator.hasNext()) {
                    Object hit = iterator.next();
                    // Hits are keyed by conversation id. A duplicate id keeps its first position
                    // in the map but takes the later hit as its value.
                    hitsByIdMap.put(((SearchHit) hit).conversation.id, hit);
                }
                composer.updateRememberedValue(rememberedById);
            }
            Map hitsById = (Map) rememberedById;
            boolean hasQuery = !vc5.t0(query);
            List visible;
            if (hasQuery) {
                ArrayList hitConversations = new ArrayList<>(CollectionSizes.sizeOrDefault(searchResults, 10));
                for (Object hit : (List<?>) searchResults) {
                    hitConversations.add(((SearchHit) hit).conversation);
                }
                visible = hitConversations;
            } else {
                visible = conversations;
            }
            // The sections are keyed only on visible and pins, and the bucket boundaries come from
            // the clock at computation time. Crossing midnight alone does not regroup
            // conversations. Toggling the query swaps visible between the history and the hit
            // list, and that triggers a rebuild.
            boolean sectionsChanged = composer.changed(visible) | composer.changed(pins);
            Object rememberedSections = composer.rememberedValue();
            int keyMatchFlag;
            if (!sectionsChanged && rememberedSections != empty) {
                keyMatchFlag = 1;
            } else {
                // With nothing visible the result is empty, so no Pinned section is shown even
                // when pins exist.
                if (visible.isEmpty()) {
                    rememberedSections = EmptyList.INSTANCE;
                    keyMatchFlag = 1;
                } else {
                    Calendar now = Calendar.getInstance();
                    int pinCapacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(pins, 10));
                    int pinInitialCapacity = pinCapacity >= 16 ? pinCapacity : 16;
                    LinkedHashMap pinnedAtById = new LinkedHashMap<>(pinInitialCapacity);
                    for (PinRecord pin : (List<PinRecord>) pins) {
                        // If a conversation id is pinned twice, the later record's pinnedAt wins.
                        pinnedAtById.put(pin.conversationId, pin.pinnedAt);
                    }
                    ArrayList pinnedPairs = new ArrayList<>();
                    // Only conversations that are both visible and pinned get a pair. Their sort
                    // key is the later of the pin time and the update time, so a pinned chat that
                    // is updated after pinning sorts by its update.
                    for (Conversation conversation : (List<Conversation>) visible) {
                        Number pinnedAt = (Long) pinnedAtById.get(conversation.id);
                        Pair pair;
                        if (pinnedAt != null) {
                            Long sortKey = Math.max(pinnedAt.longValue(), conversation.updatedAt);
                            pair = new Pair<>(conversation, sortKey);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            pinnedPairs.add(pair);
                        }
                    }
                    Iterable sortedPairs = IterableOps.sortedWith(pinnedPairs, new ComparatorLambda(20));
                    ArrayList pinned = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedPairs, 10));
                    for (Pair pair : (Iterable<Pair>) sortedPairs) {
                        pinned.add((Conversation) pair.getFirst());
                    }
                    LinkedHashMap byBucket = new LinkedHashMap<>();
                    // Every visible conversation is bucketed, including the pinned ones. A pinned
                    // conversation therefore appears both in the Pinned section and in its time
                    // section.
                    Iterator iterator = visible.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        long updatedAt = ((Conversation) item).updatedAt;
                        now.getClass();
                        TimelineBucket bucket;
                        // A zero or negative timestamp goes straight to Older and is never
                        // compared against the calendar.
                        if (updatedAt <= 0L) {
                            bucket = TimelineBucket.Older;
                        } else {
                            Calendar updated = Calendar.getInstance();
                            updated.setTimeInMillis(updatedAt);
                            if (isSameDay(updated, now)) {
                                bucket = TimelineBucket.Today;
                            } else {
                                Object copy = now.clone();
                                copy.getClass();
                                Calendar weekStart = (Calendar) copy;
                                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
                                // Clearing them makes the week start fall at midnight rather than
                                // at the current time of day.
                                weekStart.set(11, 0);
                                weekStart.set(12, 0);
                                weekStart.set(13, 0);
                                weekStart.set(14, 0);
                                // Step back to the Monday that starts the current week
                                weekStart.add(6, -((weekStart.get(7) + 5) % 7));
                                // Anything from Monday midnight onward counts as this week.
                                // Today's items never get here because the same-day check runs
                                // first.
                                if (updated.getTimeInMillis() >= weekStart.getTimeInMillis()) {
                                    bucket = TimelineBucket.ThisWeek;
                                } else if (updated.get(1) == now.get(1) && updated.get(2) == now.get(2)) {
                                    bucket = TimelineBucket.ThisMonth;
                                } else {
                                    bucket = TimelineBucket.Older;
                                }
                            }
                        }
                        Object group = byBucket.get(bucket);
                        if (group == null) {
                            group = new ArrayList<>();
                            byBucket.put(bucket, group);
                        }
                        ((List) group).add(item);
                    }
                    keyMatchFlag = 1;
                    EnumEntryList bucketEntries = TimelineBucket.entries;
                    ArrayList bucketSections = new ArrayList<>();
                    // Sections follow the declaration order of TimelineBucket, not the order in
                    // which buckets were first hit. Buckets with no conversations produce no
                    // section.
                    for (TimelineBucket bucket : (Iterable<TimelineBucket>) (ReadOnlyListBase) bucketEntries) {
                        List group = (List) byBucket.get(bucket);
                        TimelineSection section;
                        if (group != null) {
                            section = new TimelineSection(bucket, group);
                        } else {
                            section = null;
                        }
                        if (section != null) {
                            bucketSections.add(section);
                        }
                    }
                    ListBuilder builder = ListOps.newBuilder();
                    // Pinned goes in front of all time sections, and only when at least one
                    // visible conversation is pinned.
                    if (!pinned.isEmpty()) {
                        builder.add(new TimelineSection(TimelineBucket.Pinned, pinned));
                    }
                    builder.addAll(bucketSections);
                    rememberedSections = ListOps.build(builder);
                }
                composer.updateRememberedValue(rememberedSections);
            }
            List sections = (List) rememberedSections;
            boolean pinsChanged = composer.changed(pins);
            Object rememberedPinnedIds = composer.rememberedValue();
            if (pinsChanged || rememberedPinnedIds == empty) {
                ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(pins, 10));
                Iterator iterator = pins.iterator();
                while (iterator.hasNext()) {
                    ids.add(((PinRecord) iterator.next()).conversationId);
                }
                rememberedPinnedIds = IterableOps.toSet(ids);
                composer.updateRememberedValue(rememberedPinnedIds);
            }
            Set pinnedIds = (Set) rememberedPinnedIds;
            Object[] noInputs = new Object[0];
            Object rememberedDefault = composer.rememberedValue();
            if (rememberedDefault == empty) {
                rememberedDefault = new DefaultValueLambda(14);
                composer.updateRememberedValue(rememberedDefault);
            }
            MutableValueState savedState = (MutableValueState) SaveableValues.rememberSaveable(noInputs,
                    (Function0) rememberedDefault, composer, 48);
            Object[] keyInputs = new Object[0];
            // keyMatchFlag is 1 on every path above, so this is nonzero exactly when initialKey's
            // slot (bits 10 to 12) reads 2048, meaning it reported changed. Only then is the
            // initial-value lambda rebuilt with the new key.
            int keyChanged = (dirty & 0x1c00) != 2048 ? 0 : keyMatchFlag;
            Object rememberedInitial = composer.rememberedValue();
            if (keyChanged != 0 || rememberedInitial == empty) {
                rememberedInitial = new InitialTextLambda(initialKey, 0);
                composer.updateRememberedValue(rememberedInitial);
            }
            MutableValueState keyState = (MutableValueState) SaveableValues.rememberSaveable(keyInputs,
                    (Function0) rememberedInitial, composer, 0);
            boolean keyStateChanged = composer.changed(keyState);
            Object rememberedKeyEffect = composer.rememberedValue();
            if (keyStateChanged || rememberedKeyEffect == empty) {
                rememberedKeyEffect = new ConversationHistoryPageContentKt$ConversationHistoryListContent$1$1(keyState, null);
                composer.updateRememberedValue(rememberedKeyEffect);
            }
            Function2 keyEffect = (Function2) rememberedKeyEffect;
            UnitValue unit = UnitValue.instance;
            ComposeEffects.launchedEffect(composer, unit, keyEffect);
            androidx.compose.foundation.lazy.b listState = LazyListStates.remember(composer);
            ScrollbarState scrollbarState = Scrollbars.rememberState(composer);
            boolean scrollChanged = composer.changed(listState) | composer.changed(scrollbarState);
            Object rememberedSync = composer.rememberedValue();
            // The sync lambda is rebuilt only when the list or scrollbar state object changes.
            if (scrollChanged || rememberedSync == empty) {
                rememberedSync = new ScrollbarSyncLambda(listState, 10, scrollbarState);
                composer.updateRememberedValue(rememberedSync);
            }
            ComposeSupport.runEffect((Function0) rememberedSync, composer, 0);
            // The timestamp state is created once on first composition and never replaced, so
            // later updates must come through the remembered ticker effect.
            Object rememberedNow = composer.rememberedValue();
            if (rememberedNow == empty) {
                rememberedNow = androidx.compose.runtime.g.g(System.currentTimeMillis());
                composer.updateRememberedValue(rememberedNow);
            }
            MutableLongValue nowMillis = (MutableLongValue) rememberedNow;
            Object rememberedTicker = composer.rememberedValue();
            // The ticker is remembered without keys and launched with the unit key, so it is not
            // restarted on recomposition.
            if (rememberedTicker == empty) {
                rememberedTicker = new ConversationHistoryPageContentKt$ConversationHistoryListContent$3$1(nowMillis, null);
                composer.updateRememberedValue(rememberedTicker);
            }
            ComposeEffects.launchedEffect(composer, unit, (Function2) rememberedTicker);
            NodeUpdates.scrollbarContainer(scrollbarState, modifier.then(Sizes.fillMax),
                    ComposableLambdas.remember(-1634083226,
                    new HistoryListBody(listState, hasQuery, sections, searching, savedState, hitsById, pinnedIds,
                    keyState, selectedIds, previews, selecting, onItemLongClick, onItemClick, onItemDelete, query,
                    deleteError, nowMillis), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HistoryListRestart(conversations, pins, previews, initialKey, deleteErrorName, selecting,
                    selectedIds, query, searching, searchResults, onItemClick, onItemLongClick, onItemDelete, modifier,
                    changed, changed1);
        }
    }

    public static final void SectionHeader(String text, UiModifier modifier, String subtitle, UiComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(285372546);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller omitted subtitle. Its slot is then marked static
        // (0x180) and the value becomes null once the body runs.
        int subtitleDefault = defaults & 4;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            currentSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            currentSubtitle = subtitle;
            dirty |= composer.changed(subtitle) ? 256 : 128;
        } else {
            currentSubtitle = subtitle;
        }
        // 0x93 with 146 means the three parameter slots read "same" and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            // The modifier fills the width, with 16 of horizontal padding and 24 of top padding
            // before the node is measured.
            UiModifier padded = SettingsLayouts.padding(
                    SettingsLayouts.horizontalPadding(modifier.then(Sizes.fillMax), 16.0F, 0.0F, 2), 0.0F,
                    ComposeSupport.topPadding(24.0F, composer, 6, 0), 0.0F,
                    ComposeSupport.bottomPadding(0.0F, composer, 0, 1), 5);
            LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, padded);
            UiNodeFactory.companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            // A fresh node is created only while inserting. On recomposition the existing node is
            // reused and its policy, locals, hash and modifier are reassigned.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, policy, androidx.compose.ui.node.d.f);
            NodeUpdates.set(composer, locals, androidx.compose.ui.node.d.e);
            NodeUpdates.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdates.update(composer, androidx.compose.ui.node.d.h);
            NodeUpdates.set(composer, materialized, androidx.compose.ui.node.d.d);
            ComposeEffects.column(null, null,
                    ComposableLambdas.remember(1527994445, new HeaderContentLambda(text, 0, currentSubtitle), composer),
                    composer, 384, 3);
            // Passing true closes the node opened by startReusableNode, so the start and end calls
            // must stay paired.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarting passes the resolved subtitle together with the original defaults. When
            // the default bit is set, the body resets the subtitle to null again anyway.
            scope.block = new HeaderRestartLambda(text, modifier, currentSubtitle, changed, defaults, 1);
        }
    }


  /**
   * Only the enabled flag of this style is read here: it decides whether the search bar's primary
   * shader layer is applied.
   */
  public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3f, 3f);

  /**
   * Search bar composable with two looks, picked by the theme style. Ordinal 0 is an interactive
   * shader surface; ordinals 1 and 2 are a plain surface. Any other ordinal throws. The String and
   * function arguments must be non-null, because getClass() on null throws NullPointerException.
   */
  public static final void ZafiroSearchBar(String query, Function1 onQueryChange, boolean isSearchMode, Function1 onSearch, Function0 onClear, Function0 onFocusChanged, BallHost modifier, String placeholderParam, Composer composer, int $changed, int $default) {
    String placeholder;
    BallHost modifier2;
    query.getClass();
    onQueryChange.getClass();
    onSearch.getClass();
    onClear.getClass();
    onFocusChanged.getClass();
    composer.Y(937057858);
    // Each parameter owns a 3-bit slot in $dirty. For isSearchMode, 256 means it changed and 128
    // means it did not; other slots follow the same pattern at their own shift.
    int $dirty = $changed | (composer.f(query) ? 4 : 2) | (composer.h(onQueryChange) ? 32 : 16) | (composer.g(isSearchMode) ? 256 : 128) | (composer.h(onSearch) ? 2048 : 1024) | (composer.h(onClear) ? 16384 : 8192) | (composer.h(onFocusChanged) ? 131072 : 65536) | (($default & 64) != 0 ? 1572864 : composer.f(modifier) ? 1048576 : 524288) | (($default & 128) == 0 && composer.f(placeholderParam) ? 8388608 : 4194304);
    // The body runs unless every checked slot reports unchanged and bit 0 is clear. When skipped,
    // only composer.Q() runs and the incoming modifier and placeholder go to the restart lambda.
    if (composer.N($dirty & 1, (4793491 & $dirty) != 4793490)) {
      composer.S();
      BallHost baseModifier = BaseModifier.INSTANCE;
      int $dirty2;
      String resolvedPlaceholder;
      // When bit 0 of $changed is set and composer.x() is false, the modifier and placeholder are
      // kept as passed. Otherwise those whose bit is set in $default (64 for modifier, 128 for
      // placeholder) are replaced by BaseModifier and the search placeholder string resource.
      if (($changed & 1) != 0 && !composer.x()) {
        composer.Q();
        modifier2 = modifier;
        // -29360129 is ~(7 << 22), which clears the placeholder's slot bits in $dirty.
        $dirty2 = $dirty & -29360129;
        resolvedPlaceholder = placeholderParam;
      } else {
        resolvedPlaceholder = ($default & 128) != 0 ? ComposeUtils3.getStringRes(R.string.ui_conversation_search_placeholder, composer) : placeholderParam;
        $dirty2 = $dirty & -29360129;
        modifier2 = ($default & 64) != 0 ? baseModifier : modifier;
      }
      composer.q();
      ThemeStyle style = (ThemeStyle) composer.j(CompositionLocals.localThemeStyle);
      ColorScheme colors = ((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).colors;
      Boolean darkMode = (Boolean) composer.j(CompositionLocals.localDarkMode);
      boolean isDarkMode = darkMode;
      // A slot equal to DefaultPoolHolder.EMPTY is filled and stored with g0, so the 24f rounded
      // shape is created once per call site.
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (object == composerMarker) {
        Object value2 = new RoundedShape(24.0f);
        composer.g0(value2);
        value = value2;
      }
      SurfaceShape shape = (SurfaceShape) value;
      Object object2 = composer.K();
      Disposable interactionSource = (Disposable) (object2 == composerMarker ? Strings.rememberInteraction(composer) : object2);
      Object object3 = composer.K();
      Object value5 = object3;
      if (object3 == composerMarker) {
        Object value6 = new FocusHandle();
        composer.g0(value6);
        value5 = value6;
      }
      FocusHandle focusState = (FocusHandle) value5;
      KeyboardController keyboardController = (KeyboardController) composer.j(p.q);
      // True only when isSearchMode was flagged as changed, so the effect lambda is rebuilt around
      // the new value.
      boolean z = ($dirty2 & 896) == 256;
      Object object4 = composer.K();
      Object value7 = object4;
      if (z || object4 == composerMarker) {
        Object value8 = new ZafiroSearchBarKt$ZafiroSearchBar$1$1(isSearchMode, focusState, null);
        composer.g0(value8);
        value7 = value8;
      }
      // Keyed on isSearchMode, so the effect restarts each time search mode toggles; it gets the
      // shared focusState.
      ComposeHelpers.launchedEffect(composer, Boolean.valueOf(isSearchMode), (Function2) value7);
      // Outside search mode the placeholder always shows; in search mode it shows only while the
      // query is empty.
      boolean showPlaceholder = !isSearchMode || query.length() == 0;
      switch (style.ordinal()) {
        case 0: {
          composer.W(-1391688724);
          StateColors stateColors = DefaultTextStyles.DEFAULT;
          SurfaceEffect surfaceEffect = (SurfaceEffect) composer.j(SurfaceEffectLocals.localEffect);
          // When no surface effect is provided through the composition local, a default one is
          // built here.
          if (surfaceEffect == null) {
            composer.W(-1430365319);
            surfaceEffect = ComposeHelpers.defaultEffect(composer);
            composer.p(false);
          } else {
            composer.W(-1430366280);
            composer.p(false);
          }
          Object object5 = composer.K();
          Object value9 = object5;
          if (object5 == composerMarker) {
            Object value10 = ComposeHelpers.rememberScope(composer);
            composer.g0(value10);
            value9 = value10;
          }
          AgentScope animationScope = (AgentScope) value9;
          // The shader animation state is rebuilt whenever a different animation scope instance is
          // remembered.
          boolean z2 = composer.f(animationScope);
          Object object6 = composer.K();
          Object value11 = object6;
          if (z2 || object6 == composerMarker) {
            Object value12 = new ShaderAnimationState(animationScope);
            composer.g0(value12);
            value11 = value12;
          }
          ShaderAnimationState animState = (ShaderAnimationState) value11;
          long labelColor = ((Color2) stateColors.contentColor.invoke(darkMode, colors)).value;
          // The container uses colors.c at 28% alpha.
          long containerColor = Color2.withAlpha(colors.c, 0.28f);
          BallHost modifier3 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH);
          Function1 shimmer;
          // The shimmer exists only while the placeholder is shown; with a query typed it stays
          // null.
          if (showPlaceholder) {
            composer.W(-1390705466);
            boolean z3 = composer.h(animState);
            Object object7 = composer.K();
            Object value13 = object7;
            if (z3 || object7 == composerMarker) {
              Object value14 = new ShimmerDrawer(animState, 6, false);
              composer.g0(value14);
              value13 = value14;
            }
            shimmer = (Function1) value13;
            composer.p(false);
          } else {
            composer.W(-1390242140);
            composer.p(false);
            shimmer = null;
          }
          Object object8 = composer.K();
          Object value15 = object8;
          if (object8 == composerMarker) {
            Object value16 = new OpenLanguageAction(14, shape);
            composer.g0(value16);
            value15 = value16;
          }
          // These three style lambdas are rebuilt when stateColors or the dark-mode flag changes.
          boolean z4 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object9 = composer.K();
          Object value17 = object9;
          if (z4 || object9 == composerMarker) {
            Object value18 = new StyleFunction(stateColors, isDarkMode, 2);
            composer.g0(value18);
            value17 = value18;
          }
          boolean z5 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object10 = composer.K();
          Object value19 = object10;
          if (z5 || object10 == composerMarker) {
            Object value20 = new StyleAction(stateColors, isDarkMode, 4);
            composer.g0(value20);
            value19 = value20;
          }
          boolean z6 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object11 = composer.K();
          Object value21 = object11;
          if (z6 || object11 == composerMarker) {
            Object value22 = new StyleAction(stateColors, isDarkMode, 5);
            composer.g0(value22);
            value21 = value22;
          }
          boolean z7 = composer.e(containerColor) | composer.e(labelColor);
          Object object12 = composer.K();
          Object value23 = object12;
          if (z7 || object12 == composerMarker) {
            Object value24 = new ColorPairFunction(containerColor, labelColor, 4);
            composer.g0(value24);
            value23 = value24;
          }
          // The surface is clipped to the same remembered shape that the shape lambda returns.
          BallHost superellipseModifier = ModifierClips.clip(UiColorUtils.interactiveSurface(modifier3, surfaceEffect, (Function0) value15, (Function1) value17, (Function0) value19, (Function0) value21, null, shimmer, null, (Function1) value23, 2976), shape);
          BallHost clickModifier;
          // Only the collapsed bar is clickable and calls onSearch. In search mode taps go to the
          // text field instead. The click callback is rebuilt only when onSearch's slot (7168)
          // reads as changed (2048).
          if (!isSearchMode) {
            composer.W(-1389859879);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(19, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1389568448);
            composer.p(false);
            clickModifier = baseModifier;
          }
          // Shader layers are applied only while the placeholder is shown
          BallHost boxModifier = superellipseModifier.then(clickModifier).then(showPlaceholder && ContentSpacing.enabled ? animState.primaryModifier : baseModifier).then(showPlaceholder ? animState.secondaryModifier : baseModifier);
          BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
          // Box node emission. When composer.S is true the node is being inserted, so a new one
          // comes from the factory; otherwise the existing node is reused. Measure policy, locals,
          // hash and modifier are then set on it.
          int compositeKeyHash = Long.hashCode(composer.T);
          LocalValues localValues = composer.l();
          BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
          UiNodeFactory.INSTANCE.getClass();
          Function0 nodeFactory = androidx.compose.ui.node.d.b;
          composer.a0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          InsetsControllerBase.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
          InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
          InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
          InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
          InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
          placeholder = resolvedPlaceholder;
          // The row is built inside the box, which is closed by the p(true) that follows.
          SearchField(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear, composer);
          composer.p(true);
          composer.p(false);
          break;
        }
        case 1:
        case 2: {
          composer.W(-1388821224);
          BallHost pressModifier;
          // The spring squish, scaled to 0.98, is applied only for Material3Expressive while the
          // placeholder is shown; the other style gets no press effect.
          if (style == ThemeStyle.Material3Expressive && showPlaceholder) {
            composer.W(-1388743197);
            pressModifier = AppUtils.springSquishModifier(interactionSource, 0.98f, composer, 438, 4);
            composer.p(false);
          } else {
            composer.W(-1388646632);
            composer.p(false);
            pressModifier = baseModifier;
          }
          BallHost modifier4 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH).then(pressModifier);
          BallHost clickModifier = baseModifier;
          if (!isSearchMode) {
            composer.W(-1388362951);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(20, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1388071520);
            composer.p(false);
          }
          placeholder = resolvedPlaceholder;
          // Same 48f height, full width and click rule as the shader path, but drawn as a plain
          // surface in colors.G.
          Surfaces.surface(modifier4.then(clickModifier), shape, colors.G, 0L, 0.0f, 0.0f, null, MiscUtils.rememberComposableLambda(1433672702, new SearchBarContent(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear), composer), composer, 12582960, 120);
          composer.p(false);
          break;
        }
        default:
          // An unknown style ordinal throws instead of rendering nothing.
          throw CodeHelpers.noWhenBranch(composer, -1430366876, false);
      }
    } else {
      composer.Q();
      modifier2 = modifier;
      placeholder = placeholderParam;
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda keeps the original $changed and $default and the modifier and
      // placeholder actually used, so a restarted call resolves them the same way.
      endRestartGroup.d = new SearchBarRestarter(query, onQueryChange, isSearchMode, onSearch, onClear, onFocusChanged, modifier2, placeholder, $changed, $default);
    }
  }

  /**
   * Content of the search bar. When collapsed it shows an icon and a one-line placeholder and
   * cannot be edited. When expanded it shows an icon button, the text field and an animated clear
   * button. Callers pass onFocusChanged as onExpand and onClear as onCollapse.
   */
  public static final void SearchField(boolean isSearchMode, ColorScheme colors, String placeholder, KeyboardController keyboardController, Function0 onExpand, String query, FocusHandle focusRequester, Function1 onQueryChange, Function0 onCollapse, Composer composer) {
    RowArrangement rowArrangement = ArrangementDefaults.rowArrangement;
    VerticalAlignment verticalAlignment = LifecycleOwnerDefault.rowAlignment;
    BaseModifier baseModifier = BaseModifier.INSTANCE;
    if (!isSearchMode) {
      composer.W(2132887371);
      // Collapsed row: full width with 14f horizontal padding.
      BallHost modifier2 = ComposeUtils2.withOptionalPaddingSymmetric(SizeModifiers.FILL_WIDTH, 14.0f, 0.0f, 2);
      RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash = Long.hashCode(composer.T);
      LocalValues localValues = composer.l();
      BallHost materialized = androidx.compose.ui.b.c(composer, modifier2);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d.f);
      InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
      InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
      InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
      InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
      // The search icon is built once and cached
      ImageVector searchIcon = EnumDescriptorFactory.searchIcon;
      if (searchIcon == null) {
        // The path coordinates below are in this 24 by 24 viewport and are filled with a black
        // brush; the icon call tints them.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = DefaultValues.DEFAULT_VALUE;
        SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
        PathCommandBuilder pathBuilder = new PathCommandBuilder(5, false);
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalLineToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
        searchIcon = builder.build();
        EnumDescriptorFactory.searchIcon = searchIcon;
      }
      long iconTint = colors.s;
      // The icon is 18f and tinted with colors.s, the same color as the placeholder text beside
      // it.
      IconViews.icon(searchIcon, null, SizeModifiers.size(baseModifier, 18.0f), iconTint, composer, 432, 0);
      ComposeUtils3.spacer(composer, SizeModifiers.width(baseModifier, 8.0f));
      // Body text at 14 sp.
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
      TextViews.text(placeholder, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110586);
      composer.p(true);
      composer.p(false);
    } else {
      composer.W(2133823323);
      DirectionModifierElement fillWidth = SizeModifiers.FILL_WIDTH;
      // Expanded row: 6f start padding and 12f end padding.
      BallHost modifier3 = ComposeUtils2.withOptionalPaddingEdges(fillWidth, 6.0f, 0.0f, 12.0f, 0.0f, 10);
      RowMeasurePolicy rowMeasurePolicy2 = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash2 = Long.hashCode(composer.T);
      LocalValues localValues2 = composer.l();
      BallHost materialized2 = androidx.compose.ui.b.c(composer, modifier3);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory2 = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
      InsetsControllerBase.set(composer, rowMeasurePolicy2, setMeasurePolicy);
      Function2 setLocals = androidx.compose.ui.node.d.e;
      InsetsControllerBase.set(composer, localValues2, setLocals);
      Integer hashValue = compositeKeyHash2;
      Function2 setHash = androidx.compose.ui.node.d.g;
      InsetsControllerBase.set(composer, hashValue, setHash);
      Function1 applyHash = androidx.compose.ui.node.d.h;
      InsetsControllerBase.update(composer, applyHash);
      Function2 setModifier = androidx.compose.ui.node.d.d;
      InsetsControllerBase.set(composer, materialized2, setModifier);
      // The button lambda is rebuilt when either the keyboard controller or onExpand changes, so
      // it never calls a stale callback.
      boolean z2 = composer.f(keyboardController) | composer.f(onExpand);
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (z2 || object == composerMarker) {
        Object value2 = new DispatchAction2(keyboardController, 27, onExpand);
        composer.g0(value2);
        value = value2;
      }
      IconButtons.iconButton((Function0) value, SizeModifiers.size(baseModifier, 36.0f), false, null, null, MiscUtils.rememberComposableLambda(1302401998, new SearchIconContent(colors, 0), composer), composer, 1572912, 60);
      // Weight 1 gives the text area all width left over after the icon button and the clear
      // button.
      BallHost modifier4 = ComposeUtils2.withOptionalPaddingEdges(new WeightModifier(1.0f, true), 6.0f, 0.0f, 8.0f, 0.0f, 10);
      BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
      int compositeKeyHash3 = Long.hashCode(composer.T);
      LocalValues localValues3 = composer.l();
      BallHost materialized3 = androidx.compose.ui.b.c(composer, modifier4);
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, boxPolicy, setMeasurePolicy);
      InsetsControllerBase.set(composer, localValues3, setLocals);
      Strings.setCompositeHash(compositeKeyHash3, composer, setHash, composer, applyHash);
      InsetsControllerBase.set(composer, materialized3, setModifier);
      // The placeholder sits in the same box as the text field and is drawn under it, at 60%
      // alpha, only while the query is empty.
      if (query.length() == 0) {
        composer.W(-204892322);
        HashKey placeholderStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
        TextViews.text(placeholder, null, Color2.withAlpha(colors.s, 0.6f), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, placeholderStyle, composer, 0, 24576, 114682);
      } else {
        composer.W(-211069444);
      }
      composer.p(false);
      // Attaches the same FocusHandle that ZafiroSearchBar passes to its launched effect.
      BallHost fieldModifier = DarkModeIcons.withFocusHandle(fillWidth, focusRequester);
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, colors.q, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777212);
      SolidBrush solidBrush2 = new SolidBrush(colors.a);
      KeyboardOptionSet keyboardOptions = new KeyboardOptionSet(119);
      boolean z3 = composer.f(keyboardController);
      Object object2 = composer.K();
      Object value3 = object2;
      if (z3 || object2 == composerMarker) {
        // The IME action handler captures the keyboard controller and is rebuilt when it changes.
        Object value4 = new LambdaDispatcher(25, keyboardController);
        composer.g0(value4);
        value3 = value4;
      }
      Function1 onImeAction = (Function1) value3;
      TextFieldUtils.renderTextFieldWithValue(query, onQueryChange, fieldModifier, false, textStyle, keyboardOptions, new KeyboardActionSet(47, onImeAction), true, 0, 0, null, null, null, solidBrush2, null, composer, 102236160, 0, 48664);
      // The box closes here, so the clear button follows the field inside the row rather than
      // overlapping it.
      composer.p(true);
      // The clear button is visible only while the query has text, and its appearance is animated
      // in and out.
      androidx.compose.animation.a.e(query.length() > 0, null, androidx.compose.animation.h.c(null, 3), androidx.compose.animation.h.d(null, 3), null, MiscUtils.rememberComposableLambda(293314388, new ComposeContentLambda4(onCollapse, 15, colors), composer), composer, 1600518);
      composer.p(true);
      composer.p(false);
    }
  }
}
