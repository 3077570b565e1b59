/*
 * Bridges the terminal's raw output flow into the session output pipeline: the pipeline's manager
 * decodes each collected chunk into items, and each item is appended to the pipeline and then
 * emitted on its channel, in decode order.
 */
package com.elsalix.libterm.runtime.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TerminalEvent as OutputChunk

internal class SessionOutputCollector(
  private val pipeline: SessionOutputPipeline,
) : FlowCollector<OutputChunk> {
  override suspend fun emit(value: OutputChunk) = emitItems(value)

  suspend fun emitItems(chunk: OutputChunk) {
    for (item in pipeline.manager.decode(chunk)) {
      pipeline.append(item)
      pipeline.channel.emit(item)
    }
  }
}

/** The pipeline's output job: decodes everything the terminal prints from now on. */
internal fun pumpOutput(pipeline: SessionOutputPipeline): suspend CoroutineScope.() -> Unit = {
  pipeline.terminal.outputFlow.collect(SessionOutputCollector(pipeline))
}
