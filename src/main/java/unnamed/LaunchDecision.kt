package unnamed

import com.elsalix.zafiro.app.ui.model.AppLaunchDecisionResolver
import com.elsalix.zafiro.repo.SettingsRepository

/** How the app starts on the phone maker's system (MainActivity picks one from Build.MANUFACTURER). */
sealed interface StartupStrategy

object HyperOsStartup : StartupStrategy

object ColorOsStartup : StartupStrategy

object DefaultStartup : StartupStrategy

/** What MainActivity decides before the first frame: the start page and the app language ([languageTag], blank: the system's). */
data class LaunchDecision(val strategy: StartupStrategy, val decision: AppLaunchDecision, val languageTag: String) {
    companion object {
        suspend fun decide(strategy: StartupStrategy): LaunchDecision = LaunchDecision(
            strategy,
            checkNotNull(AppLaunchDecisionResolver().resolve(ColdLaunchRequest)),
            SettingsRepository.languageTag.get(),
        )
    }
}
