package unnamed

/** A model's token limits (context window and maximum output), null where unknown. */
data class ModelFacts(val contextWindow: Long?, val maxOutput: Long?)
