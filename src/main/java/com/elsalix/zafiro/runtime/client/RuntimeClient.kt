package com.elsalix.zafiro.runtime.client

/** Reaches the settings stores of the app's own process from another one (the hooked assistants). */
interface RuntimeClient {
    /** The store's JSON text as the app holds it; null when the store is missing. */
    suspend fun readStore(storeId: String): String?

    /** Saves the store's JSON text in the app; false when it was refused. */
    suspend fun writeStore(storeId: String, json: String): Boolean
}
