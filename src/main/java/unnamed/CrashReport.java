/*
 * Holds one crash as a serializable record, reloads the last saved record from app storage, and
 * renders a record as a Markdown section. The positional constructor fills in the app version
 * name, version code and debug flag with fixed values. The bitmask constructor is the
 * deserialization path: a missing optional field falls back to null for the foreground activity
 * and to -1 for the uptime, and toMarkdown prints both fallbacks as "N/A". equals, hashCode and
 * toString cover all fourteen fields in the same order, starting with timestamp.
 */
package unnamed;

import android.content.Context;
import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.Json;

@Serializable
public final class CrashReport {
	public static final SerializerProvider22 Companion = new SerializerProvider22();
	public final String androidVersion;
	public final long appVersionCode;
	public final String appVersionName;
	public final String deviceManufacturer;
	public final String deviceModel;
	public final String exceptionType;
	public final String foregroundActivity;
	public final boolean isDebug;
	/**
	 * Nullable, like foregroundActivity; equals and hashCode handle null for both.
	 */
	public final String message;
	public final String stackTrace;
	public final String threadName;
	/**
	 * The raw crash time; toMarkdown prints only timeFormatted.
	 */
	public final long timestamp;
	public final String timeFormatted;
	/**
	 * Milliseconds since startup, or -1 when unknown; toMarkdown prints any negative value as
	 * "N/A".
	 */
	public final long timeSinceStartupMillis;

	// Deserialization constructor: each bit of seen marks a field that was present.
	public CrashReport(int seen, long timestamp, String timeFormatted, String appVersionName, long appVersionCode, boolean isDebug, String deviceManufacturer, String deviceModel, String androidVersion, String threadName, String exceptionType, String message, String stackTrace, String foregroundActivity, long uptimeMillis) {
		// 4095 has the low twelve bits set, one for each field assigned unconditionally below. If
		// any of those bits is clear, the missing-field exception is raised using the serializer's
		// descriptor.
		if (4095 != (seen & 4095)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 4095, CrashReportSerializer.INSTANCE.getDescriptor());
			throw null;
		}

		this.timestamp = timestamp;
		this.timeFormatted = timeFormatted;
		this.appVersionName = appVersionName;
		this.appVersionCode = appVersionCode;
		this.isDebug = isDebug;
		this.deviceManufacturer = deviceManufacturer;
		this.deviceModel = deviceModel;
		this.androidVersion = androidVersion;
		this.threadName = threadName;
		this.exceptionType = exceptionType;
		this.message = message;
		this.stackTrace = stackTrace;

		// Bit 4096 marks foregroundActivity as present and bit 8192 marks the uptime. When a bit
		// is clear the field gets null or -1, the defaults that toMarkdown prints as unknown.
		if ((seen & 4096) == 0) {
			this.foregroundActivity = null;
		} else {
			this.foregroundActivity = foregroundActivity;
		}

