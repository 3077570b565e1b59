package com.elsalix.zafiro.app.ui.viewer;

import androidx.compose.runtime.g;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.p;

import com.elsalix.zafiro.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BackBehavior;
import unnamed.BackHandlingCallback;
import unnamed.BaseModifier;
import unnamed.BoxLayout;
import unnamed.ClipModifiers;
import unnamed.ClipboardAccess;
import unnamed.Colors;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeUtils;
import unnamed.ComposerDefaults;
import unnamed.ComposerRuntime;
import unnamed.ConstraintBox;
import unnamed.ContentBackRestart;
import unnamed.CoroutineScopeRef;
import unnamed.DefaultTapCallback;
import unnamed.EffectHelpers;
import unnamed.EmptyMarker;
import unnamed.Equality;
import unnamed.FillSizeElement;
import unnamed.FloatValueState;
import unnamed.GroupRestartScope;
import unnamed.HorizontalAlignment;
import unnamed.IconAction;
import unnamed.IconView;
import unnamed.ImageFailed;
import unnamed.ImageItem;
import unnamed.ImageItemRestart;
import unnamed.ImageLoadState;
import unnamed.ImageLoaded;
import unnamed.ImageLoading;
import unnamed.ImagePageContent;
import unnamed.LayoutPolicy;
import unnamed.LinkOpener;
import unnamed.ListCallback;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.LoadingContentRestart;
import unnamed.LocalValueMap;
import unnamed.MenuAction;
import unnamed.ModifierExtensions;
import unnamed.NoTitle;
import unnamed.NodeUpdater;
import unnamed.ObservableState;
import unnamed.PackedOffset;
import unnamed.PaddingModifiers;
import unnamed.PagerCompanion;
import unnamed.PagerStateFactory;
import unnamed.PagerStates;
import unnamed.PagerView;
import unnamed.PathModifierRestart;
import unnamed.PointerInputs;
import unnamed.ProgressIndicator;
import unnamed.Ranges;
import unnamed.SaveableState;
import unnamed.ScrollPosition;
import unnamed.ScrollbarAdapters;
import unnamed.ScrollbarBinding;
import unnamed.ScrollbarBox;
import unnamed.ScrollbarUpdate;
import unnamed.Scrollbars;
import unnamed.ShapeSpec;
import unnamed.SizeModifiers;
import unnamed.SnapshotValue;
import unnamed.StateCallback;
import unnamed.StateSaver;
import unnamed.StringChecks;
import unnamed.TapHandler;
import unnamed.TextAlignment;
import unnamed.TextFileReader;
import unnamed.TextFileReaderCompanion;
import unnamed.TextItem;
import unnamed.TextLabel;
import unnamed.TextPageContent;
import unnamed.TextStyling;
import unnamed.ThemeAccess;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.TitleText;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;
import unnamed.UiElements;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValueInitializer;
import unnamed.VectorIcon;
import unnamed.ViewerBitmap;
import unnamed.ViewerIcons;
import unnamed.ViewerItem;
import unnamed.ViewerPagerState;
import unnamed.ZoomableImageRestart;
import unnamed.ZoomedImageContent;

/**
 * Viewer screens for text files and images. Each function records per-argument change flags in
 * 3-bit slots (4 = changed, 2 = unchanged) and skips its body only when every tracked slot reports
 * unchanged.
 */
public abstract class ViewerPageContentKt {

