/*
 * Reads any saved crash report on the IO dispatcher and publishes it to Compose state, leaving the
 * state unchanged when nothing was saved.
 */
package com.elsalix.zafiro.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CrashReport

internal suspend fun loadCrashReportInto(context: Context, state: MutableState<CrashReport?>) {
    val saved = withContext(Dispatchers.IO) { loadCrashReport(context) }
    if (saved != null) state.value = saved
}
