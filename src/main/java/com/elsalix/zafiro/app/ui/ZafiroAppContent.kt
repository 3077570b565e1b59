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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.elsalix.uikit.infra.TitleDirection
import unnamed.ConversationHistoryPage
import unnamed.CrashDialog
import unnamed.CrashReport
import unnamed.CustomPyToolsPage
import unnamed.CustomTitleSpec
import unnamed.HomePage
import unnamed.LocalPageUiSlot
import unnamed.MutableTitleState
import unnamed.NavEntry
import unnamed.NavState
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PageUiRegistry
import unnamed.PageUiSlot
import unnamed.PageUiState
import unnamed.PromptEditPage
import unnamed.RootHost
import unnamed.RootUiState
import unnamed.SettingsHomePage
import unnamed.TextTitleSpec
import unnamed.ThemeSelection
import unnamed.TitleBarAction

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
    LaunchedEffect(pendingConversationId.value) {
        if (pendingConversationId.value != null && navState.backStack.size > 1) resetTo(navigator, showMenu)(HomePage)
    }
    // A crash report MainActivity left (one not from the start itself) is shown once, then dropped.
    val context = LocalContext.current
    val crashReport = remember { mutableStateOf<CrashReport?>(null) }
    LaunchedEffect(Unit) { loadCrashReportInto(context, crashReport) }
    crashReport.value?.let { CrashDialog(it, { crashReport.value = null }) }
    Scaffold(
        topBar = {
            Column {
                ZafiroTitleBar(titleBarState, leftAction, rightAction, onLeftClick, onRightClick, rightButtonAlpha, contentColor)
                Box(Modifier.align(Alignment.End)) {
                    DropdownMenu(expanded = menuVisible, onDismissRequest = closeChromeMenu(showMenu)) {
                        pageUi.menuItems.forEach { item ->
                            DropdownMenuItem(text = { Text(item.title) }, onClick = {
                                showMenu.value = false
                                item.onClick.invoke()
                            })
                        }
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(rootUiState.snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().testTag("page:" + page.route())) {
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides currentEntry,
                LocalPageUiSlot provides remember(currentEntry.key) { PageUiSlot(pageUiRegistry, currentEntry.key) },
            ) {
                PageBody(page, navigator, openPage, activeConversationId)
            }
        }
    }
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
                            TitleBarIcon(leftAction.icon, leftAction.contentDescription, contentColor, modifier = Modifier)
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
                            TitleBarIcon(rightAction.icon, rightAction.contentDescription, contentColor, modifier = Modifier)
                        }
                    }
                }
            }
            if (state.expandedState.value as Boolean) HorizontalDivider()
        }
    }
}

/**
 * The page itself. Pages whose screens are not in the build yet show their title bar over an empty
 * body: home (app/ui/home HomePageContentKt.HomePageContent), history
 * (route/PageRouteKt.ConversationHistoryPageRoute), prompt edit (ContentScreens.PromptEditContent),
 * custom Python tools (CustomPyToolScreens.CustomPyToolsSettingsContent).
 */
@Composable
private fun PageBody(
    page: PageDescriptor,
    navigator: PageNavigator,
    openPage: (PageDescriptor) -> Unit,
    activeConversationId: MutableState<String?>,
) {
    when (page) {
        SettingsHomePage.INSTANCE -> SettingsHome(openPage)
        else -> Unit
    }
}

/** The settings pages, one line each, opening the page. */
@Composable
private fun SettingsHome(openPage: (PageDescriptor) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        for (entry in listOf(PromptEditPage.Instance, CustomPyToolsPage.INSTANCE)) {
            ListItem(
                headlineContent = { Text(resolveTitle(entry.title())) },
                modifier = Modifier.clickable { openPage(entry) }.testTag("open:" + entry.route()),
            )
        }
    }
}
