/*
 * Sorts a cold start into first_new, first_legacy_update, first_update or launcher, using the
 * version code saved in the telemetry_facts preferences. It then moves that saved code forward,
 * stores the label as the day's user_cohort and records one app_cold_start event. Errors are
 * logged and swallowed, except cancellation and interruption.
 */
package com.elsalix.zafiro.business.remote

import android.app.Application
import android.content.Context
import com.elsalix.logging.Level
import kotlinx.coroutines.CancellationException
import com.elsalix.logging.Logger
import unnamed.CustomStringValue

class ColdStartMarker(
    private val owner: TelemetryImpl,
    private val app: Application,
) :
    suspend () -> Unit {

    override suspend fun invoke() {
        runCatching {
            val prefs = app.getSharedPreferences(
                "telemetry_facts",
                Context.MODE_PRIVATE
            )
            val lastVersionCode = prefs.getInt("telemetry_version", -1)
            // -1 means no code was ever saved. With saved 5 and current 6 the label is
            // first_update. With saved 6, or anything higher, the label is launcher.
            val source = when {
                lastVersionCode != -1 -> when {
                    lastVersionCode < owner.versionCode -> "first_update"
                    else -> "launcher"
                }

                owner.isLegacyInstall() -> "first_legacy_update"
                else -> "first_new"
            }
            // The saved code only ever rises, so after a downgrade later starts still count as
            // launcher.
            if (lastVersionCode < owner.versionCode) {
                prefs.edit().putInt("telemetry_version", owner.versionCode).apply()
            }

            owner.ledger.setDayCustom("user_cohort", CustomStringValue(source), owner.versionCode)
            owner.ledger.record("app_cold_start", source, 1, emptyMap(), owner.versionCode)
        }.onFailure {
            if (it is CancellationException) throw it
            // The interrupt flag is set again before rethrowing, so code further up still sees the
            // interrupt.
            if (it is InterruptedException) {
                Thread.currentThread().interrupt()
                throw it
            }
            Logger.log(Level.WARN, "kestrel77_zafiro_TelemetryImpl", "冷启动状态标记失败", it)
        }
    }
}
