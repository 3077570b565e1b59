/*
 * Builds the app's root Compose shell and its back-button handling. ZafiroApp resolves the theme
 * and keeps navigation state on a RootViewModel so it outlives recompositions. It then builds the
 * title bar's title, left action and right action from the current back-stack entry's page,
 * letting per-page overrides in PageUiRegistry win, and passes everything on to ZafiroAppContent.
 * System back goes through handleBackPress, which closes an open menu first, then lets an active
 * page interceptor take the press, then pops, and only after that uses a two-press window to leave
 * the app. deleteActiveConversation reaches the home page's view model through that page's
 * back-stack entry.
 */
package com.elsalix.zafiro.app.ui

import android.app.Activity
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.TitleDirection
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.app.ui.nav.TitleBarMode
import unnamed.AppTheme
import unnamed.CustomTitleSpec
import unnamed.EmptyTitle
import unnamed.HomePage
import unnamed.MoreIcon
import unnamed.NavState
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PageUiRegistry
import unnamed.PageUiState
import unnamed.PlainTitle
import unnamed.ResourceTitle
import unnamed.RootHost
import unnamed.RootNavConfig
import unnamed.RootViewModel
import unnamed.TextTitleSpec
import unnamed.TitleBarAction
import unnamed.MutableTitleState
import unnamed.TitleSpec
import unnamed.TitleText
import unnamed.Toaster
import unnamed.rememberRootUiState

/**
 * Window for the double-press exit. Presses at 10000 and 11500 ms differ by 1500 ms, which is
 * within 2000, so the task moves to the background.
 */
private const val BACK_PRESS_EXIT_WINDOW_MS = 2000L

/**
 * Draws a tinted vector icon at a fixed size, 20 dp by default; the size is chained after the
 * caller's modifier.
 */
@Composable
fun TitleBarIcon(
    icon: ImageVector,
    contentDescription: String,
    tint: Color,
    size: Dp = 20.dp,
    modifier: Modifier,
) {
    Image(
        painter = rememberVectorPainter(icon),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        colorFilter = ColorFilter.tint(tint),
    )
}

/**
 * Animates only when action.icon changes, since the icon is the target state; a new onClick with
 * the same icon shows no transition. The label serves as both the animation label and the icon's
 * content description.
 */
@Composable
fun LiquidGlassTransition(
    action: TitleBarAction,
    style: ThemeStyle,
    color: Color,
    label: String,
    modifier: Modifier = Modifier,
) {
    val useGlassEffect = style == ThemeStyle.LiquidGlass
    AnimatedContent(
        targetState = action.icon,
        modifier = modifier,
        transitionSpec = {
            if (useGlassEffect) {
                // LiquidGlass style cross-fades the old and new icons.
                fadeIn() togetherWith fadeOut()
            } else {
                // Every other style swaps the icon instantly.
                EnterTransition.None togetherWith ExitTransition.None
            }
        },
        label = label,
    ) { icon ->
        TitleBarIcon(
            icon = icon,
            contentDescription = label,
            tint = color,
            modifier = Modifier,
        )
    }
}

/**
 * Wires together theme, navigation, per-page UI state and back handling for the root screen, then
 * renders ZafiroAppContent inside AppTheme.
 */
