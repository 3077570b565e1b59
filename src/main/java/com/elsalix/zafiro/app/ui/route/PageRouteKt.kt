package com.elsalix.zafiro.app.ui.route

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField
import com.elsalix.zafiro.app.ui.content.ConfigureScreens
import com.elsalix.zafiro.app.ui.content.ContentScreens
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException
import unnamed.ConfigureIntent
import unnamed.ConfigureRoute
import unnamed.DonePage
import unnamed.OnboardingPreferencesPage
import unnamed.ProvideTopBar
import unnamed.ServiceRegistry
import unnamed.TelemetryEvent
import unnamed.TopBarAction
import unnamed.TopBarBackHandler
import unnamed.TopBarIcon
import unnamed.TopBarSpec
import unnamed.TopBarTitle
import unnamed.rememberAccentPalette
import unnamed.telemetryValueOf

@Composable
fun DonePageRoute(
    onBack: (Boolean) -> Unit,
    onDone: (Boolean) -> Unit
) {
    // Keyed on Unit, this runs each time the page enters composition; completeOnboarding's own
    // flag stops repeat reporting.
    LaunchedEffect(Unit) {
        completeOnboarding()
    }
    DonePage(
        { onDone(true) },
        { onBack(false) }
    )
}

@Composable
fun OnboardingPreferencesRoute(
    onFinished: (Boolean) -> Unit
) {
    val viewModel: OnboardingPreferencesViewModel = vinylViewModel()
    val state by viewModel.stateHolder.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.refreshPermissions()
    }
    LaunchedEffect(viewModel) {
        viewModel.completed.collect {
            onFinished(it)
        }
    }

    OnboardingPreferencesPage(state, viewModel::sendIntent)
}

@Composable
fun ConversationHistoryPageRoute(
    key: String?,
    onBack: () -> Unit,
    onMessage: (ConversationEvent) -> Unit,
    onSelect: (String, String) -> Unit
) {
    val viewModel: ConversationHistoryViewModel = vinylViewModel()
    val state by viewModel.stateHolder.collectAsState()
    // Updated-state holders let the long-running collectors and remembered lambdas below call the
    // latest callbacks without restarting or being rebuilt.
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnMessage by rememberUpdatedState(onMessage)
    val currentOnSelect by rememberUpdatedState(onSelect)

    val deleteLabel = stringResource(R.string.ui_conversation_action_delete)
    val pinLabel = stringResource(R.string.ui_conversation_action_pin)
    val unpinLabel = stringResource(R.string.ui_conversation_action_unpin)
    val selectionTitle = stringResource(R.string.ui_conversation_selection_count, state.items.size)

    LaunchedEffect(viewModel) {
        viewModel.load()
    }
    // Runs again whenever the key changes, so a new key reloads without recreating the view model.
    LaunchedEffect(viewModel, key) {
        viewModel.loadFor(key)
    }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ConversationEvent.Open -> currentOnSelect(event.id, event.title)
                else -> currentOnMessage(event)
            }
        }
    }

    // Selection is offered only for a loaded, non-empty list with no error.
    val canSelect = state.conversations.isNotEmpty() && !state.isLoading && state.error == null
    // Search stays active while a query is present, even if the search field was closed.
    val isSearching = state.isSearchActive || state.searchQuery.isNotEmpty()

    val currentQuery by rememberUpdatedState(state.searchQuery)
    val currentSearching by rememberUpdatedState(isSearching)
    // Remembered once with no keys; it reads the query and search flag through updated state, so
    // the top bar keeps the same content lambda across recompositions.
    val searchContent = remember<@Composable () -> Unit> {
        {
            ConversationSearchField(currentQuery, currentSearching) { viewModel.updateSearchQuery(it) }
        }
    }

    // The back callback is read through currentOnBack, so it does not need to be a key here.
    val topBar = remember(
        state.isSelectionMode, isSearching, canSelect, selectionTitle, deleteLabel, pinLabel, unpinLabel
    ) {
        if (state.isSelectionMode) {
            // While selecting, back always exits selection instead of leaving the page.
            TopBarSpec(
                title = TopBarTitle(selectionTitle),
                leadingIcon = TopBarIcon(Icons.Filled.Close, { viewModel.exitSelection() }, "Close Button"),
                actions = listOf(
                    TopBarAction("delete", deleteLabel) { viewModel.deleteSelected() },
                    TopBarAction("pin", pinLabel) { viewModel.pinSelected() },
                    TopBarAction("unpin", unpinLabel) { viewModel.unpinSelected() }
                ),
                backHandler = TopBarBackHandler({ true }) { viewModel.exitSelection() }
            )
        } else if (isSearching) {
            // While searching, back always closes search first.
            TopBarSpec(
                searchKey = "conversation_search",
                searchContent = searchContent,
                leadingIcon = null,
                trailingIcon = null,
                backHandler = TopBarBackHandler({ true }) { viewModel.closeSearch() }
            )
        } else {
            // Only in the plain state does back, or the trailing arrow, leave the page.
            TopBarSpec(
                searchKey = "conversation_search",
                searchContent = searchContent,
                leadingIcon = if (canSelect) {
                    TopBarIcon(Icons.Filled.Checklist, { viewModel.enterSelection() }, "Select Button")
                } else {
                    null
                },
                trailingIcon = TopBarIcon(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    { currentOnBack() },
                    "Back Button"
                ),
                backHandler = TopBarBackHandler({ true }) { currentOnBack() }
            )
        }
    }
    ProvideTopBar(topBar)

    ContentScreens.conversationHistoryContent(
        state,
        { viewModel.openConversation(it, currentOnMessage) },
        { viewModel.toggleSelection(it) },
        { viewModel.startSelection(it) },
        { id, title -> viewModel.rename(id, title) },
        { viewModel.delete(it) },
        { id, pinned -> viewModel.setPinned(id, pinned) },
        { viewModel.retry() },
        { viewModel.loadMore() },
        null
    )
}