    /**
     * Shows one image directly, or several in a horizontal pager whose title tracks the current
     * page. A third flag slot is tracked against the fixed base modifier even though no modifier
     * is passed in.
     */
    public static final void ImageViewerContent(ImageItem labeled, Function0 onBackClick, ComposerRuntime composer, int changed) {
        ShapeSpec shape = ComposeUtils.rectangleShape;
        composer.startRestartGroup(-1699434978);
        int dirty;
        // When the caller has already filled this slot, the comparison is skipped and its flags
        // are trusted.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(labeled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(BaseModifier.instance) ? 256 : 128;
        }
        // Skipping needs bit 0 clear and all three slots unchanged, which gives 146 = 2 | 16 |
        // 128.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List paths = labeled.paths;
            if (paths.isEmpty()) {
                // An empty list falls back to the single path, so paths always has at least one
                // entry and the clamp below gets a non-negative upper bound.
                paths = Lists.listOf(labeled.path);
            }
            boolean isMultiPage = paths.size() > 1;
            Object[] noInputs = new Object[0];
            Object controlsInit = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (controlsInit == empty) {
                controlsInit = new ValueInitializer(12);
                composer.updateRememberedValue(controlsInit);
            }
            // The controls flag is saveable, so it outlives recreation of the screen.
            ObservableState showControls = (ObservableState) SaveableState.rememberSaveable(noInputs, (Function0) controlsInit, composer, 48);
            boolean controlsChanged = composer.changed(showControls);
            Object controlsEffect = composer.rememberedValue();
            if (controlsChanged || controlsEffect == empty) {
                controlsEffect = new StateCallback(showControls, 25);
                composer.updateRememberedValue(controlsEffect);
            }
            EffectHelpers.sideEffect((Function0) controlsEffect, composer, 0);
            if (isMultiPage) {
                composer.startReplaceGroup(1207512251);
                // An out-of-range start index is clamped: index 7 with 3 paths gives page 2, and
                // -1 gives page 0.
                int initialPage = Ranges.coerceIn(labeled.initialIndex, 0, paths.size() - 1);
                boolean pathsChanged = composer.changedInstance(paths);
                Object pageCountCached = composer.rememberedValue();
                if (pathsChanged || pageCountCached == empty) {
                    // The page-count callback is rebuilt only when a different list instance
                    // arrives.
                    pageCountCached = new ListCallback(3, paths);
                    composer.updateRememberedValue(pageCountCached);
                }
                Function0 pageCount = (Function0) pageCountCached;
                PagerCompanion pagerCompanion = PagerStates.companion;
                Object[] pagerInputs = new Object[0];
                StateSaver saver = ViewerPagerState.SAVER;
                boolean pagerChanged = composer.changedInt(initialPage) | composer.changedFloat(0.0F) | composer.changed(pageCount);
                Object pagerFactory = composer.rememberedValue();
                if (pagerChanged || pagerFactory == empty) {
                    pagerFactory = new PagerStateFactory(initialPage, pageCount);
                    composer.updateRememberedValue(pagerFactory);
                }
                ViewerPagerState pagerState = (ViewerPagerState) SaveableState.rememberSaveableWithSaver(pagerInputs, saver, (Function0) pagerFactory, composer, 0);
                ((SnapshotValue) pagerState.pageCountState).setValue(pageCount);
                int currentPage = pagerState.currentPage();
                int pageTotal = paths.size();
                // (dirty & 0x70) == 32 means onBackClick changed. The bar is also rebuilt when the
                // page or the total changes.
                boolean barChanged = (dirty & 0x70) == 32 | (composer.changedInt(currentPage) | composer.changedInt(pageTotal));
                Object topBar = composer.rememberedValue();
                if (barChanged || topBar == empty) {
                    // Title shows the 1-based page position, e.g. "2 / 5"
                    TitleText title = new TitleText(currentPage + 1 + " / " + pageTotal);
                    IconAction backAction = new IconAction(ComposeUtils.backArrowIcon(), onBackClick, "Back Button");
                    BackBehavior backBehavior = new BackBehavior(new BackHandlingCallback(25), onBackClick);
                    topBar = new TopBarConfig(title, currentPage, null, backAction, null, null, backBehavior, false, 436);
                    composer.updateRememberedValue(topBar);
                }
                TopBarHost.configure((TopBarConfig) topBar, composer, 0);
                Object zoomedCached = composer.rememberedValue();
                // One zoom flag is shared by every page of the pager. It is remembered without
                // keys, so it is created only once.
                if (zoomedCached == empty) {
                    zoomedCached = g.i(Boolean.FALSE);
                    composer.updateRememberedValue(zoomedCached);
                }
                ObservableState isZoomed = (ObservableState) zoomedCached;
                Integer pageKey = pagerState.currentPage();
                Object pageEffect = composer.rememberedValue();
                if (pageEffect == empty) {
                    pageEffect = new ViewerPageContentKt$ImageViewerContent$3$1(isZoomed, null);
                    composer.updateRememberedValue(pageEffect);
                }
                // Keyed on the current page, so this effect restarts on every page change. Its
                // block is created once and captures the shared zoom flag.
                ComposeUtils.launchedEffect(composer, pageKey, (Function2) pageEffect);
                // Paging is disabled while the current image is zoomed
                PagerView.horizontalPager(pagerState, ModifierExtensions.background(SizeModifiers.fillMaxSize, ((ThemeColors) composer.consume(ThemeLocals.localTheme)).palette.backgroundColor, shape), null, null, null, null,
                        !(Boolean) isZoomed.getValue(), null, null, null,
                        ComposableLambdas.remember(1918801722, new ImagePageContent(paths, pagerState, showControls, isZoomed, 0), composer), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1209370515);
                boolean backChanged = (dirty & 0x70) == 32;
                Object topBar = composer.rememberedValue();
                if (backChanged || topBar == empty) {
                    IconAction backAction = new IconAction(ComposeUtils.backArrowIcon(), onBackClick, "Back Button");
                    BackBehavior backBehavior = new BackBehavior(new BackHandlingCallback(25), onBackClick);
                    topBar = new TopBarConfig(NoTitle.INSTANCE, null, null, backAction, null, null, backBehavior, false, 438);
                    composer.updateRememberedValue(topBar);
                }
                TopBarHost.configure((TopBarConfig) topBar, composer, 0);
                // A null first entry becomes an empty path rather than failing later.
                String path = (String) ListUtils.firstOrNull(paths);
                if (path == null) {
                    path = "";
                }
                UiModifier pageModifier = ModifierExtensions.background(SizeModifiers.fillMaxSize, ((ThemeColors) composer.consume(ThemeLocals.localTheme)).palette.backgroundColor, shape);
                boolean showControlsChanged = composer.changed(showControls);
                Object outsideClick = composer.rememberedValue();
                if (showControlsChanged || outsideClick == empty) {
                    outsideClick = new StateCallback(showControls, 23);
                    composer.updateRememberedValue(outsideClick);
                }
                // Passing 4 in defaults marks onTap as omitted, so ViewerLoadingContent
                // substitutes its own remembered tap handler.
                ViewerLoadingContent(path, pageModifier, null, (Function0) outsideClick, composer, 0, 4);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ImageItemRestart(labeled, onBackClick, changed);
        }
    }

    /**
     * Dispatches an item to the text or the image viewer. Any other ViewerItem subtype throws.
     */
    public static final void ViewerItemContent(ViewerItem labeled, Function0 onBackClick, UiModifier modifier, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(957008642);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 switches the item comparison from equality to identity.
            dirty = (((changed & 8) == 0 ? composer.changed(labeled) : composer.changedInstance(labeled)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot is always marked with 0x180, so the modifier is never compared.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onBackClick) ? 32 : 16) : dirty) | 0x180;
        UiModifier usedModifier;
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 146)) {
            ObservableState onBackClickState = g.l(onBackClick, composer);
            Object backCached = composer.rememberedValue();
            if (backCached == ComposerDefaults.EMPTY) {
                // Remembered once with no key. It goes through onBackClickState, so a new
                // onBackClick is picked up without rebuilding this callback.
                backCached = new StateCallback(onBackClickState, 22);
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            boolean isText = labeled instanceof TextItem;
            BaseModifier base = BaseModifier.instance;
            if (isText) {
                composer.startReplaceGroup(251844761);
                // 0x30 marks the back slot as settled, because onBack is the same remembered
                // object on every pass.
                TextViewerContent(((TextItem) labeled).path, onBack, base, composer, dirty1 & 0x380 | 0x30);
                composer.end(false);
            } else {
                if (!(labeled instanceof ImageItem)) {
                    throw ComposeErrors.unexpectedBranch(composer, 562312011, false);
                }
                composer.startReplaceGroup(252046106);
                ImageViewerContent((ImageItem) labeled, onBack, composer, dirty1 & 0x380 | 0x30);
                composer.end(false);
            }
            // On a run, the restart block receives the base modifier. The caller's modifier is
            // passed back only when the body was skipped.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContentBackRestart(labeled, onBackClick, usedModifier, changed, 21);
        }
    }

    /**
     * Placeholder for an image that failed to load: an icon, a title, a description and, if
     * non-blank, the file name.
     */
    public static final void ShowImageUnavailable(String filePath, UiModifier modifier, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(1514416227);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(filePath) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty;
        // With two tracked slots, skipping needs 18 = 2 | 16.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x13) != 18)) {
            // The 32 padding is applied after fillMaxSize, so it insets the content inside the
            // full area.
            UiModifier columnModifier = PaddingModifiers.padding(modifier.then(SizeModifiers.fillMaxSize), 32.0F);
            HorizontalAlignment alignment = Alignments.centerHorizontally;
            ColumnPolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, columnModifier);
            Function0 constructor = d.b;
            // Column layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, d.f);
            NodeUpdater.set(composer, localMap, d.e);
            NodeUpdater.set(composer, keyHash, d.g);
            NodeUpdater.reconcile(composer, d.h);
            NodeUpdater.set(composer, materialized, d.d);
            VectorIcon icon = ViewerIcons.brokenImage();
            long iconColor = Colors.withAlpha(ThemeAccess.colorScheme(composer).secondaryColor, 0.5F);
            BaseModifier base = BaseModifier.instance;
            IconView.show(icon, "Broken Image Icon", SizeModifiers.size(base, 56.0F), iconColor, composer, 432, 0);
            UiElements.spacer(composer, SizeModifiers.height(base, 16.0F));
            String title = UiElements.stringResource(R.string.ui_viewer_image_unavailable, composer);
            TextStyling titleStyle = ThemeAccess.typography(composer).headingStyle;
            TextLabel.text(title, null, ThemeAccess.colorScheme(composer).titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            UiElements.spacer(composer, SizeModifiers.height(base, 8.0F));
            String description = UiElements.stringResource(R.string.ui_viewer_image_unavailable_desc, composer);
            TextStyling descriptionStyle = ThemeAccess.typography(composer).bodyStyle;
            TextLabel.text(description, null, ThemeAccess.colorScheme(composer).secondaryColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 130042);
            // (dirty1 & 0xe) == 4 means filePath changed. Only then is the name recomputed.
            boolean pathChanged = (dirty1 & 0xe) == 4;
            Object cachedName = composer.rememberedValue();
            if (pathChanged || cachedName == ComposerDefaults.EMPTY) {
                // Only the last path element is kept: "/a/b/photo.jpg" gives "photo.jpg".
                cachedName = new File(filePath).getName();
                composer.updateRememberedValue(cachedName);
            }
            String fileName = (String) cachedName;
            if (!StringChecks.isBlank(fileName)) {
                // Both branches open a group so that the single end call below stays balanced.
                composer.startReplaceGroup(2007505390);
                UiElements.spacer(composer, SizeModifiers.height(base, 12.0F));
                TextStyling nameStyle = ThemeAccess.typography(composer).captionStyle;
                TextLabel.text(fileName, null, Colors.withAlpha(ThemeAccess.colorScheme(composer).secondaryColor, 0.6F), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 0,
                        24960, 110586);
            } else {
                composer.startReplaceGroup(1994212373);
            }
            composer.end(false);
            // Closes the column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PathModifierRestart(filePath, modifier, changed, 3);
        }
    }

    /**
     * Shows a spinner, the zoomable image or the unavailable placeholder, following the load state
     * for path. Bit 4 of defaults means onTap was omitted.
     */
    public static final void ViewerLoadingContent(String path, UiModifier modifier, Function1 onTap, Function0 onPageOutsideClick, ComposerRuntime composer, int changed, int defaults) {
        composer.startRestartGroup(1689046926);
        // The path is always compared; the caller's flags for it are not consulted.
        int dirty = changed | (composer.changed(path) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int tapDefaulted = defaults & 4;
        int dirty1;
        Function1 tapHandler;
        if (tapDefaulted != 0) {
            // An omitted onTap is marked settled (0x180) instead of being compared.
            dirty1 = dirty | 0x180;
            tapHandler = onTap;
        } else {
            tapHandler = onTap;
            dirty1 = dirty | (composer.changedInstance(onTap) ? 256 : 128);
        }
        int dirty2 = dirty1 | (composer.changedInstance(onPageOutsideClick) ? 2048 : 1024);
        // Skipping needs 1170 = 2 | 16 | 128 | 1024, meaning all four slots unchanged.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (tapDefaulted != 0) {
                Object defaultTap = composer.rememberedValue();
                if (defaultTap == empty) {
                    defaultTap = new DefaultTapCallback(0);
                    composer.updateRememberedValue(defaultTap);
                }
                tapHandler = (Function1) defaultTap;
            }
            // The path flags are handed to both the loader and the placeholder, so they can reuse
            // this comparison.
            int pathDirty = dirty2 & 0xe;
            ImageLoadState loadState = com.elsalix.zafiro.app.ui.helper.ImageStateLoader.rememberImageState(path, composer, pathDirty);
            FillSizeElement fillMaxSize = SizeModifiers.fillMaxSize;
            UiModifier boxModifier = modifier.then(fillMaxSize);
            LayoutPolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, boxModifier);
            Function0 constructor = d.b;
            // Box layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, d.f);
            NodeUpdater.set(composer, localMap, d.e);
            NodeUpdater.set(composer, keyHash, d.g);
            NodeUpdater.reconcile(composer, d.h);
            NodeUpdater.set(composer, materialized, d.d);
            // Exactly three states are handled. Any other state throws.
            if (Equality.areEqual(loadState, ImageLoading.INSTANCE)) {
                composer.startReplaceGroup(-1285490170);
                ProgressIndicator.circular(SizeModifiers.size(BaseModifier.instance, 36.0F), ((ThemeColors) composer.consume(ThemeLocals.localTheme)).palette.primaryColor, 3.0F, 0L, 0, 0.0F, composer, 390);
                composer.end(false);
            } else if (loadState instanceof ImageLoaded) {
                composer.startReplaceGroup(-1285215572);
                // The onTap and outside-click slots already sit in the same positions as
                // ZoomableImage's parameters, so they are passed through masked. 0x30 settles the
                // constant fillMaxSize modifier.
                ZoomableImage(((ImageLoaded) loadState).bitmap, fillMaxSize, tapHandler, onPageOutsideClick, composer, dirty2 & 0x380 | 0x30 | dirty2 & 0x1c00);
                composer.end(false);
            } else {
                if (!Equality.areEqual(loadState, ImageFailed.INSTANCE)) {
                    throw ComposeErrors.unexpectedBranch(composer, 928362904, false);
                }
                composer.startReplaceGroup(-1284918809);
                // (dirty2 & 0x1c00) == 2048 means onPageOutsideClick changed.
                boolean outsideClickChanged = (dirty2 & 0x1c00) == 2048;
                Object tapCached = composer.rememberedValue();
                if (outsideClickChanged || tapCached == empty) {
                    tapCached = new TapHandler(3, onPageOutsideClick);
                    composer.updateRememberedValue(tapCached);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) tapCached;
                // In the failed state, taps over the whole area go to a handler built around
                // onPageOutsideClick.
                ShowImageUnavailable(path, PointerInputs.pointerInput(fillMaxSize, UnitValue.INSTANCE, handler), composer, pathDirty);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps defaults, so an omitted onTap is resolved again on re-run.
            restartScope.updateBlock = new LoadingContentRestart(path, modifier, tapHandler, onPageOutsideClick, changed, defaults, 3);
        }
    }

    /**
     * Shows a text file in a scrollable box with a scrollbar, and a top bar with back and copy-all
     * actions.
     */
    public static final void TextViewerContent(String filePath, Function0 onBackClick, UiModifier modifier, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-667847586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(filePath) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ClipboardAccess clipboardManager = (ClipboardAccess) composer.consume(p.f);
            LinkOpener uriHandler = (LinkOpener) composer.consume(p.l);
            Object scopeCached = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (scopeCached == empty) {
                // Created once per composition and kept across passes, so the copy action always
                // gets the same scope.
                scopeCached = ComposeUtils.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeCached);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scopeCached;
            String copyAllText = UiElements.stringResource(R.string.ui_viewer_copy_all, composer);
            boolean pathChanged = (dirty & 0xe) == 4;
            Object textCached = composer.rememberedValue();
            // The file is read again only when filePath changes. Otherwise the cached text is
            // reused.
            if (pathChanged || textCached == empty) {
                TextFileReaderCompanion reader = TextFileReader.instance;
                String content = TextFileReader.readText(filePath);
                // Falls back to showing the path when the file can't be read
                if (content == null) {
                    textCached = filePath;
                } else {
                    textCached = content;
                }
                composer.updateRememberedValue(textCached);
            }
            String text = (String) textCached;
            // The copy action captures text, so the bar must be rebuilt whenever the text, its
            // label or the back callback changes.
            boolean barChanged = composer.changed(copyAllText) | composer.changed(text) | (dirty & 0x70) == 32;
            Object topBar = composer.rememberedValue();
            if (barChanged || topBar == empty) {
                IconAction backAction = new IconAction(ComposeUtils.backArrowIcon(), onBackClick, "Back Button");
                BackBehavior backBehavior = new BackBehavior(new BackHandlingCallback(25), onBackClick);
                List actions = Lists.listOf(new MenuAction("copy_all", copyAllText, new CopyAllAction(coroutineScope, text, clipboardManager, uriHandler)));
                topBar = new TopBarConfig(NoTitle.INSTANCE, null, null, backAction, null, actions, backBehavior, false, 918);
                composer.updateRememberedValue(topBar);
            }
            TopBarHost.configure((TopBarConfig) topBar, composer, 0);
            ScrollPosition scrollState = ModifierExtensions.rememberScrollState(composer);
            com.elsalix.uikit.infra.scrollbar.ScrollbarController scrollbar = Scrollbars.rememberController(composer);
            ScrollbarBinding scrollbarBinding = ScrollbarAdapters.adapter(scrollState, scrollbar, composer);
            // Rebuilt when either the scroll state or the controller changes. The side effect then
            // runs after every completed pass.
            boolean scrollChanged = composer.changed(scrollState) | composer.changed(scrollbar);
            Object scrollbarEffect = composer.rememberedValue();
            if (scrollChanged || scrollbarEffect == empty) {
                scrollbarEffect = new ScrollbarUpdate(scrollState, scrollbar, 2);
                composer.updateRememberedValue(scrollbarEffect);
            }
            EffectHelpers.sideEffect((Function0) scrollbarEffect, composer, 0);
            FillSizeElement fillMaxSize = SizeModifiers.fillMaxSize;
            UiModifier boxModifier = modifier.then(fillMaxSize);
            LayoutPolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, boxModifier);
            Function0 constructor = d.b;
            // Box layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, d.f);
            NodeUpdater.set(composer, localMap, d.e);
            NodeUpdater.set(composer, keyHash, d.g);
            NodeUpdater.reconcile(composer, d.h);
            NodeUpdater.set(composer, materialized, d.d);
            // The scrollbar box is inset by 20 on each axis around the text content.
            ScrollbarBox.show(scrollbarBinding, scrollbar, fillMaxSize, EffectHelpers.horizontalPadding(20.0F, composer, 6, 0), EffectHelpers.verticalPadding(20.0F, composer, 6, 0), ComposableLambdas.remember(1649617680, new TextPageContent(5, scrollState, text), composer),
                    composer, 196992);
            // Closes the box node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContentBackRestart(filePath, onBackClick, modifier, changed, 22);
        }
    }

    /**
     * Image with its own scale and pan. Both start at 1.0 and zero and are reset for each new
     * bitmap. Gestures and an effect keyed on the bitmap drive them.
     */
    public static final void ZoomableImage(ViewerBitmap bitmap, UiModifier modifier, Function1 onTap, Function0 onPageOutsideClick, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-1628041682);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(bitmap) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPageOutsideClick) ? 2048 : 1024;
        }
        // Skipping needs all four slots unchanged: 1170 = 2 | 16 | 128 | 1024.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean bitmapChanged = composer.changed(bitmap);
            Object scaleCached = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // Scale and pan reset whenever a new bitmap is shown
            if (bitmapChanged || scaleCached == empty) {
                scaleCached = g.e(1.0F);
                composer.updateRememberedValue(scaleCached);
            }
            FloatValueState scale = (FloatValueState) scaleCached;
            // Each changed call uses its own slot, so the check is repeated here rather than
            // reusing bitmapChanged.
            boolean bitmapChangedForPan = composer.changed(bitmap);
            Object panCached = composer.rememberedValue();
            if (bitmapChangedForPan || panCached == empty) {
                panCached = g.i(new PackedOffset(0L));
                composer.updateRememberedValue(panCached);
            }
            ObservableState pan = (ObservableState) panCached;
            // The effect and the gesture handler take these holders rather than the raw lambdas.
            ObservableState currentOutsideClick = g.l(onPageOutsideClick, composer);
            ObservableState currentOnTap = g.l(onTap, composer);
            boolean effectChanged = composer.changed(scale) | composer.changed(currentOnTap);
            Object scaleEffect = composer.rememberedValue();
            if (effectChanged || scaleEffect == empty) {
                scaleEffect = new ViewerPageContentKt$ZoomableImage$3$1(scale, currentOnTap, null);
                composer.updateRememberedValue(scaleEffect);
            }
            // Keyed on the bitmap, so this effect restarts whenever a new image is shown.
            ComposeUtils.launchedEffect(composer, bitmap, (Function2) scaleEffect);
            // Clipping keeps a zoomed or panned image inside its own bounds.
            UiModifier clippedModifier = ClipModifiers.clipToBounds(modifier.then(SizeModifiers.fillMaxSize));
            // The gesture handler is rebuilt when the bitmap, either state or the outside-click
            // holder changes.
            boolean handlerChanged = composer.changedInstance(bitmap) | composer.changed(scale) | composer.changed(pan) | composer.changed(currentOutsideClick);
            Object handlerCached = composer.rememberedValue();
            if (handlerChanged || handlerCached == empty) {
                handlerCached = new ZoomGestureHandler(bitmap, scale, pan, currentOutsideClick);
                composer.updateRememberedValue(handlerCached);
            }
            // The pointer input is keyed on the bitmap, so gesture tracking restarts for a new
            // image.
            ConstraintBox.show(PointerInputs.pointerInput(clippedModifier, bitmap, (PointerInputEventHandler) handlerCached), Alignments.center, ComposableLambdas.remember(-1846428520, new ZoomedImageContent(scale, pan, bitmap, 0), composer),
                    composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        GroupRestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // On re-run, the same arguments and the caller's original flags are passed back.
            restartScope.updateBlock = new ZoomableImageRestart(bitmap, modifier, onTap, onPageOutsideClick, changed);
        }
    }
}
