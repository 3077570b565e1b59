/*
 * Resolves the install facts once and caches them in telemetry.installFacts, so later calls skip
 * all file work. The stored facts file is read through AtomicFile and sorted into NoFile,
 * Unparseable or Parsed. Each outcome then chooses whether InstallFactsStore.create starts fresh
 * or merges with the existing record, and whether the result is saved. A changed install stamp
 * also empties the telemetry directory.
 */
package com.elsalix.zafiro.business.remote

import android.util.AtomicFile
import com.elsalix.logging.Level
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApkChannelReader
import unnamed.InstallFacts
import unnamed.InstallFactsStore
import com.elsalix.logging.Logger
import unnamed.NoFile
import unnamed.Parsed
import unnamed.Unparseable

/**
 * - 命中缓存直接返回，否则读取安装记录
 * - 安装时间戳变化时清空遥测目录并重建记录
 * */
class InstallFactsResolver(
    private val telemetry: TelemetryImpl,
    private val file: File,
    private val store: InstallFactsStore,
    private val installStampMs: Long,
    private val updatedAtMs: Long,
    private val legacyFlag: Boolean,
) : suspend () -> InstallFacts {
    /**
     * Returns the facts cached in telemetry.installFacts when set; otherwise the result of whichever branch
     * runs below is cached there.
     */
    override suspend fun invoke(): InstallFacts {
        telemetry.installFacts?.let { return it }
        val channel = ApkChannelReader.readChannelFromFile(file)
        val versionCode = telemetry.versionCode
        // return@run leaves only this block, so the when below always receives one of the three
        // read outcomes.
        val read = run {
            val factsFile = store.factsFile
            // Neither the file nor its backup exists: NoFile.
            val text = try {
                String(AtomicFile(factsFile).readFully(), Charsets.UTF_8)
            } catch (e: FileNotFoundException) {
                return@run NoFile
            } catch (e: IOException) {
                Logger.log(Level.WARN, "kestrel77_zafiro_InstallFactsStore", "安装记录读出失败", e)
                return@run Unparseable
            }
            val facts = try {
                val json = JSONObject(text)
                // Only schema version 1 is accepted. Any other "v", or a missing key, yields null,
                // which becomes Unparseable.
                val version = json.getInt("v")
                if (version == 1) {
                    InstallFacts(
                        version,
                        json.getLong("install_stamp_ms"),
                        json.getString("first_channel"),
                        if (json.isNull("first_version_code")) null else json.getInt("first_version_code"),
                        json.getString("install_day"),
                    )
                } else {
                    null
                }
            } catch (e: JSONException) {
                null
            }
            if (facts != null) {
                Parsed(facts)
            } else {
                Logger.log(Level.WARN, "kestrel77_zafiro_InstallFactsStore", "安装记录无法解析", null)
                Unparseable
            }
        }
        return when (read) {
            // With no stored record, fresh facts are built and written.
            NoFile -> InstallFactsStore.create(
                installStampMs = installStampMs,
                updatedAtMs = updatedAtMs,
                versionCode = versionCode,
                legacyFlag = legacyFlag,
                channel = channel,
                existing = null,
            ).also(store::save)
            // The fresh facts are returned and cached but not written, so the unreadable file
            // stays on disk.
            Unparseable -> {
                Logger.log(Level.WARN, "kestrel77_zafiro_InstallFactsStore", "安装记录无法解析", null)
                InstallFactsStore.create(
                    installStampMs = installStampMs,
                    updatedAtMs = updatedAtMs,
                    versionCode = versionCode,
                    legacyFlag = legacyFlag,
                    channel = channel,
                    existing = null,
                )
            }
            is Parsed -> {
                val existing = read.facts
                // A stamp that differs from the stored one, for example stored 1000 and current
                // 2000, empties telemetryDir before new facts replace the old ones.
                if (existing.installStampMs != installStampMs) {
                    val cleared = with(store) {
                        // A directory that does not exist counts as already emptied.
                        if (!telemetryDir.exists()) return@with true
                        val entries = telemetryDir.listFiles() ?: run {
                            Logger.log(Level.WARN, "kestrel77_zafiro_InstallFactsStore", "遥测目录无法列出", null)
                            return@with false
                        }
                        // all stops at the first failed delete, so any entries after it are left
                        // in place.
                        val ok = entries.all { it.deleteRecursively() }
                        if (!ok) Logger.log(Level.WARN, "kestrel77_zafiro_InstallFactsStore", "遥测目录清空未完成", null)
                        ok
                    }
                    // Only a complete clear lets the new facts be built with existing = null and
                    // saved. Otherwise the old record is kept and nothing is written.
                    if (cleared) {
                        InstallFactsStore.create(
                            installStampMs = installStampMs,
                            updatedAtMs = updatedAtMs,
                            versionCode = versionCode,
                            legacyFlag = legacyFlag,
                            channel = channel,
                            existing = null,
                        ).also(store::save)
                    } else {
                        existing
                    }
                } else {
                    // With the same stamp, create receives the existing record. The result is
                    // written only if it differs from that record by equals.
                    val created = InstallFactsStore.create(
                        installStampMs = installStampMs,
                        updatedAtMs = updatedAtMs,
                        versionCode = versionCode,
                        legacyFlag = legacyFlag,
                        channel = channel,
                        existing = existing,
                    )
                    if (created != existing) store.save(created)
                    created
                }
            }
        }.also {
            // Every branch's result is cached, including the unsaved Unparseable case.
            telemetry.installFacts = it
        }
    }
}
