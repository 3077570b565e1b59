package com.elsalix.zafiro.app.ui.content;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import unnamed.ActionContentLambda;
import unnamed.Alignments;
import unnamed.AppIcons;
import unnamed.BaseViewModel;
import unnamed.BoxPolicies;
import unnamed.CollectionSizes;
import unnamed.ComparatorLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeEffects;
import unnamed.ComposeOutlines;
import unnamed.ComposeSupport;
import unnamed.ComposerDefaults;
import unnamed.ContentRestartLambda;
import unnamed.Conversation;
import unnamed.DefaultFactoryOwner;
import unnamed.DefaultValueLambda;
import unnamed.EmptyExtras;
import unnamed.EmptySentinel;
import unnamed.EnumEntryList;
import unnamed.ExtrasBundle;
import unnamed.ExtrasSource;
import unnamed.HeaderContentLambda;
import unnamed.HeaderRestartLambda;
import unnamed.HistoryListBody;
import unnamed.HistoryListRestart;
import unnamed.InitialTextLambda;
import unnamed.IterableOps;
import unnamed.LayoutPolicy;
import unnamed.LazyListStates;
import unnamed.ListOps;
import unnamed.LoadingEntry;
import unnamed.LocalValues;
import unnamed.LocalViewModelOwner;
import unnamed.ModelPairCallback;
import unnamed.ModelSingleCallback;
import unnamed.MutableLongValue;
import unnamed.MutableValueState;
import unnamed.NodeUpdates;
import unnamed.ObservedState;
import unnamed.PinRecord;
import unnamed.ReadOnlyListBase;
import unnamed.RestartScope;
import unnamed.RuleActionLambda;
import unnamed.RulesFooterLambda;
import unnamed.RulesRestartLambda;
import unnamed.SaveableValues;
import unnamed.ScrollbarSyncLambda;
import unnamed.Scrollbars;
import unnamed.SearchHit;
import unnamed.SettingsEntry;
import unnamed.SettingsLayouts;
import unnamed.SettingsPage;
import unnamed.SettingsSection;
import unnamed.Sizes;
import unnamed.StringChecks;
import unnamed.StringResources;
import unnamed.TakeoverRule;
import unnamed.TakeoverUiState;
import unnamed.TimelineSection;
import unnamed.TopBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarConfigs;
import unnamed.UiComposer;
import unnamed.UiModifier;
import unnamed.UiNodeFactory;
import unnamed.UnitValue;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLoader;
import unnamed.ViewModelOwner;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStorage;

public abstract class ContentScreens {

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
            boolean queryBlank = StringChecks.isBlank(query);
            boolean hasQuery = !queryBlank;
            boolean resultsChanged = composer.changed(searchResults);
            Object rememberedHits = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.empty;
            if (resultsChanged || rememberedHits == empty) {
                // This list is derived from searchResults even when the query is blank. The
                // blank-query switch below simply ignores it.
                ArrayList hits = new ArrayList<>(CollectionSizes.sizeOrDefault(searchResults, 10));
                rememberedHits = hits;
                Iterator iterator = searchResults.iterator();
                while (iterator.hasNext()) {
                    hits.add(((SearchHit) iterator.next()).conversation);
                }
                composer.updateRememberedValue(rememberedHits);
            }
            List visible = (List) rememberedHits;
            // Without a query the whole history is shown instead of the search hits
            if (queryBlank) {
                visible = conversations;
            }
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
}
