/*
 * Route composables connect the onboarding pages and the conversation history page to their view
 * models and to navigation callbacks. Each route gets a view model with viewModel(), reads its
 * state flow as Compose state, and runs LaunchedEffects for one-time work and for collecting the
 * view model's effect flow. It then passes the state and lambdas that send intents to a page
 * composable. The history route also builds a top bar that switches between batch, search and
 * normal modes and publishes it with ProvideTopBar. Navigation leaves only through the caller's
 * callbacks.
 */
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField
import com.elsalix.zafiro.app.ui.content.ConfigureScreens
import com.elsalix.zafiro.app.ui.content.ContentScreens
import com.elsalix.zafiro.app.ui.content.ConversationHistoryScreens
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel
import com.elsalix.zafiro.app.ui.model.OnboardingEffect
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryUiEffect
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import unnamed.ConversationActionHandler
import unnamed.DonePage
import com.elsalix.zafiro.app.ui.content.OnboardingPreferencesPage
import unnamed.ProvideTopBar
import unnamed.BackInterceptor
import unnamed.PageChromeMenuItem
import unnamed.PageUiState
import unnamed.PlainTitle
import unnamed.TitleBarAction

@Composable
fun DonePageRoute(
    onBack: (Boolean) -> Unit,
    onDone: (Boolean) -> Unit
) {
    // Keyed on Unit, so completeOnboarding runs once each time the route enters composition and
    // never again on recomposition.
    LaunchedEffect(Unit) {
        completeOnboarding()
    }
    // These lambdas fix the Boolean each callback gets: the done path always passes true and the
    // back path always passes false.
    DonePage(
        { onDone(true) },
        { onBack(false) }
    )
}

@Composable
fun OnboardingPreferencesRoute(
    onFinished: (Boolean) -> Unit
) {
    val viewModel: OnboardingPreferencesViewModel = viewModel()
    val state by viewModel.stateHolder.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.refreshPermissions()
    }
    // Only OnboardingEffect.Complete reaches onFinished(true), and every other effect is ignored;
    // collection restarts only when a different view model instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.intentFlow.collect {
            if (it == OnboardingEffect.Complete) onFinished(true)
        }
    }

    OnboardingPreferencesPage(state, viewModel::sendIntent)
}

