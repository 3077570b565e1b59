package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.business.notification.NotificationService
import unnamed.NotificationHelper
import unnamed.QueryIntent
import unnamed.ServiceLocator
import unnamed.StateSlot
import unnamed.ValueSlot

private class HomeQueryChanged(
    private val query: String?,
    private val refreshingState: ValueSlot<Boolean>,
    private val queryState: StateSlot<String?>,
    private val viewModel: StateSlot<HomeChatViewModel>,
    private val onQueryChanged: StateSlot<(String) -> Unit>,
) {
    fun run() {
        // Null, empty and blank queries all return here with no effect.
        val value = query
            ?.ifBlank { "" }
            ?.takeIf { it.isNotEmpty() }
            ?: return

        // State is updated before the intent and callback, so both see the reset query slot.
        refreshingState.value = true
        queryState.value = null
        viewModel.value.handleIntent(QueryIntent(value))
        onQueryChanged.value(value)

        // Remove the notification posted for this query, if the service is registered.
        (ServiceLocator.services[NotificationService::class] as? NotificationService)?.run {
            // The query's hashCode is the notification id, with no tag.
            NotificationHelper(app).manager.cancel(null, value.hashCode())
        }
    }
}
