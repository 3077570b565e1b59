package com.elsalix.zafiro.app.ui.home

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import unnamed.HomeUiState
import unnamed.RetryTarget
import unnamed.RetryTask
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import unnamed.InputFocusHandle

private class HomeRetryLoop(
    private val uiState: State<HomeUiState>,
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

/**
 * HomePageContent's start focus: once the page is laid out the input takes the focus (tried again until the field
 * is attached), and the keyboard shows.
 */
internal class `HomePageContentKt$HomePageContent$16$1`(
    private val uiState: State<HomeUiState>,
    private val keyboardController: SoftwareKeyboardController?,
    private val inputFocus: InputFocusHandle,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        HomeRetryLoop(uiState, RetryTarget { keyboardController?.show() }, inputFocus).run()
}

/** The page's start focus, once per process: HomePageContent sets it no more after [started]. */
internal object HomePageState {
    var started: Boolean
        get() = HomePageContentKt.isLoadingHidden
        set(value) {
            HomePageContentKt.isLoadingHidden = value
        }
}
