package com.elsalix.zafiro.app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import com.elsalix.uikit.infra.PopoverAlignment
import com.elsalix.uikit.menu.MenuSurfaceKt
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import com.elsalix.zafiro.app.ui.home.HomePageContentKt
import com.elsalix.zafiro.app.ui.home.LocalOpenViewer
import com.elsalix.zafiro.app.ui.viewer.ViewerItem
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.route.ConfigurePageRoute
import com.elsalix.zafiro.app.ui.route.ConversationEventCollector
import com.elsalix.zafiro.app.ui.route.ConversationHistoryPageRoute
import com.elsalix.zafiro.app.ui.route.DonePageRoute
import com.elsalix.zafiro.app.ui.route.OnboardingPreferencesRoute
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.uikit.infra.TitleDirection
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout
import com.elsalix.zafiro.app.ui.content.ContentScreens
import com.elsalix.zafiro.app.ui.content.MemoryScreens
import com.elsalix.zafiro.app.ui.content.PromptEditScreens
import kotlinx.coroutines.launch
import unnamed.ConfigureEffect
import unnamed.ConfigureRoute
import unnamed.ConversationHistoryPage
import unnamed.CrashDialog
import unnamed.CrashReport
import unnamed.CustomPyToolsPage
import unnamed.CustomTitleSpec
import unnamed.FloatingBallNavTarget
import unnamed.FloatingBallSettingsPage
import unnamed.GeneralSettingsPage
import unnamed.HomePage
import unnamed.LocalPageUiSlot
import unnamed.MemorySettingsPage
import unnamed.MutableTitleState
import unnamed.NavEntry
import unnamed.NavState
import unnamed.OnboardingDonePage
import unnamed.OnboardingPreferencesPage
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PageUiRegistry
import unnamed.PageUiSlot
import unnamed.PageUiState
import unnamed.PromptEditPage
import unnamed.RootHost
import unnamed.RootUiState
import unnamed.RuntimeControlSettingsPage
import unnamed.SettingsHomePage
import unnamed.SettingsItem
import unnamed.SettingsList
import unnamed.SettingsListContent
import unnamed.SettingsSection
import unnamed.TextTitleSpec
import unnamed.ThemeSelection
import unnamed.TitleBarAction
import unnamed.ViewerButton
import unnamed.ViewerButtonModel

/**
 * The shell's frame for the page on top of the back stack: the title bar (buttons, title, overflow
 * menu) and the page itself, whose view models live in its back-stack entry.
 */
@Composable
fun ZafiroAppContent(
    titleBarState: MutableTitleState,
    currentEntry: NavEntry,
    menuVisible: Boolean,
    pageUi: PageUiState,
    showLeftButton: Boolean,
    showRightButton: Boolean,
    onLeftClick: () -> Unit,
    onRightClick: (() -> Unit)?,
    leftAction: TitleBarAction?,
    rightAction: TitleBarAction?,
    showOverlay: MutableState<Boolean>,
    rightButtonAlpha: State<Float>,
    activeConversationId: MutableState<String?>,
    theme: ThemeSelection,
    contentColor: Color,
    navState: NavState,
    pageUiRegistry: PageUiRegistry,
    onNavigate: (TitleDirection) -> Unit,
    rootUiState: RootUiState,
    host: RootHost,
    navigator: PageNavigator,
    showMenu: MutableState<Boolean>,
    appStartedAt: MutableState<Long?>,
    pendingConversationId: MutableState<String?>,
    launchData: MutableState<String?>,
) {
    val openPage = remember(navigator) { push(navigator, showMenu) }
    val openFromLeft = remember(navigator) { pushFromLeft(navigator, showMenu) }
    val page = currentEntry.page
    // The home page's buttons are the shell's own: history slides in from the left, settings from the right.
    if (page == HomePage) {
        LaunchedEffect(currentEntry.key) {
            pageUiRegistry.states.getOrPut(currentEntry.key) {
                PageUiState(
                    leftAction = TitleBarAction(Icons.Filled.History, { openFromLeft(ConversationHistoryPage.INSTANCE) }, "History Button"),
                    rightAction = TitleBarAction(Icons.Filled.Settings, { openPage(SettingsHomePage.INSTANCE) }, "Settings Button"),
                )
            }
        }
    }
    // A conversation to switch to (a notification's navigation intent) is opened on the home page.
    LaunchedEffect(Unit) { watchApplicationResume(pendingConversationId) }
    // The home page opens it (HomePageContent's query) once it is on top.
    LaunchedEffect(pendingConversationId.value) {
        if (pendingConversationId.value != null && navState.backStack.size > 1) resetTo(navigator, showMenu)(HomePage)
    }
    // A crash report MainActivity left (one not from the start itself) is shown once, then dropped.
    val context = LocalContext.current
    val crashReport = remember { mutableStateOf<CrashReport?>(null) }
    LaunchedEffect(Unit) { loadCrashReportInto(context, crashReport) }
    crashReport.value?.let { CrashDialog(it, { crashReport.value = null }) }
    // The pages' dialogs, menus and popovers register with the screen.
    LiquidScreen(Modifier.fillMaxSize()) { Scaffold(
        topBar = {
            // The page's menu is uikit's popover menu, registered with the screen under the title bar's end.
            val titleBarBounds = remember { mutableStateOf(Rect.Zero) }
            Column(Modifier.onGloballyPositioned { titleBarBounds.value = it.boundsInRoot() }) {
                ZafiroTitleBar(titleBarState, leftAction, rightAction, onLeftClick, onRightClick, rightButtonAlpha, contentColor, theme.style)
            }
            val menuRows: @Composable ColumnScope.() -> Unit = {
                pageUi.menuItems.forEach { item ->
                    DropdownMenuItem(text = { Text(item.title) }, onClick = {
                        showMenu.value = false
                        item.onClick.invoke()
                    })
                }
            }
            MenuSurfaceKt.popoverMenuSurface(
                0, currentComposer, Modifier, titleBarBounds.value, menuRows as ComposableLambda, PopoverAlignment.BottomEnd,
                closeChromeMenu(showMenu), menuVisible, true,
            )
        },
        snackbarHost = { SnackbarHost(rootUiState.snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().testTag("page:" + page.route())) {
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides currentEntry,
                LocalPageUiSlot provides remember(currentEntry.key) { PageUiSlot(pageUiRegistry, currentEntry.key) },
            ) {
                PageBody(page, navState, navigator, openPage, activeConversationId, pendingConversationId, showMenu)
            }
        }
    } }
}