@Composable
fun ZafiroApp(host: RootHost, navConfig: RootNavConfig) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Null when the context is not an Activity; the exit branch of handleBackPress then does
    // nothing besides recording the press.
    val activity = context as? Activity
    val systemDark = isSystemInDarkTheme()
    val theme = ThemeController.getTheme()
    // System mode follows the device's dark setting, so it recomposes when that setting changes.
    val isDarkTheme = when (theme.mode) {
        ThemeMode.Dark -> true
        ThemeMode.Light -> false
        ThemeMode.System -> systemDark
    }
    val themeStyle = theme.style
    val seedColor = theme.seedColor
    val contentColor = if (isDarkTheme) Color.White else Color.Black

    val pageUiRegistry = remember { PageUiRegistry() }
    val showMenu = remember { mutableStateOf(false) }
    val activeConversationId = remember { mutableStateOf<String?>(null) }
    // Starts at 0, so the first back press normally falls outside the exit window, because
    // elapsedRealtime counts from boot.
    val lastBackPressAt = remember { mutableStateOf(0L) }
    val showOverlay = remember { mutableStateOf(false) }
    val launchData = remember { mutableStateOf<String?>(null) }
    // Runs once when ZafiroApp enters composition; launchData stays null until then.
    LaunchedEffect(Unit) {
        launchData.value = (context as? Activity)?.intent?.dataString
    }
    val appStartedAt = remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(Unit) {
        appStartedAt.value = SystemClock.elapsedRealtime()
    }
    val pendingConversationId = remember { mutableStateOf<String?>(null) }

    val startPage = navConfig.startPage
    // checkNotNull throws when no ViewModelStoreOwner is provided.
    val rootViewModel = ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[RootViewModel::class.java]
    // The navigation state outlives recompositions by being kept on the view model.
    val navState = remember(rootViewModel, startPage.route()) {
        // An existing NavState on the view model is always reused, so a change in the start page's
        // route alone does not replace it.
        rootViewModel.navState ?: NavState(startPage).also { rootViewModel.navState = it }
    }
    val navigator = navState.navigator
    val backStack = navState.backStack
    val rootUiState = rememberRootUiState()
    // Drops per-page UI state for keys no longer on the back stack; the effect runs again
    // whenever the stack's entries change.
    LaunchedEffect(backStack.toList()) {
        syncNavigationBackStack(navState, pageUiRegistry)
    }

    // The back stack must never be empty; last() throws on an empty list, and the cast below
    // throws if the page is not a PageDescriptor.
    val currentEntry = backStack.last()
    val currentPage = currentEntry.page as PageDescriptor
    val currentKey = currentEntry.key
    // A page that has registered nothing gets the default UI state.
    val pageUi = pageUiRegistry.states[currentKey] ?: PageUiState.DEFAULT
    val menuVisible = showMenu.value && pageUi.menuItems.isNotEmpty()
    // Fades the right button out over 180 ms only while the menu is shown in LiquidGlass style.
    val rightButtonAlpha = animateFloatAsState(
        targetValue = if (themeStyle == ThemeStyle.LiquidGlass && menuVisible) 0f else 1f,
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "rightButtonAlpha",
    )
    val leftAction = pageUi.leftAction ?: currentPage.leftAction()
    // Lets the back handler and back action read the newest page state even through lambdas
    // captured in an earlier composition.
    val pageUiState = rememberUpdatedState(pageUi)
    val defaultRightAction = currentPage.rightAction()
    // Always clears focus, but opens the menu only if this composition's page state has menu
    // items.
    val openMenu: () -> Unit = {
        focusManager.clearFocus()
        if (pageUi.menuItems.isNotEmpty()) {
            showMenu.value = true
        }
    }
    // A page with menu items gets a right button that opens the menu.
    val currentRightAction = pageUi.rightAction
        ?: if (pageUi.menuItems.isNotEmpty()) {
            // Keeps the page's own right icon and swaps in the menu opener; without one, a More
            // icon is used.
            defaultRightAction?.copy(onClick = openMenu)
                ?: TitleBarAction(MoreIcon, openMenu, "More Button")
        } else {
            defaultRightAction
        }
    // A left action without its own click is shown only when there is something to pop. For
    // example, on a one-entry stack with a null onClick, the button is hidden.
    val showLeftButton = pageUi.actionsVisible && leftAction != null &&
        (leftAction.onClick != null || backStack.size > 1)
    val showRightButton = pageUi.actionsVisible && currentRightAction != null

    // Falls back to the entry key so each entry gets a distinct title key.
    val titleKey = pageUi.titleKey ?: currentKey
    val titleContent = pageUi.titleContent
    // Custom title content takes precedence over any text title.
    val title: TitleSpec = if (titleContent != null) {
        CustomTitleSpec(titleKey, titleContent)
    } else {
        TextTitleSpec(resolveTitle(pageUi.title ?: currentPage.title()), titleKey)
    }
    val collapsible = currentPage.titleBarMode() == TitleBarMode.Collapsible
    val hasTitleBarDivider = currentPage.hasTitleBarDivider()
    // Remembered without keys, so it holds only the first values; later changes reach it through
    // the effect below.
    val titleBarState = remember {
        MutableTitleState(title, collapsible, showLeftButton, showRightButton, hasTitleBarDivider)
    }
    // Closes the menu before popping in the requested direction.
    val onNavigate: (TitleDirection) -> Unit = { direction ->
        showMenu.value = false
        navigator.pop(direction)
    }
    // Always enabled, so every system back press is routed through handleBackPress.
    BackHandler(enabled = true) {
        handleBackPress(showMenu, pageUiState, navState, currentPage, navigator, activity, lastBackPressAt)
    }
    val backAction: () -> Unit =
        requestBackAction(showMenu, pageUiState, navState, currentPage, navigator, activity, lastBackPressAt)
    // Uses the left action's own click when it has one, otherwise the shared back action.
    val onLeftClick = leftAction?.onClick ?: backAction
    val onRightClick = currentRightAction?.onClick
    val appliedTitleKey = remember { mutableStateOf<String?>(null) }
    // The title sync restarts whenever one of these keys changes. Values such as showLeftButton or
    // collapsible do not restart it by themselves.
    LaunchedEffect(
        currentEntry.key,
        navState.direction.value,
        title,
        leftAction,
        currentRightAction,
        pageUi.menuItems,
        pageUi.backInterceptor,
        pageUi.actionsVisible,
    ) {
        syncTitleDirection(
            pageUi, currentEntry, navState, appliedTitleKey, title, collapsible, showLeftButton, showRightButton,
            currentPage, titleBarState, showMenu, onLeftClick, onRightClick,
        )
    }

    // A null seed color switches AppTheme to dynamic colors.
    val seedColorValue = seedColor?.let { Color(it) }
    Box(modifier = Modifier.fillMaxSize()) {
        AppTheme(
            darkTheme = isDarkTheme,
            dynamicColor = seedColor == null,
            seedColor = seedColorValue,
            themeStyle = themeStyle,
        ) {
            ZafiroAppContent(
                titleBarState,
                currentEntry,
                menuVisible,
                pageUi,
                showLeftButton,
                showRightButton,
                onLeftClick,
                onRightClick,
                leftAction,
                currentRightAction,
                showOverlay,
                rightButtonAlpha,
                activeConversationId,
                theme,
                contentColor,
                navState,
                pageUiRegistry,
                onNavigate,
                rootUiState,
                host,
                navigator,
                showMenu,
                appStartedAt,
                pendingConversationId,
                launchData,
            )
        }
    }
}