		if ((seen & 8192) == 0) {
			this.timeSinceStartupMillis = -1L;
		} else {
			this.timeSinceStartupMillis = uptimeMillis;
		}
	}

	public CrashReport(long timestamp, String timeFormatted, String deviceManufacturer, String deviceModel, String androidVersion, String threadName, String exceptionType, String message, String stackTrace, String foregroundActivity, long timeSinceStartupMillis) {
		// Throws NullPointerException on a null stack trace, the field that toMarkdown later
		// trims.
		stackTrace.getClass();
		this.timestamp = timestamp;
		this.timeFormatted = timeFormatted;
		// The version name, version code and debug flag are fixed here rather than taken as
		// arguments, so every report built this way carries the same three values.
		this.appVersionName = "1.10.1";
		this.appVersionCode = 18L;
		this.isDebug = false;
		this.deviceManufacturer = deviceManufacturer;
		this.deviceModel = deviceModel;
		this.androidVersion = androidVersion;
		this.threadName = threadName;
		this.exceptionType = exceptionType;
		this.message = message;
		this.stackTrace = stackTrace;
		this.foregroundActivity = foregroundActivity;
		this.timeSinceStartupMillis = timeSinceStartupMillis;
	}

	/**
	 * The report the last crash left in filesDir/.last_crash.json, or null when there is none or it
	 * cannot be read. The file stays; the caller deletes it once the report is used.
	 */
	public static CrashReport load(Context context) {
		// A missing file returns null without any read. Any exception while reading or decoding
		// also returns null, so a corrupt file is reported as no crash.
		File file = new File(context.getFilesDir(), ".last_crash.json");
		if (!file.exists()) {
			return null;
		}
		try {
			return Json.Default.decodeFromString(CrashReportSerializer.INSTANCE, FilesKt.readText(file, Charsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	public final String toMarkdown() {
		StringBuilder markdownBuilder = new StringBuilder();
		// Appends one bullet per field in a fixed order, each ending with a newline. For example,
		// an uptime of 1234 gives "- **Uptime at Crash**: 1234 ms" and -1 gives "N/A".
		markdownBuilder.append("### Crash Report\n");
		markdownBuilder.append("- **Time**: " + this.timeFormatted);
		markdownBuilder.append('\n');
		StringBuilder line = new StringBuilder("- **Uptime at Crash**: ");
		String uptime;
		if (this.timeSinceStartupMillis < 0L) {
			uptime = "N/A";
		} else {
			uptime = this.timeSinceStartupMillis + " ms";
		}

		markdownBuilder.append(line.append(uptime).toString());
		markdownBuilder.append('\n');
		markdownBuilder.append("- **Version**: " + this.appVersionName + " (" + this.appVersionCode + ") [Debug: " + this.isDebug + "]");
		markdownBuilder.append('\n');
		String manufacturer = this.deviceManufacturer;
		String model = this.deviceModel;
		String version = this.androidVersion;
		// Manufacturer "M", model "X" and version "14" give "- **Device**: M X (14)".
		markdownBuilder.append(new StringBuilder("- **Device**: ").append(manufacturer).append(" ").append(model).append(" (").append(version).append(")").toString());
		markdownBuilder.append('\n');
		markdownBuilder.append("- **Thread**: " + this.threadName);
		markdownBuilder.append('\n');
		line = new StringBuilder("- **Foreground Activity**: ");
		String activity = this.foregroundActivity;
		if (activity == null) {
			activity = "N/A";
		}

		markdownBuilder.append(line.append(activity).toString());
		markdownBuilder.append('\n');
		markdownBuilder.append("- **Exception**: " + this.exceptionType);
		markdownBuilder.append('\n');
		String crashMessage = this.message;
		// The message line is left out entirely when message is null or when it is blank.
		if (crashMessage != null && !StringsKt.isBlank(crashMessage)) {
			markdownBuilder.append("- **Message**: " + crashMessage);
			markdownBuilder.append('\n');
		}

		// The stack trace is trimmed before being fenced, and the block is tagged
		// "stacktrace".
		markdownBuilder.append("\n```stacktrace\n").append(StringsKt.trim((CharSequence) this.stackTrace).toString()).append("\n```\n");
		return markdownBuilder.toString();
	}

	/**
	 * Compares every field: primitives with != and references with areEqual, so two null values
	 * count as equal.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CrashReport)) {
			return false;
		} else {
			CrashReport that = (CrashReport)other;
			if (this.timestamp != that.timestamp) {
				return false;
			} else if (!Intrinsics.areEqual(this.timeFormatted, that.timeFormatted)) {
				return false;
			} else if (!Intrinsics.areEqual(this.appVersionName, that.appVersionName)) {
				return false;
			} else if (this.appVersionCode != that.appVersionCode) {
				return false;
			} else if (this.isDebug != that.isDebug) {
				return false;
			} else if (!Intrinsics.areEqual(this.deviceManufacturer, that.deviceManufacturer)) {
				return false;
			} else if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
				return false;
			} else if (!Intrinsics.areEqual(this.androidVersion, that.androidVersion)) {
				return false;
			} else if (!Intrinsics.areEqual(this.threadName, that.threadName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.exceptionType, that.exceptionType)) {
				return false;
			} else if (!Intrinsics.areEqual(this.message, that.message)) {
				return false;
			} else if (!Intrinsics.areEqual(this.stackTrace, that.stackTrace)) {
				return false;
			} else if (!Intrinsics.areEqual(this.foregroundActivity, that.foregroundActivity)) {
				return false;
			} else {
				return this.timeSinceStartupMillis == that.timeSinceStartupMillis;
			}
		}
	}

	public int hashCode() {
		// Combines the fields in the same order as equals, multiplying by 31 at each step. A null
		// message or foregroundActivity contributes 0, so reports that are equal under equals hash
		// alike.
		int result = Long.hashCode(this.timestamp);
		result = result * 31 + this.timeFormatted.hashCode();
		result = result * 31 + this.appVersionName.hashCode();
		result = result * 31 + Long.hashCode(this.appVersionCode);
		result = result * 31 + Boolean.hashCode(this.isDebug);
		result = result * 31 + this.deviceManufacturer.hashCode();
		result = result * 31 + this.deviceModel.hashCode();
		result = result * 31 + this.androidVersion.hashCode();
		result = result * 31 + this.threadName.hashCode();
		result = result * 31 + this.exceptionType.hashCode();
		result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
		result = result * 31 + this.stackTrace.hashCode();
		String activity = this.foregroundActivity;
		result = result * 31 + (activity != null ? activity.hashCode() : 0);
		return result * 31 + Long.hashCode(this.timeSinceStartupMillis);
	}

	public String toString() {
		// Lists every field in data-class style, including the full stack trace.
		StringBuilder resultBuilder = new StringBuilder("CrashReport(timestamp=");
		resultBuilder.append(this.timestamp);
		resultBuilder.append(", timeFormatted=");
		resultBuilder.append(this.timeFormatted);
		resultBuilder.append(", appVersionName=");
		resultBuilder.append(this.appVersionName);
		resultBuilder.append(", appVersionCode=");
		resultBuilder.append(this.appVersionCode);
		resultBuilder.append(", isDebug=");
		resultBuilder.append(this.isDebug);
		resultBuilder.append(", deviceManufacturer=");
		resultBuilder.append(this.deviceManufacturer);
		resultBuilder.append(", deviceModel=").append(this.deviceModel).append(", androidVersion=").append(this.androidVersion).append(", threadName=").append(this.threadName).append(", exceptionType=").append(this.exceptionType).append(", message=");
		resultBuilder.append(this.message);
		resultBuilder.append(", stackTrace=").append(this.stackTrace).append(", foregroundActivity=").append(this.foregroundActivity).append(", timeSinceStartupMillis=").append(this.timeSinceStartupMillis);
		resultBuilder.append(")");
		return resultBuilder.toString();
	}
}
