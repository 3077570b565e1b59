package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel

/** The system prompt page: a back button and title, the prompt's text field, and save (while the text differs from the saved one). */
@Composable
fun PromptEditor(state: PromptEditUiState, viewModel: PromptEditViewModel, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back Button") }
            Text(stringResource(R.string.ui_settings_configure_prompt_label), style = MaterialTheme.typography.titleLarge)
        }
        OutlinedTextField(
            state.prompt,
            { viewModel.sendIntent(PromptEditIntent.UpdatePrompt(it)) },
            Modifier.fillMaxWidth().weight(1f),
            enabled = !state.isLoading,
            label = { Text(stringResource(R.string.ui_settings_configure_prompt_label)) },
        )
        Button(
            { viewModel.sendIntent(PromptEditIntent.SavePrompt) },
            Modifier.fillMaxWidth(),
            enabled = !state.isLoading && !state.isSaving && state.prompt != state.savedPrompt,
        ) { Text(stringResource(R.string.ui_settings_prompt_save)) }
    }
}