/** The title bar as [state] holds it: left button, title (sliding with the navigation), right button. */
@Composable
private fun ZafiroTitleBar(
    state: MutableTitleState,
    leftAction: TitleBarAction?,
    rightAction: TitleBarAction?,
    onLeftClick: () -> Unit,
    onRightClick: (() -> Unit)?,
    rightButtonAlpha: State<Float>,
    contentColor: Color,
    style: ThemeStyle,
) {
    val title = state.titleValue.value
    val showLeft = state.visibleState.value as Boolean
    val showRight = state.checkedState.value as Boolean
    val direction = state.direction.value as TitleDirection
    Surface(Modifier.fillMaxWidth()) {
        Column(Modifier.statusBarsPadding()) {
            Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(48.dp)) {
                    if (showLeft && leftAction != null) {
                        IconButton(onClick = onLeftClick) {
                            LiquidGlassTransition(leftAction, style, contentColor, leftAction.contentDescription)
                        }
                    }
                }
                AnimatedContent(
                    targetState = title,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    transitionSpec = {
                        val sign = when (direction) {
                            TitleDirection.Forward -> 1
                            TitleDirection.Back -> -1
                            TitleDirection.None -> 0
                        }
                        slideInHorizontally { it * sign } togetherWith slideOutHorizontally { -it * sign }
                    },
                    label = "title",
                ) { spec ->
                    when (spec) {
                        is TextTitleSpec -> Text(spec.text, style = MaterialTheme.typography.titleLarge, color = contentColor)
                        is CustomTitleSpec -> spec.content()
                        else -> Unit
                    }
                }
                Box(Modifier.size(48.dp).alpha(rightButtonAlpha.value)) {
                    if (showRight && rightAction != null) {
                        IconButton(onClick = { onRightClick?.invoke() }) {
                            LiquidGlassTransition(rightAction, style, contentColor, rightAction.contentDescription)
                        }
                    }
                }
            }
            if (state.expandedState.value as Boolean) HorizontalDivider()
        }
    }
}

/**
 * The page itself: home, the settings home, onboarding's pages, the history list, the prompt page and the
 * settings pages (SettingsPageRoute).
 */