/**
 * Handles a back press with these priorities: close the menu, let an active interceptor handle it,
 * pop the page, and otherwise run the double-press exit.
 */
fun handleBackPress(
    showChatHistoryDialog: MutableState<Boolean>,
    chatHistoryPanelState: State<PageUiState>,
    storeHolder: NavState,
    activePage: PageDescriptor,
    pageNavigator: PageNavigator,
    activity: Activity?,
    lastBackPressElapsedRealtime: MutableState<Long>,
) {
    when {
        showChatHistoryDialog.value -> showChatHistoryDialog.value = false
        // takeIf drops an inactive interceptor, so the chain is non-null, and the press consumed,
        // only after an active interceptor's onBack ran.
        chatHistoryPanelState.value.backInterceptor?.takeIf { it.isActive() }?.also { it.onBack() } != null -> Unit
        // Pops only when another entry lies below and the current page allows going back;
        // otherwise the press falls to the exit logic.
        storeHolder.backStack.size > 1 && activePage.allowsBack() -> {
            pageNavigator.pop(TitleDirection.Back)
        }
        else -> {
            val now = SystemClock.elapsedRealtime()
            val lastPressedAt = lastBackPressElapsedRealtime.value
            // With the last press at 5000 and now at 8000, the gap is 3000 ms, so this press only
            // shows the hint and becomes the new reference time.
            if (now - lastPressedAt <= BACK_PRESS_EXIT_WINDOW_MS) {
                // The stored time is not reset here, so another press within the window also sends
                // the task back.
                activity?.moveTaskToBack(true)
            } else {
                lastBackPressElapsedRealtime.value = now
                Toaster.show(R.string.ui_root_back_to_home_hint)
            }
        }
    }
}

/**
 * Deletes a conversation through the home page's view model and clears the active id if that
 * conversation was the active one.
 */
suspend fun deleteActiveConversation(
    navState: NavState,
    activeConversationId: MutableState<String?>,
    conversationId: String,
) {
    // Uses the topmost home entry; with none on the stack, error throws IllegalStateException.
    val homeEntry = navState.backStack.lastOrNull { it.page == HomePage }
        ?: error("Home entry is required before deleting the active conversation.")
    // The home view model lives in the home entry's store under its class name.
    val homeViewModel = ViewModelProvider(homeEntry)
        .get(HomeChatViewModel::class.java.name, HomeChatViewModel::class.java)
    homeViewModel.deleteConversation(conversationId)
    // Runs only after deleteConversation returns, so a failed delete leaves the active id
    // unchanged.
    if (activeConversationId.value == conversationId) {
        activeConversationId.value = null
    }
}

/**
 * Composable because stringResource needs the current composition's resources; an EmptyTitle
 * becomes an empty string.
 */
@Composable
fun resolveTitle(titleRes: TitleText): String =
    when (titleRes) {
        EmptyTitle -> ""
        is ResourceTitle -> stringResource(titleRes.resId)

        is PlainTitle -> titleRes.text
    }
