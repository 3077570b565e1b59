package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.repo.NotificationRepository

private class HomeCacheClear {

    /**
     * Suspends until the dismissal returns; any exception reaches the caller.
     */
    suspend fun run() {
        NotificationRepository.dismiss()
    }
}
