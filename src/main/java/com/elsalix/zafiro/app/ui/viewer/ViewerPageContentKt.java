/*
 * Renders a full-screen viewer page for one item, either a text file or one or more images, and
 * registers a matching top bar with a back action. ViewerItemContent is the entry point: it wraps
 * the back callback in a stable remembered lambda and dispatches to TextViewerContent or
 * ImageViewerContent by the item's type. A single image goes through ViewerLoadingContent, which
 * turns the path's load state into a spinner, a ZoomableImage or the ShowImageUnavailable
 * placeholder, while several images are laid out in a pager. Each function follows the Compose
 * restartable pattern: change flags decide whether the body may be skipped, cached values live in
 * the composer's remembered slots, and the restart scope re-invokes the function with the same
 * arguments.
 */
package com.elsalix.zafiro.app.ui.viewer;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.chat.composable.section.CompactedDividerParts;
import com.elsalix.zafiro.app.ui.chat.helper.TapToOpenViewerHandler;
import com.elsalix.zafiro.app.ui.helper.PathBitmap;
import com.elsalix.zafiro.app.ui.helper.PathBitmapEmpty;
import com.elsalix.zafiro.app.ui.helper.PathBitmapLoaded;
import com.elsalix.zafiro.app.ui.helper.PathBitmapLoading;
import com.elsalix.zafiro.app.ui.helper.PathBitmapStateHelper;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BackInterceptor;
import unnamed.PageChromeMenuItem;
import unnamed.TopBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

/**
 * Abstract and holding only static functions, so it acts as a namespace; each function takes the
 * Composer and a changed bitmask after its own parameters, and ViewerLoadingContent also takes a
 * defaults mask.
 */
public abstract class ViewerPageContentKt {

