package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsalix.uikit.control.ZafiroSliderKt

/**
 * The markdown scale page's layout: the preview text scrolling under a card at the bottom that holds the title,
 * the percent and the 0.6–1.4 slider between a small and a large letter.
 */
@Composable
internal fun MarkdownScaleLayout(
    modifier: Modifier,
    previewScale: Float,
    percent: Int,
    title: String,
    scaleValue: () -> Float,
    onScaleChange: (Float) -> Unit,
    onScaleFinished: () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp, 16.dp, 16.dp, 168.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Markdown", fontSize = 22.sp * previewScale, fontWeight = FontWeight.Bold)
            Text("The quick brown fox jumps over the lazy dog.", fontSize = 15.sp * previewScale)
            Text("• item", fontSize = 15.sp * previewScale)
        }
        val shape = RoundedCornerShape(28.dp)
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 16.dp).navigationBarsPadding()
                .clip(shape).background(MaterialTheme.colorScheme.surfaceContainerHigh, shape)
                .padding(20.dp, 16.dp),
        ) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium)
                Text("$percent%", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Black)
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("A", Modifier.padding(end = 20.dp), fontSize = 12.sp, fontWeight = FontWeight.Light)
                ZafiroSliderKt.ZafiroSliderContent(
                    scaleValue, onScaleChange, Modifier.weight(1f), true, 0.6f..1.4f, 0, 0f, null, onScaleFinished,
                    null, null, currentComposer, 0, 0, 1768,
                )
                Text("A", Modifier.padding(start = 20.dp), fontSize = 20.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}
