package unnamed

/** A value the ledger keeps in a custom map: a string, an int or a boolean (ledger.json, schema v1). */
sealed interface CustomValue

data class CustomStringValue(@JvmField val value: String) : CustomValue

data class CustomIntValue(@JvmField val value: Int) : CustomValue

data class CustomBoolValue(@JvmField val value: Boolean) : CustomValue

/** Wraps a plain string for a telemetry custom field. */
fun telemetryValueOf(value: String): CustomValue = CustomStringValue(value)
