package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.FlowCollector

object LanguageEffectCollector {
    /** Applies each language the theme page picks as the app's locale; a blank tag gives back the system's. */
    @JvmField
    val themeEvents = FlowCollector<ApplyApplicationLocales> { effect ->
        val tag = effect.languageTag
        AppCompatDelegate.setApplicationLocales(
            if (tag.isBlank()) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(tag)
        )
    }
}
