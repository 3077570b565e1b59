/*
 * Opens the conversation the shell hands the page. A non-blank query turns following on, clears
 * any pending scroll target, goes to the view model and the shell's callback, and then has its
 * notification removed. The view model and callback are read through State, so the latest ones get
 * the query.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.business.notification.NotificationService
import com.elsalix.zafiro.business.notification.NotificationHelper
import unnamed.QueryIntent
import unnamed.ServiceRegistry
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ScrollFollowState
import unnamed.ScrollTarget

private class HomeQueryChanged(
    private val query: String?,
    private val refreshingState: MutableState<Boolean>,
    private val queryState: MutableState<ScrollTarget?>,
    private val viewModel: State<HomeChatViewModel>,
    private val onQueryChanged: State<(String) -> Unit>,
) {
    fun run() {
        // ifBlank turns "  " into "", which takeIf then rejects, so null, empty and blank queries
        // all return before any state changes.
        val value = query
            ?.ifBlank { "" }
            ?.takeIf { it.isNotEmpty() }
            ?: return

        // Following is turned on and the target cleared before the view model or the shell hear of
        // the new query.
        refreshingState.value = true
        queryState.value = null
        viewModel.value.handleIntent(QueryIntent(value))
        onQueryChanged.value(value)

        // Remove the notification posted for this query, if the service is registered.
        (ServiceRegistry.services[NotificationService::class] as? NotificationService)?.run {
            // The id is value.hashCode() with a null tag, so only a notification posted under
            // exactly that id for this query is removed.
            NotificationHelper(app).manager.cancel(null, value.hashCode())
        }
    }
}

/** HomePageContent's effect on the conversation the shell asks the page to open. */
internal class `HomePageContentKt$HomePageContent$6$1`(
    private val query: String?,
    private val autoScroll: ScrollFollowState,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val viewModel: State<HomeChatViewModel>,
    private val onQueryChanged: State<(String) -> Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        HomeQueryChanged(query, autoScroll.autoFollow, scrollAnchor, viewModel, onQueryChanged).run()
}