@Composable
fun ConversationHistoryPageRoute(
    key: String?,
    onBack: () -> Unit,
    onMessage: (ConversationHistoryUiEffect) -> Unit,
    onSelect: (String) -> Unit
) {
    val viewModel: ConversationHistoryViewModel = viewModel()
    val state by viewModel.stateHolder.collectAsState()
    // Effects and remembered lambdas that live a long time read these wrappers, so they call the
    // newest callbacks without restarting.
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnMessage by rememberUpdatedState(onMessage)
    val currentOnSelect by rememberUpdatedState(onSelect)

    val deleteLabel = stringResource(R.string.ui_conversation_action_delete)
    val pinLabel = stringResource(R.string.ui_conversation_action_pin)
    val unpinLabel = stringResource(R.string.ui_conversation_action_unpin)
    // The title is formatted with the current selection count, so selecting a third item rebuilds
    // it with 3.
    val selectionTitle = stringResource(R.string.ui_conversation_selection_count, state.selectedIds.size)

    LaunchedEffect(viewModel) {
        viewModel.sendIntent(ConversationHistoryIntent.Load)
    }
    // Keyed on key as well, so each change of key, null included, sends SetCurrentConversation
    // again.
    LaunchedEffect(viewModel, key) {
        viewModel.sendIntent(ConversationHistoryIntent.SetCurrentConversation(key))
    }
    LaunchedEffect(viewModel) {
        // ChatEvent is routed to onSelect with its conversationId, and every other effect is
        // forwarded to onMessage.
        viewModel.intentFlow.collect { event ->
            when (event) {
                is ConversationHistoryUiEffect.ChatEvent -> currentOnSelect(event.conversationId)
                else -> currentOnMessage(event)
            }
        }
    }

    // For example, 3 conversations, not loading and no error give true; any error message gives
    // false and hides the Checklist action.
    val canSelect = state.conversations.isNotEmpty() && !state.isLoading && state.errorMessage == null
    // A closed search field that still holds the query "ab" counts as searching.
    val isSearching = state.isSearchActive || state.searchQuery.isNotEmpty()

    val currentQuery by rememberUpdatedState(state.searchQuery)
    val currentSearching by rememberUpdatedState(isSearching)
    // Remembered without keys, so the lambda's identity stays stable, while the updated-state
    // reads still show the latest query.
    val searchContent = remember<@Composable () -> Unit> {
        {
            ConversationSearchField(currentQuery, currentSearching) { viewModel.sendIntent(ConversationHistoryIntent.SearchQueryChanged(it)) }
        }
    }

    // PageUiState is rebuilt only when one of these keys changes; loading and error changes reach
    // it through canSelect.
    val topBar = remember(
        state.isBatchMode, isSearching, canSelect, selectionTitle, deleteLabel, pinLabel, unpinLabel
    ) {
        // Batch mode takes precedence over search, and back is intercepted to leave batch mode
        // instead of leaving the page.
        if (state.isBatchMode) {
            PageUiState(
                title = PlainTitle(selectionTitle),
                leftAction = TitleBarAction(Icons.Filled.Close, { viewModel.sendIntent(ConversationHistoryIntent.ExitBatchMode) }, "Close Button"),
                menuItems = listOf(
                    PageChromeMenuItem("delete", deleteLabel) { viewModel.sendIntent(ConversationHistoryIntent.ShowBatchConfirm) },
                    PageChromeMenuItem("pin", pinLabel) { viewModel.sendIntent(ConversationHistoryIntent.BatchSetPinned(true)) },
                    PageChromeMenuItem("unpin", unpinLabel) { viewModel.sendIntent(ConversationHistoryIntent.BatchSetPinned(false)) }
                ),
                backInterceptor = BackInterceptor({ true }) { viewModel.sendIntent(ConversationHistoryIntent.ExitBatchMode) }
            )
        } else if (isSearching) {
            // Search mode hides both actions, and back closes the search instead of navigating.
            PageUiState(
                titleKey = "conversation_search",
                titleContent = searchContent,
                leftAction = null,
                rightAction = null,
                backInterceptor = BackInterceptor({ true }) { viewModel.sendIntent(ConversationHistoryIntent.CloseSearch) }
            )
        } else {
            // In normal mode, the right arrow and the intercepted system back both call the latest
            // onBack.
            PageUiState(
                titleKey = "conversation_search",
                titleContent = searchContent,
                leftAction = if (canSelect) {
                    TitleBarAction(Icons.Filled.Checklist, { viewModel.sendIntent(ConversationHistoryIntent.EnterBatchMode) }, "Select Button")
                } else {
                    null
                },
                rightAction = TitleBarAction(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    { currentOnBack() },
                    "Back Button"
                ),
                backInterceptor = BackInterceptor({ true }) { currentOnBack() }
            )
        }
    }
    ProvideTopBar(topBar)

    // An item click sends a ChatEvent effect instead of navigating directly. A long press sends
    // EnterBatchMode before ToggleSelection, so the pressed item becomes the first selection. Ids
    // are cast to String, and a non-String id would throw ClassCastException.
    ConversationHistoryScreens.conversationHistoryContent(
        state,
        { id: Any? -> viewModel.sendEffect(ConversationHistoryUiEffect.ChatEvent(id as String)) },
        { id: Any? -> viewModel.sendIntent(ConversationHistoryIntent.ToggleSelection(id as String)) },
        { id: Any? -> viewModel.sendIntent(ConversationHistoryIntent.EnterBatchMode); viewModel.sendIntent(ConversationHistoryIntent.ToggleSelection(id as String)) },
        ConversationActionHandler(viewModel, 0),
        { id: Any? -> viewModel.sendIntent(ConversationHistoryIntent.Delete(id as String)) },
        ConversationActionHandler(viewModel, 1),
        { id: Any? -> viewModel.sendIntent(ConversationHistoryIntent.Fork(id as String)) },
        { viewModel.sendIntent(ConversationHistoryIntent.Load) },
        { },
        { viewModel.sendIntent(ConversationHistoryIntent.DismissBatchConfirm) },
        { viewModel.sendIntent(ConversationHistoryIntent.ConfirmBatchDelete) },
        null,
        currentComposer,
        0
    )
}
