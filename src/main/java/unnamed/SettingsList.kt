package unnamed

import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout

/** A settings page as data: an optional description above its sections. */
class SettingsList(@JvmField val description: String?, @JvmField val sections: List<SettingsSection>)

class SettingsSection(
    @JvmField val title: String?,
    @JvmField val layout: SettingsSectionLayout,
    @JvmField val items: List<SettingsEntry>,
)

sealed interface SettingsEntry {
    val key: String
}

/** A row that opens something: title, summary, a value shown at its end. */
class SettingsItem @JvmOverloads constructor(
    override val key: String,
    @JvmField val title: String,
    @JvmField val summary: String? = null,
    @JvmField val valueText: String? = null,
    @JvmField val icon: Any? = null,
    @JvmField val enabled: Boolean = true,
) : SettingsEntry

class SwitchEntry @JvmOverloads constructor(
    override val key: String,
    @JvmField val title: String,
    @JvmField val summary: String? = null,
    @JvmField val checked: Boolean,
    @JvmField val enabled: Boolean = true,
) : SettingsEntry

class SliderEntry @JvmOverloads constructor(
    override val key: String,
    @JvmField val title: String,
    @JvmField val summary: String?,
    @JvmField val progress: Float,
    @JvmField val range: ClosedFloatingPointRange<Float>,
    @JvmField val label: String? = null,
    @JvmField val startLabel: String? = null,
    @JvmField val endLabel: String? = null,
    @JvmField val enabled: Boolean = true,
) : SettingsEntry

/** What a settings page hands its handler when the user acts on an entry. */
sealed interface SettingsEvent {
    val key: String
}

class SettingClickEvent(override val key: String) : SettingsEvent
class SettingToggleEvent(override val key: String, @JvmField val checked: Boolean) : SettingsEvent
class SliderMoved(override val key: String, @JvmField val value: Float) : SettingsEvent
class SliderReleased(override val key: String, @JvmField val value: Float) : SettingsEvent