    /**
     * Shows the item's image paths with a top bar whose back arrow and back interceptor are both
     * given onBackClick. With several paths it uses a pager and a page-counter title; with one it
     * shows that image through ViewerLoadingContent, where a tap outside toggles the saved
     * showControls flag.
     */
    public static final void ImageViewerContent(ImageItem labeled, Function0 onBackClick, Composer composer, int changed) {
        composer.startRestartGroup(-1699434978);
        int dirty;
        // Each compared value owns a three-bit field in changed and dirty: mask 0xe for the item,
        // 0x70 for onBackClick and 0x380 for the modifier slot. Within a field, 4 means different
        // and 2 means same; the comparison runs only when the caller left the field zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(labeled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(Modifier.Companion) ? 256 : 128;
        }
        // Skipping needs every field to report same and no forced run. With all three same, dirty
        // holds 2|16|128 = 146, so dirty & 0x93 is 146 and the body may be skipped; if the item
        // differs, its field reads 4 and the masked value becomes 144, so the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            List paths0 = labeled.paths;
            // An item with an empty paths list falls back to its single path, so paths always
            // holds at least one entry.
            if (paths0.isEmpty()) {
                paths0 = CollectionsKt.listOf(labeled.path);
            }
            List paths = paths0;
            boolean isMultiPage = paths.size() > 1;
            Object[] noInputs = new Object[0];
            Object controlsInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (controlsInit == empty) {
                // The factory is cached once; rememberSaveable with the auto saver starts
                // showControls at true and restores it across saved-instance state.
                controlsInit = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(controlsInit);
            }
            MutableState showControls = RememberSaveableKt.<Boolean>rememberSaveable(noInputs, (Saver<Boolean, ? extends Object>) (Saver) androidx.compose.runtime.saveable.SaverKt.autoSaver(), null, (Function0<? extends MutableState<Boolean>>) controlsInit, composer, 0, 4);
            boolean controlsChanged = composer.changed(showControls);
            Object controlsEffect = composer.rememberedValue();
            if (controlsChanged || controlsEffect == empty) {
                controlsEffect = (Function0) () -> Unit.INSTANCE;
                composer.updateRememberedValue(controlsEffect);
            }
            EffectsKt.SideEffect((Function0) controlsEffect, composer, 0);
            if (isMultiPage) {
                composer.startReplaceGroup(1207512251);
                // The requested start index is clamped into the page range: with 3 paths, an
                // initialIndex of 7 opens page 2 and -1 opens page 0.
                int initialPage = RangesKt.coerceIn(labeled.initialIndex, 0, paths.size() - 1);
                boolean pathsChanged = composer.changedInstance(paths);
                Object pageCountCached = composer.rememberedValue();
                if (pathsChanged || pageCountCached == empty) {
                    // The page-count provider is rebuilt only when the paths list instance
                    // changes, and the pager reads its total from it.
                    pageCountCached = (Function0) () -> paths.size();
                    composer.updateRememberedValue(pageCountCached);
                }
                Function0 pageCount = (Function0) pageCountCached;
                PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0.0F, pageCount, composer, 0, 0);
                int currentPage = pagerState.getCurrentPage();
                int pageTotal = paths.size();
                // The bar is rebuilt when the onBackClick field reads 32 (different), or when the
                // current page or the page total changes. The non-short-circuit | makes every
                // changed() call run, which keeps the composer's slot reads in step on each pass.
                boolean barChanged = (dirty & 0x70) == 32 | (composer.changed(currentPage) | composer.changed(pageTotal));
                Object topBar = composer.rememberedValue();
                if (barChanged || topBar == empty) {
                    // Title shows the 1-based page position, e.g. "2 / 5"
                    String title = currentPage + 1 + " / " + pageTotal;
                    TopBarAction backAction = new TopBarAction(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), onBackClick, "Back Button");
                    // The interceptor's predicate always returns true and its action is
                    // onBackClick, the same callback as the arrow.
                    BackInterceptor backBehavior = new BackInterceptor(() -> true, onBackClick);
                    topBar = new TopBarConfig(title, currentPage, null, backAction, null, null, backBehavior, false, 436);
                    composer.updateRememberedValue(topBar);
                }
                // The host receives the configuration on every composition, and it gets the cached
                // instance when none of the keys changed.
                TopBarHost.configure((TopBarConfig) topBar, composer, 0);
                Object zoomedCached = composer.rememberedValue();
                if (zoomedCached == empty) {
                    // isZoomed is remembered without keys and is not saved, so it survives
                    // recomposition but starts false again when this content re-enters
                    // composition; the pager and ImagePageContent both receive it.
                    zoomedCached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(zoomedCached);
                }
                MutableState isZoomed = (MutableState) zoomedCached;
                Integer pageKey = pagerState.getCurrentPage();
                Object pageEffect = composer.rememberedValue();
                if (pageEffect == empty) {
                    // The effect block is cached once, and the LaunchedEffect below is keyed on
                    // the current page, so every page change cancels the running block and starts
                    // it again with the same isZoomed state.
                    pageEffect = (Function2) (s, c) -> ImageViewerContentSuspendKt.ImageViewerContentSuspend(isZoomed, (Continuation) c);
                    composer.updateRememberedValue(pageEffect);
                }
                EffectsKt.LaunchedEffect(pageKey, (Function2) pageEffect, composer, 0);
                // Paging is disabled while the current image is zoomed
                ViewerParts.viewerPager(pagerState, ViewerParts.pageBackground(composer, 0),
                        !(Boolean) isZoomed.getValue(),
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(1918801722, true, new ImagePageContent(paths, pagerState, showControls, isZoomed, 0), composer, 54), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1209370515);
                // With one image the bar has no title and is rebuilt only when the onBackClick
                // field reports different.
                boolean backChanged = (dirty & 0x70) == 32;
                Object topBar = composer.rememberedValue();
                if (backChanged || topBar == empty) {
                    TopBarAction backAction = new TopBarAction(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), onBackClick, "Back Button");
                    BackInterceptor backBehavior = new BackInterceptor(() -> true, onBackClick);
                    topBar = new TopBarConfig(null, null, null, backAction, null, null, backBehavior, false, 438);
                    composer.updateRememberedValue(topBar);
                }
                TopBarHost.configure((TopBarConfig) topBar, composer, 0);
                // paths has exactly one entry in this branch, so firstOrNull yields null only when
                // that entry is null, and the empty string is then passed to the loader.
                String path = (String) CollectionsKt.firstOrNull(paths);
                if (path == null) {
                    path = "";
                }
                Modifier pageModifier = ViewerParts.pageBackground(composer, 0);
                boolean showControlsChanged = composer.changed(showControls);
                Object outsideClick = composer.rememberedValue();
                if (showControlsChanged || outsideClick == empty) {
                    // A tap outside the image flips showControls; the lambda is recreated whenever
                    // the state object changes so that it never writes to a stale state.
                    outsideClick = (Function0) () -> { showControls.setValue(!(Boolean) showControls.getValue()); return Unit.INSTANCE; };
                    composer.updateRememberedValue(outsideClick);
                }
                // onTap is null with defaults bit 4 set, so ViewerLoadingContent substitutes its
                // own no-op tap handler.
                ViewerLoadingContent(path, pageModifier, null, (Function0) outsideClick, composer, 0, 4);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart scope re-invokes this function with the same arguments and the low bit
            // set, which marks the rerun as forced so it cannot be skipped.
            restartScope.updateScope((c, i) -> { ImageViewerContent(labeled, onBackClick, c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * TextItem goes to TextViewerContent and ImageItem goes to ImageViewerContent; any other
     * subtype closes an empty group and then throws NoWhenBranchMatchedException.
     */
    public static final void ViewerItemContent(ViewerItem labeled, Function0 onBackClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(957008642);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the item's field selects the comparison: when clear, changed compares with
            // equals, and when set, changedInstance compares by identity.
            dirty = (((changed & 8) == 0 ? composer.changed(labeled) : composer.changedInstance(labeled)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot is compared unless the caller has already filled it.
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onBackClick) ? 32 : 16) : dirty;
        if ((changed & 0x180) == 0) {
            dirty1 |= composer.changed(modifier) ? 256 : 128;
        }
        Modifier usedModifier;
        if (composer.shouldExecute((dirty1 & 0x93) != 146, dirty1 & 1)) {
            // onBackClick is held in updated state and wrapped in a lambda remembered once. The
            // children therefore always get the same callback instance, which still calls the
            // newest onBackClick, so their cached top bars are not rebuilt just because the caller
            // passed a new lambda.
            State onBackClickState = SnapshotStateKt.rememberUpdatedState(onBackClick, composer, 0);
            Object backCached = composer.rememberedValue();
            if (backCached == Composer.Companion.getEmpty()) {
                backCached = (Function0) () -> ((Function0) onBackClickState.getValue()).invoke();
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            boolean isText = labeled instanceof TextItem;
            Modifier base = modifier;
            if (isText) {
                composer.startReplaceGroup(251844761);
                // The modifier field is passed through at 0x380, and 0x30 marks the callback field
                // as static, because onBack is always the same remembered instance.
                TextViewerContent(((TextItem) labeled).path, onBack, base, composer, dirty1 & 0x380 | 0x30);
                composer.endReplaceGroup();
            } else {
                if (!(labeled instanceof ImageItem)) {
                    composer.startReplaceGroup(562312011);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(252046106);
                ImageViewerContent((ImageItem) labeled, onBack, composer, dirty1 & 0x380 | 0x30);
                composer.endReplaceGroup();
            }
            // The restart block receives the caller's modifier whether the body ran or was
            // skipped.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            Modifier finalModifier = usedModifier;
            restartScope.updateScope((c, i) -> { ViewerItemContent(labeled, onBackClick, finalModifier, c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Placeholder for an image path whose load state is empty. It shows a centered column padded
     * by 32 with a broken-image icon, a title and a description from string resources, and the
     * file's name when that name is not blank; spacers of 16, 8 and 12 separate the parts.
     */
    public static final void ShowImageUnavailable(String filePath, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1514416227);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(filePath) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty;
        // With two fields, skipping needs 2|16 = 18 under the 0x13 mask and no forced run.
        if (composer.shouldExecute((dirty1 & 0x13) != 18, dirty1 & 1)) {
            Modifier columnModifier = ViewerParts.padded(modifier, 32.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
            // The layout node is set up by hand: the measure policy, composition locals, key hash
            // and materialized modifier are each applied to the node after it is created or
            // reused.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Column layout node
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on later passes the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CompactedDividerParts.setNode(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            CompactedDividerParts.setNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            CompactedDividerParts.setNode(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            CompactedDividerParts.reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            CompactedDividerParts.setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            ViewerParts.brokenImageIcon(composer, 0);
            ViewerParts.spacer(16.0F, composer, 6);
            String title = StringResources_androidKt.stringResource(R.string.ui_viewer_image_unavailable, composer, 0);
            ViewerParts.viewerText(title, 0, composer, 0);
            ViewerParts.spacer(8.0F, composer, 6);
            String description = StringResources_androidKt.stringResource(R.string.ui_viewer_image_unavailable_desc, composer, 0);
            ViewerParts.viewerText(description, 1, composer, 0);
            // A field value of 4 means the path differs from last time, and only then is the name
            // recomputed; for example, "/storage/pics/cat.png" yields "cat.png".
            boolean pathChanged = (dirty1 & 0xe) == 4;
            Object cachedName = composer.rememberedValue();
            if (pathChanged || cachedName == Composer.Companion.getEmpty()) {
                cachedName = new File(filePath).getName();
                composer.updateRememberedValue(cachedName);
            }
            String fileName = (String) cachedName;
            // A blank name, such as the one from an empty path, hides the name row and its spacer;
            // the two branches open groups with different keys so the composer can tell the two
            // layouts apart.
            if (!StringsKt.isBlank(fileName)) {
                composer.startReplaceGroup(2007505390);
                ViewerParts.spacer(12.0F, composer, 6);
                ViewerParts.viewerText(fileName, 2, composer, 0);
            } else {
                composer.startReplaceGroup(1994212373);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> { ShowImageUnavailable(filePath, modifier, c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Loads the bitmap for path and fills the space with a Box that shows a spinner while loading,
     * a ZoomableImage once the bitmap is loaded, or ShowImageUnavailable when the state is empty.
     * Bit 4 of defaults marks onTap as omitted.
     */
    public static final void ViewerLoadingContent(String path, Modifier modifier, Function1 onTap, Function0 onPageOutsideClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1689046926);
        // The path field is compared every time, even when the caller already filled it, and
        // onPageOutsideClick below is likewise always compared by identity.
        int dirty = changed | (composer.changed(path) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int tapDefaulted = defaults & 4;
        int dirty1;
        Function1 tapHandler;
        // A defaulted onTap gets the static marker 0x180 in its field, and the no-op replacement
        // is picked inside the body.
        if (tapDefaulted != 0) {
            dirty1 = dirty | 0x180;
            tapHandler = onTap;
        } else {
            tapHandler = onTap;
            dirty1 = dirty | (composer.changedInstance(onTap) ? 256 : 128);
        }
        int dirty2 = dirty1 | (composer.changedInstance(onPageOutsideClick) ? 2048 : 1024);
        // With four fields, skipping needs 2|16|128|1024 = 1170 under the 0x493 mask.
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            Object empty = Composer.Companion.getEmpty();
            if (tapDefaulted != 0) {
                Object defaultTap = composer.rememberedValue();
                if (defaultTap == empty) {
                    // The default tap handler ignores its argument and is cached once, so the same
                    // instance reaches ZoomableImage on every pass.
                    defaultTap = (Function1) zoomed -> Unit.INSTANCE;
                    composer.updateRememberedValue(defaultTap);
                }
                tapHandler = (Function1) defaultTap;
            }
            int pathDirty = dirty2 & 0xe;
            // The path field is passed on so that the state helper can reuse this function's
            // comparison of path.
            PathBitmap loadState = PathBitmapStateHelper.rememberPathBitmapState(path, composer, pathDirty);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The caller's modifier comes first and the Box always fills the available size;
            // fillMaxSize alone is reused for the child content.
            Modifier boxModifier = modifier.then(fillMaxSize);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Box layout node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CompactedDividerParts.setNode(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            CompactedDividerParts.setNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            CompactedDividerParts.setNode(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            CompactedDividerParts.reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            CompactedDividerParts.setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Exactly three load states are handled, and any other PathBitmap value throws
            // NoWhenBranchMatchedException after closing an empty group.
            if (Intrinsics.areEqual(loadState, PathBitmapLoading.INSTANCE)) {
                composer.startReplaceGroup(-1285490170);
                ViewerParts.loadingSpinner(composer, 0);
                composer.endReplaceGroup();
            } else if (loadState instanceof PathBitmapLoaded) {
                composer.startReplaceGroup(-1285215572);
                // The changed value forwards the onTap and onPageOutsideClick fields, which sit at
                // the same positions in ZoomableImage, and marks the modifier field static with
                // 0x30. It leaves the bitmap field zero, so ZoomableImage compares the bitmap
                // itself.
                ZoomableImage(((PathBitmapLoaded) loadState).getBitmap(), fillMaxSize, tapHandler, onPageOutsideClick, composer, dirty2 & 0x380 | 0x30 | dirty2 & 0x1c00);
                composer.endReplaceGroup();
            } else {
                if (!Intrinsics.areEqual(loadState, PathBitmapEmpty.INSTANCE)) {
                    composer.startReplaceGroup(928362904);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1284918809);
                // The tap handler is recreated only when the onPageOutsideClick field reads 2048
                // (different), so taps on the placeholder call the current callback.
                boolean outsideClickChanged = (dirty2 & 0x1c00) == 2048;
                Object tapCached = composer.rememberedValue();
                if (outsideClickChanged || tapCached == empty) {
                    tapCached = new TapToOpenViewerHandler(onPageOutsideClick);
                    composer.updateRememberedValue(tapCached);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) tapCached;
                // The placeholder gets a Unit-keyed pointer input with that handler, and the path
                // field is passed on so ShowImageUnavailable can reuse the path comparison.
                ShowImageUnavailable(path, SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, Unit.INSTANCE, handler), composer, pathDirty);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            Function1 finalTap = tapHandler;
            // The restart lambda captures the resolved tap handler but also passes the original
            // defaults, so a defaulted onTap is replaced again on the rerun.
            restartScope.updateScope((c, i) -> { ViewerLoadingContent(path, modifier, finalTap, onPageOutsideClick, c, changed | 1, defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows a text file's contents in a scrolling page under a top bar that holds a back action
     * and a copy-all menu entry.
     */
    public static final void TextViewerContent(String filePath, Function0 onBackClick, Modifier modifier, Composer composer, int changed) {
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The clipboard and the haptic feedback come from composition locals, and both are
            // handed to the copy action.
            Clipboard clipboardManager = (Clipboard) composer.consume(CompositionLocalsKt.getLocalClipboard());
            HapticFeedback uriHandler = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Object scopeCached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeCached == empty) {
                // The coroutine scope is created once and tied to this composition, so work
                // launched through it is cancelled when the page leaves composition.
                scopeCached = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeCached);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeCached;
            String copyAllText = StringResources_androidKt.stringResource(R.string.ui_viewer_copy_all, composer, 0);
            boolean pathChanged = (dirty & 0xe) == 4;
            Object textCached = composer.rememberedValue();
            // The file is read only on first composition or when the path field reads 4
            // (different); otherwise the cached text is reused.
            if (pathChanged || textCached == empty) {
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
            // The bar is rebuilt when the localized label, the text or onBackClick changes, so the
            // copy action always holds the text now on screen; the non-short-circuit | makes every
            // changed() call run.
            boolean barChanged = composer.changed(copyAllText) | composer.changed(text) | (dirty & 0x70) == 32;
            Object topBar = composer.rememberedValue();
            if (barChanged || topBar == empty) {
                TopBarAction backAction = new TopBarAction(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), onBackClick, "Back Button");
                BackInterceptor backBehavior = new BackInterceptor(() -> true, onBackClick);
                // The single menu entry has the id copy_all, and choosing it runs
                // TextViewerLaunchAction with the scope, the text, the clipboard and the haptic
                // feedback.
                List actions = CollectionsKt.listOf(new PageChromeMenuItem("copy_all", copyAllText, new TextViewerLaunchAction(coroutineScope, text, clipboardManager, uriHandler)));
                topBar = new TopBarConfig(null, null, null, backAction, null, actions, backBehavior, false, 918);
                composer.updateRememberedValue(topBar);
            }
            TopBarHost.configure((TopBarConfig) topBar, composer, 0);
            // rememberScrollState saves the scroll position, which starts at 0.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier boxModifier = modifier.then(fillMaxSize);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Box layout node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CompactedDividerParts.setNode(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            CompactedDividerParts.setNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            CompactedDividerParts.setNode(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            CompactedDividerParts.reconcileNode(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            CompactedDividerParts.setNode(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The text is inset by 20 on each axis and scrolls.
            ViewerParts.textPage(scrollState, text, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> { TextViewerContent(filePath, onBackClick, modifier, c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws a bitmap clipped to its bounds, with scale and pan held in snapshot state. A pointer
     * handler receives both states, and a launched effect receives the scale and the latest onTap.
     */
    public static final void ZoomableImage(ImageBitmap bitmap, Modifier modifier, Function1 onTap, Function0 onPageOutsideClick, Composer composer, int changed) {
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
        // With four fields, skipping works as in ViewerLoadingContent: the body may be skipped
        // when dirty & 0x493 equals 1170.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            boolean bitmapChanged = composer.changed(bitmap);
            Object scaleCached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Scale and pan reset whenever a new bitmap is shown
            if (bitmapChanged || scaleCached == empty) {
                // Scale starts at 1.0, which leaves the bitmap at its unscaled size.
                scaleCached = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                composer.updateRememberedValue(scaleCached);
            }
            MutableFloatState scale = (MutableFloatState) scaleCached;
            boolean bitmapChangedForPan = composer.changed(bitmap);
            Object panCached = composer.rememberedValue();
            // changed(bitmap) is called a second time because each call checks and updates its own
            // slot; pan therefore resets on the same condition as scale.
            if (bitmapChangedForPan || panCached == empty) {
                panCached = ViewerParts.zeroOffsetState();
                composer.updateRememberedValue(panCached);
            }
            MutableState pan = (MutableState) panCached;
            // Both callbacks are wrapped in updated state, so the effect and the pointer handler
            // read the newest lambdas without being rebuilt when the caller passes new ones.
            State currentOutsideClick = SnapshotStateKt.rememberUpdatedState(onPageOutsideClick, composer, 0);
            State currentOnTap = SnapshotStateKt.rememberUpdatedState(onTap, composer, 0);
            boolean effectChanged = composer.changed(scale) | composer.changed(currentOnTap);
            Object scaleEffect = composer.rememberedValue();
            if (effectChanged || scaleEffect == empty) {
                scaleEffect = (Function2) (s, c) -> ViewerParts.reportZoom(scale, currentOnTap, (Continuation) c);
                composer.updateRememberedValue(scaleEffect);
            }
            // The effect is keyed on the bitmap, so it restarts for each new bitmap and otherwise
            // keeps running across recompositions.
            EffectsKt.LaunchedEffect(bitmap, (Function2) scaleEffect, composer, 0);
            // Clipping to bounds keeps a scaled or panned image from drawing over neighbouring
            // content.
            Modifier clippedModifier = ClipKt.clipToBounds(modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)));
            // The handler is rebuilt when the bitmap identity, either state object or the
            // outside-click holder changes. The pointer input is keyed on the bitmap, so its
            // gesture handling restarts for a new bitmap.
            boolean handlerChanged = composer.changedInstance(bitmap) | composer.changed(scale) | composer.changed(pan) | composer.changed(currentOutsideClick);
            Object handlerCached = composer.rememberedValue();
            if (handlerChanged || handlerCached == empty) {
                handlerCached = new ZoomableImageHandler(bitmap, scale, pan, currentOutsideClick);
                composer.updateRememberedValue(handlerCached);
            }
            ViewerParts.zoomedImage(SuspendingPointerInputFilterKt.pointerInput(clippedModifier, bitmap, (PointerInputEventHandler) handlerCached), bitmap, scale, pan, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> { ZoomableImage(bitmap, modifier, onTap, onPageOutsideClick, c, changed | 1); return Unit.INSTANCE; });
        }
    }
}
