/*
 * Parts of McpContents.java that Kotlin writes: the MCP service page's scaffold, its divider and the tap outside the
 * fields that finishes editing; the switch row and the cards of the MCP server editor.
 */
@file:JvmName("McpServiceSettingsParts")

package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import unnamed.ChangeHandler

/** The page: its description over [content] (its sections), scrolling. */
@Composable
fun McpServiceSettingsScaffold(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.mcp_service_description), style = MaterialTheme.typography.bodyMedium)
        content()
    }
}

@Composable
fun Divider() = HorizontalDivider()

/** A tap outside the fields finishes editing (the open field closes, the focus leaves it). */
fun tapToFinish(modifier: Modifier, form: ChangeHandler): Modifier =
    modifier.pointerInput(Unit) { detectTapGestures { form.onAction() } }

/** A labelled switch row. */
@Composable
fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, onCheckedChange, Modifier.testTag("switch:$title"), enabled = enabled)
    }
}

/** One card of the MCP server editor (McpContents.McpScreenContent and McpScreenContentAlt each draw one). */
@Composable
fun McpFormCard(content: Function3<Any?, Any?, Any?, Any?>) {
    Card(Modifier.fillMaxWidth()) { Column { content(this, currentComposer, 0) } }
}
