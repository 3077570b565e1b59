package com.elsalix.okia.transport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import unnamed.SseLine

/**
 * 把任意切割粒度的文本 chunk 流合并为 SSE 行流。
 *
 * - 行终止符支持 `\n`、`\r\n`、单独 `\r`。
 * - 跨 chunk 的 `\r\n` 被拆开时使用 `skipLfOnNext` 标记：chunk 以 `\r` 结尾时设为 `true`；
 *   随后遇到 `\n` 则跳过该字符并清除标记，遇到普通字符也会清除标记。
 * - `atStart` 控制 BOM 剥离：只在第一个 chunk 开头剥离一次 UTF-8 BOM（`\uFEFF`）。
 * - 空行分发为值为空串的 [SseLine]，供下游识别事件边界。
 * - 行首 `:` 视为注释，分发为值为 null 的 [SseLine]。
 *
 * 输入流结束时，若行缓冲还有未闭合的行（缺末尾换行），按一行补全 emit。
 */
internal object SseLineParser {

    fun parse(upstream: Flow<String>): Flow<SseLine> = flow {
        val lineBuffer = StringBuilder()
        val collector = SseLineSplitter(lineBuffer, this)
        upstream.collect { collector.emit(it) }
        // A last line with no terminator is still emitted; an empty tail emits nothing.
        if (lineBuffer.isNotEmpty()) dispatchLine(this, lineBuffer.toString())
    }

    internal suspend fun dispatchLine(collector: FlowCollector<SseLine>, line: String) {
        when {
            // The colon check runs first, so ":" lines always become null comments.
            line.startsWith(":") -> collector.emit(SseLine(value = null))
            line.isEmpty() -> collector.emit(SseLine(value = ""))
            else -> collector.emit(SseLine(value = line))
        }
    }
}