@Composable
private fun PageBody(
    page: PageDescriptor,
    navState: NavState,
    navigator: PageNavigator,
    openPage: (PageDescriptor) -> Unit,
    activeConversationId: MutableState<String?>,
    pendingConversationId: MutableState<String?>,
    showMenu: MutableState<Boolean>,
) {
    when (page) {
        // Home is HomePageContentKt's page: it opens the conversation the shell was asked for and reports the one it
        // shows as the active one; an image or a file of the chat opens on the viewer page. The shell adds nothing to
        // the page's refresh or retry.
        HomePage -> CompositionLocalProvider(LocalOpenViewer provides { item: ViewerItem -> openPage(ViewerButtonModel(item)) }) {
            HomePageContentKt.HomePageContent(
                true, pendingConversationId.value, { pendingConversationId.value = null }, { id: String? -> activeConversationId.value = id },
                {}, {}, currentComposer, 0,
            )
        }
        SettingsHomePage.INSTANCE -> SettingsHome(openPage)
        // A saved or deleted config goes back; onboarding's saved provider leads on to the preferences page, then
        // the done page (which completes onboarding), then home.
        is ConfigureRoute -> ConfigurePageRoute(page) { effect ->
            when (effect) {
                ConfigureEffect.Saved, ConfigureEffect.Deleted -> navigator.pop()
                ConfigureEffect.OnboardingCompleted -> openPage(OnboardingPreferencesPage.INSTANCE)
                else -> Unit
            }
        }
        OnboardingPreferencesPage.INSTANCE -> OnboardingPreferencesRoute { openPage(OnboardingDonePage) }
        OnboardingDonePage -> DonePageRoute({ navigator.pop() }, { resetTo(navigator, showMenu)(HomePage) })
        PromptEditPage.Instance -> PromptEditScreens.PromptEditContent({ navigator.pop() }, currentComposer, 0)
        ConversationHistoryPage.INSTANCE -> ConversationHistory(navState, navigator, activeConversationId, pendingConversationId)
        GeneralSettingsPage -> ContentScreens.GeneralSettingsContent(
            pageViewModel(),
            { target: Any? -> if (target == FloatingBallNavTarget) openPage(FloatingBallSettingsPage) },
            currentComposer,
            0,
        )
        FloatingBallSettingsPage -> ContentScreens.FloatingBallSettingsContent(pageViewModel(), currentComposer, 0)
        RuntimeControlSettingsPage -> ContentScreens.RuntimeControlSettingsContent(pageViewModel(), currentComposer, 0)
        MemorySettingsPage -> MemoryScreens.MemorySettingsPage(0, currentComposer)
        // The viewer opened from the chat; its back arrow and the back gesture close it.
        is ViewerButtonModel -> ViewerButton.viewerButton(page, { navigator.pop() }, currentComposer, 0)
        else -> SettingsPageRoute(page, navigator, openPage)
    }
}

/**
 * The history page (route/PageRouteKt's route, with its search field and selection in the title bar): a conversation
 * to open goes back to the home page with it; the open conversation's deletion is finished through the home page's
 * view model.
 */
@Composable
private fun ConversationHistory(
    navState: NavState,
    navigator: PageNavigator,
    activeConversationId: MutableState<String?>,
    pendingConversationId: MutableState<String?>,
) {
    val viewModel = pageViewModel<ConversationHistoryViewModel>()
    val scope = rememberCoroutineScope()
    val back = remember(navigator) { popToRight(navigator) }
    val onOpen = remember { mutableStateOf<(String) -> Unit>({}) }
    onOpen.value = { id ->
        back()
        pendingConversationId.value = id
    }
    val onDeleteActive = remember { mutableStateOf<suspend (String) -> Unit>({}) }
    onDeleteActive.value = { id -> deleteConversationAction(navState, activeConversationId, id) }
    val collector = remember(viewModel) { ConversationEventCollector(scope, onOpen, onDeleteActive, viewModel) }
    ConversationHistoryPageRoute(activeConversationId.value, back, { effect -> scope.launch { collector.emit(effect) } }) { id ->
        onOpen.value(id)
    }
}

/** The page's view model, kept in its back-stack entry. */
@Composable
private inline fun <reified T : ViewModel> pageViewModel(): T =
    ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[T::class.java]

/** The settings pages, one row each (tagged "open:" and the page's route), opening the page. */
@Composable
private fun SettingsHome(openPage: (PageDescriptor) -> Unit) {
    val pages = listOf(
        GeneralSettingsPage, RuntimeControlSettingsPage, PromptEditPage.Instance, MemorySettingsPage, CustomPyToolsPage.INSTANCE,
        ConfigureRoute(ConfigureScene.Edit),
    ) + routedSettingsPages
    val items = pages.map { SettingsItem("open:" + it.route(), resolveTitle(it.title())) }
    val list = SettingsList(null, listOf(SettingsSection(null, SettingsSectionLayout.GroupedCard, items)))
    SettingsListContent(list, Modifier, null) { event ->
        pages.firstOrNull { "open:" + it.route() == event.key }?.let(openPage)
    }
}
