/*
 * Builds a ShizukuUserServiceClient for the given context and returns it only once connect with
 * the token has finished, so any connect failure propagates instead.
 */
package com.elsalix.libterm.backend.shizuku.internal

import android.content.Context

internal class RealShizukuShellClientFactory(
    private val context: Context
) {
    suspend fun open(token: String): ShizukuUserServiceClient {
        val client = ShizukuUserServiceClient(context)
        client.connect(token)
        return client
    }
}
