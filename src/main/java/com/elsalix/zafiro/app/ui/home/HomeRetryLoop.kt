package com.elsalix.zafiro.app.ui.home

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import unnamed.HomeUiState
import unnamed.RetryTarget
import unnamed.RetryTask
import unnamed.StateSlot

private class HomeRetryLoop(
    private val uiState: StateSlot<HomeUiState>,
    private val retryTargetParam: RetryTarget?,
    private val retryTaskParam: RetryTask
) {
    private var retryTarget: RetryTarget? = retryTargetParam
    private var retryTask: RetryTask = retryTaskParam

    private val maxAttempts = 20

    private var attempt = 0

    suspend fun run() {
        // Typed text or a running load skips all attempts, but the page is still marked started.
        if (uiState.value.inputText.isNotBlank() || uiState.value.loading) {
            HomePageState.started = true
            return
        }

        while (attempt < maxAttempts) {
            // The wait comes before each attempt, so twenty attempts spend at least 20 × 150 ms =
            // 3 s waiting.
            delay(150)
            // Cancellation and interruption are passed on; any other failure counts as a failed attempt.
            val result = try {
                Result.success(RetryTask.attempt(retryTask))
            } catch (e: CancellationException) {
                throw e
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (result.isSuccess) {
                retryTarget?.onRetrySucceeded()
                HomePageState.started = true
                return
            }
            attempt++
        }
        // Reached after 20 failures; every exit except a rethrown exception marks the page
        // started.
        HomePageState.started = true
    }
}
