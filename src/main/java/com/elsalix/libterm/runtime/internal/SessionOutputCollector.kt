package com.elsalix.libterm.runtime.internal

import kotlinx.coroutines.flow.FlowCollector
import unnamed.OutputChunk

internal class SessionOutputCollector(
  private val pipeline: SessionOutputPipeline,
) : FlowCollector<OutputChunk> {
  override suspend fun emit(value: OutputChunk) = emitItems(value)

  suspend fun emitItems(chunk: OutputChunk) {
    // Each item is appended before it is emitted, so the buffer already holds it when downstream
    // sees it.
    for (item in pipeline.manager.process(chunk)) {
      pipeline.append(item)
      pipeline.channel.emit(item)
    }
  }
}
