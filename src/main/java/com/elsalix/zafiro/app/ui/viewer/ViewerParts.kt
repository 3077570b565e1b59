@file:JvmName("ViewerParts")

package com.elsalix.zafiro.app.ui.viewer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged

/*
 * Kotlin helpers for the viewer's compiled-form Java composables (ViewerPageContentKt): the Compose calls over
 * value classes (Dp, Color, Offset) and the composable bodies its lambdas stand for.
 */

/** Full-size page in the theme's background colour. */
@Composable
fun pageBackground(): Modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)

@Composable
fun viewerPager(state: PagerState, modifier: Modifier, userScrollEnabled: Boolean, content: @Composable PagerScope.(Int) -> Unit) =
    HorizontalPager(state, modifier, userScrollEnabled = userScrollEnabled, pageContent = content)

@Composable
fun loadingSpinner() =
    CircularProgressIndicator(Modifier.size(36.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 3.dp)

fun padded(modifier: Modifier, all: Float): Modifier = modifier.fillMaxSize().padding(all.dp)

@Composable
fun spacer(height: Float) = Spacer(Modifier.height(height.dp))

@Composable
fun brokenImageIcon() = Icon(Icons.Outlined.BrokenImage, "Broken Image Icon", Modifier.size(56.dp),
    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))

/** The unavailable state's lines by [kind]: 0 the title, 1 the description, 2 the file name. */
@Composable
fun viewerText(text: String, kind: Int) {
    val colors = MaterialTheme.colorScheme
    val type = MaterialTheme.typography
    when (kind) {
        0 -> Text(text, color = colors.onSurface, style = type.titleMedium)
        1 -> Text(text, color = colors.onSurfaceVariant, style = type.bodyMedium, textAlign = TextAlign.Center)
        else -> Text(text, color = colors.onSurfaceVariant.copy(alpha = 0.6f), style = type.bodySmall,
            maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The text file's page: scrolls, inset by 20 dp, selectable. */
@Composable
fun textPage(scrollState: ScrollState, text: String) =
    SelectionContainer(Modifier.fillMaxSize().verticalScroll(scrollState).padding(20.dp)) {
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }

/** The image at [scale] moved by [pan], centred in [modifier]. */
@Composable
fun zoomedImage(modifier: Modifier, bitmap: ImageBitmap, scale: MutableFloatState, pan: MutableState<Offset>) =
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(bitmap, null, Modifier.fillMaxSize().graphicsLayer {
            scaleX = scale.floatValue
            scaleY = scale.floatValue
            translationX = pan.value.x
            translationY = pan.value.y
        })
    }

/** Tells [onZoom] whether the image is zoomed past 1x, each time that changes. */
suspend fun reportZoom(scale: MutableFloatState, onZoom: State<(Boolean) -> Unit>) =
    snapshotFlow { scale.floatValue > 1f }.distinctUntilChanged().collect { onZoom.value(it) }

/** One page of the image pager: the image at that page; a tap outside toggles the controls. */
class ImagePageContent(
    private val paths: List<*>,
    private val pagerState: PagerState,
    private val showControls: MutableState<Boolean>,
    private val isZoomed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") tag: Int,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        ViewerPageContentKt.ViewerLoadingContent(paths[page] as String, Modifier, { zoomed: Boolean -> isZoomed.value = zoomed },
            { showControls.value = !showControls.value }, composer, 0, 0)
    }
}

/** The pan of a zoomed image, starting at zero. */
fun zeroOffsetState(): MutableState<Offset> = mutableStateOf(Offset.Zero)
