/*
 * Posts a system notification when a conversation's turn changes state, unless turn notifications
 * are off, the conversation belongs to the host, or the conversation is on screen while an
 * activity is in the foreground. Other code sets the visible and host ids from any thread and may
 * set app before events arrive. The text comes from NotificationTexts for the event, and the title
 * comes from the stored conversation. Tapping the notification opens MainActivity with the
 * conversation id. conversationId.hashCode() serves as both the PendingIntent request code and the
 * notification id, so a later event for the same conversation replaces the earlier notification.
 */
package com.elsalix.zafiro.app.notification

import android.app.Application
import android.content.Intent
import com.elsalix.logging.Logger
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.notification.AppNotificationChannel
import com.elsalix.zafiro.business.notification.NotificationService
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.NotificationPayload
import unnamed.NotificationTexts
import unnamed.FinishedState
import unnamed.ScreenState
import unnamed.ServiceRegistry

object TurnNotificationManager {

    private const val TAG = "devname_zafiro_TurnNotificationManager"

    /**
     * Compared with the event's id to suppress on-screen conversations; volatile so a write from
     * the UI thread is seen by the coroutine running onTurnEvent.
     */
    @Volatile
    var visibleConversationId: String? = null

    @Volatile
    var hostConversationId: String? = null

    /**
     * When null, the application is taken from the installed ApplicationServiceImpl instead.
     */
    var app: Application? = null

    suspend fun onTurnEvent(conversationId: String, event: ScreenState) {
        if (!SettingsRepository.turnNotificationEnabled.get()) return
        if (conversationId == "host" || conversationId == hostConversationId) {
            Logger.log(TAG, "skipping notification: conversation $conversationId is triggered by host")
            return
        }
        // Suppression needs both a foreground activity and a matching visible id; if the service
        // is missing, appService is null and the notification still goes out.
        val appService = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
        if (appService?.foregroundActivity != null && visibleConversationId == conversationId) {
            Logger.log(TAG, "skipping notification: conversation $conversationId is currently visible in foreground")
            return
        }
        // A FinishedState with no outcome (the idle start) has nothing to show.
        if (event is FinishedState && event.outcome == null) return
        // Falls back to the ApplicationServiceImpl's application; if neither is available, nothing is
        // shown.
        val application: Application = app ?: runCatching {
            val service = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
                ?: error("Service ${ApplicationServiceImpl::class.qualifiedName} is not installed")
            service.app
        }.getOrNull() ?: return
        val notificationText = NotificationTexts.titleResOf(event).let(application::getString)
        // When NotificationTexts gives no subtext, the title text is repeated in its place.
        val subNotificationText = NotificationTexts.subTextOf(event, application)
            ?: notificationText
        // Store failures are swallowed; a missing or blank title becomes null and the payload
        // carries no title.
        val title = runCatching { ConversationStore.getConversation(conversationId) }
            .getOrNull()?.conversation?.title?.takeUnless { it.isBlank() }
        val intent = Intent(application, MainActivity::class.java).apply {
            // NEW_TASK lets an activity start from an application context; SINGLE_TOP reuses a
            // MainActivity already on top, which then receives the id through onNewIntent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("com.acme.zafiro.extra.TARGET_CONVERSATION_ID", conversationId)
        }
        val pendingIntent = android.app.PendingIntent.getActivity(
            application,
            conversationId.hashCode(),
            intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        // If NotificationService is not installed, nothing is shown and no error is raised.
        val notificationService = ServiceRegistry.services[NotificationService::class] as? NotificationService
        notificationService?.show(
            AppNotificationChannel.Alerts,
            conversationId.hashCode(),
            NotificationPayload(
                application,
                notificationText,
                title,
                subNotificationText,
                pendingIntent,
                3
            )
        )
    }
}
