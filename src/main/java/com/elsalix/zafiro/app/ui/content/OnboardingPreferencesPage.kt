package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.dialog.DialogComposables
import androidx.compose.runtime.currentComposer
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.OnboardingIntent
import com.elsalix.zafiro.app.ui.model.OnboardingState

/**
 * The onboarding permissions page (OnboardingPreferencesRoute draws it with its view model's state and intents):
 * a card a permission (phone use: accessibility and overlay; floating ball; resident notification; file access),
 * the built-in dangerous-command patterns with an add dialog, and at the bottom the primary action (grant all,
 * then enter home once everything is granted) and skip. Both actions wait while a request runs.
 */
@Composable
fun OnboardingPreferencesPage(state: OnboardingState, onIntent: (OnboardingIntent) -> Unit) {
    var ruleDialogVisible by rememberSaveable { mutableStateOf(false) }
    var ruleInput by rememberSaveable { mutableStateOf("") }
    val enabled = !state.loading
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.ui_onboard_preferences_title), style = MaterialTheme.typography.headlineSmall)
            PermissionCard(R.string.ui_onboard_preferences_phone_use, state.accessibilityState && state.overlayState, enabled) {
                onIntent(OnboardingIntent.RequestPhoneUse)
            }
            PermissionCard(R.string.ui_onboard_preferences_floating_ball, state.overlayState, enabled) {
                onIntent(OnboardingIntent.RequestFloatingBall)
            }
            PermissionCard(R.string.ui_onboard_preferences_resident_notification, state.notificationState, enabled) {
                onIntent(OnboardingIntent.RequestResidentNotification)
            }
            PermissionCard(R.string.ui_onboard_preferences_file_access, state.storageState, enabled) {
                onIntent(OnboardingIntent.RequestFileAccess)
            }
            TextButton({ onIntent(if (state.showRationale) OnboardingIntent.HideRationale else OnboardingIntent.ShowRationale) }) {
                Text(stringResource(R.string.ui_onboard_preferences_rationale_title))
            }
            if (state.showRationale) Text(stringResource(R.string.ui_onboard_preferences_rationale))
            if (state.message.isNotEmpty()) Text(state.message, color = MaterialTheme.colorScheme.error)
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.ui_onboard_preferences_rule_title), style = MaterialTheme.typography.titleMedium)
                    for (rule in state.rules) Text(rule)
                    TextButton({ ruleDialogVisible = true }) { Text(stringResource(R.string.ui_onboard_preferences_rule_add_title)) }
                }
            }
        }
        Button(
            { onIntent(if (state.isComplete) OnboardingIntent.Complete else OnboardingIntent.RequestAll) },
            Modifier.fillMaxWidth(),
            enabled = enabled,
        ) {
            Text(stringResource(if (state.isComplete) R.string.ui_onboard_done_enter_home else R.string.ui_onboard_preferences_action_grant_all))
        }
        TextButton({ onIntent(OnboardingIntent.Complete) }, Modifier.fillMaxWidth(), enabled = enabled) {
            Text(stringResource(R.string.ui_onboard_preferences_action_skip))
        }
    }
    // The dialog's confirm is enabled only for non-blank input; a confirmed pattern joins the rule.
    DialogComposables.ZafiroInputDialog(
        ruleDialogVisible, { ruleDialogVisible = false }, stringResource(R.string.ui_onboard_preferences_rule_add_title),
        ruleInput, { v: String -> ruleInput = v }, stringResource(R.string.ui_onboard_preferences_rule_placeholder),
        stringResource(R.string.ui_onboard_preferences_rule_add_confirm),
        {
            onIntent(OnboardingIntent.AddRule(ruleInput.trim()))
            ruleInput = ""
            ruleDialogVisible = false
        },
        null, stringResource(R.string.ui_onboard_preferences_rule_add_hint), null, null, ruleInput.isNotBlank(),
        false, false, 0, 0, false, currentComposer, 0, 0, 257280,
    )
}

@Composable
private fun PermissionCard(titleRes: Int, granted: Boolean, enabled: Boolean, onRequest: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(titleRes), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            if (granted) {
                Text(stringResource(R.string.ui_onboard_preferences_granted))
            } else {
                TextButton(onRequest, enabled = enabled) { Text(stringResource(R.string.ui_onboard_preferences_grant)) }
            }
        }
    }
}
