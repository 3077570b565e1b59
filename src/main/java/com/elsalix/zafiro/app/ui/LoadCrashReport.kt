/*
 * Loads the last crash report, then removes its file from the app's files directory.
 */
package com.elsalix.zafiro.app.ui

import android.content.Context
import java.io.File
import unnamed.CrashReport

/** 从本地文件读取崩溃报告；不存在则返回 null。读出后删除崩溃文件（一次性消费）。*/
internal suspend fun loadCrashReport(context: Context): CrashReport? {
    val report = CrashReport.load(context)
    // Deletion runs even when load returned null, and its boolean result is ignored.
    File(context.filesDir, ".last_crash.json").delete()
    return report
}
