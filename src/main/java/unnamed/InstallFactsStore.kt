package unnamed

import android.util.AtomicFile
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import org.json.JSONObject

/** Keeps [InstallFacts] in [factsFile]; [telemetryDir] holds the telemetry data a reinstall clears. */
class InstallFactsStore(val telemetryDir: File, val factsFile: File) {

    fun save(facts: InstallFacts) {
        val text = JSONObject()
            .put("v", facts.version)
            .put("install_stamp_ms", facts.installStampMs)
            .put("first_channel", facts.firstChannel)
            .put("first_version_code", facts.firstVersionCode ?: JSONObject.NULL)
            .put("install_day", facts.installDay)
            .toString()
        factsFile.parentFile?.mkdirs()
        val atomic = AtomicFile(factsFile)
        val out = atomic.startWrite()
        try {
            out.write(text.toByteArray(Charsets.UTF_8))
            atomic.finishWrite(out)
        } catch (e: Throwable) {
            atomic.failWrite(out)
            throw e
        }
    }

    companion object {
        /**
         * The facts of this installation: [existing] ones stay as they are; new ones take this
         * version and channel, or, for an install that predates telemetry ([legacyFlag]), an
         * unknown first version and the "legacy" channel.
         */
        fun create(
            installStampMs: Long,
            updatedAtMs: Long,
            versionCode: Int,
            legacyFlag: Boolean,
            channel: String?,
            existing: InstallFacts?,
        ): InstallFacts = existing ?: InstallFacts(
            1,
            installStampMs,
            if (legacyFlag) "legacy" else channel ?: "unknown",
            if (legacyFlag) null else versionCode,
            Instant.ofEpochMilli(installStampMs).atOffset(ZoneOffset.UTC).toLocalDate().toString(),
        )
    }
}
