/*
 * Pieces of LiquidDialogs.java that Kotlin writes: the registration it hands the screen, its effects, and the
 * glass panel its surface animates in.
 */
@file:JvmName("LiquidDialogParts")

package com.elsalix.uikit.infra

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import kotlinx.coroutines.CoroutineScope
import unnamed.ItemStateStore

@JvmField val StandardEasing: Easing = FastOutSlowInEasing

@JvmField val EmphasizedEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

/** Hands the screen this dialog's current surface, drawn with the arguments of the latest composition. */
fun liquidDialogRegistration(
    store: ItemStateStore,
    id: Long,
    open: Boolean,
    onDismiss: () -> Unit,
    host: Modifier,
    focusable: Boolean,
    cardContent: Function2<Any?, Any?, Any?>,
    buttonRenderer: Function2<Any?, Any?, Any?>,
    primaryActions: Function3<Any?, Any?, Any?, Any?>,
    secondaryActions: Function3<Any?, Any?, Any?, Any?>,
): () -> Unit = {
    val surface: @Composable () -> Unit = {
        LiquidDialogs.LiquidDialogSurface(
            open, onDismiss, host, focusable, cardContent, buttonRenderer, primaryActions, secondaryActions,
            currentComposer, 0,
        )
    }
    store.put(id, open, composableAsFunction(surface))
}

/**
 * A composable lambda handed on as the type the other side declares. Kotlin's own cast to a function type would
 * check the lambda's arity, which a ComposableLambda reports for one shape only.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> erased(value: Any?): T = value as T

/** A composable lambda as the Function2 it compiles to, for the Java code that stores it. */
@Suppress("UNCHECKED_CAST")
fun composableAsFunction(content: @Composable () -> Unit): Function2<Any?, Any?, Any?> =
    (content as Any) as Function2<Any?, Any?, Any?>

/** The screen's recorded backdrop, or a layer of the dialog's own where the screen records none. */
@Composable
fun rememberDialogBackdrop(provided: Any?): Any = provided ?: rememberLayerBackdrop()

/**
 * The glass panel: a scrim in [scrimColor] that dismisses on tap when [dismissible], and above it the card, its
 * buttons and the two action groups on the screen's backdrop, at the animated [scale].
 */
fun liquidDialogContent(
    modifier: Modifier,
    scrimColor: Long,
    interactionSource: MutableInteractionSource,
    dismissible: Boolean,
    onDismiss: () -> Unit,
    scale: State<Float>,
    backdrop: Any,
    horizontalMargin: Float,
    isDark: Boolean,
    accentColor: Long,
    titleColor: Long,
    cardContentFn: Any,
    buttonRendererFn: Any,
    secondaryActionsFn: Any,
    primaryActionsFn: Any,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val cardContent = erased<@Composable () -> Unit>(cardContentFn)
    val buttonRenderer = erased<@Composable () -> Unit>(buttonRendererFn)
    val secondaryActions = erased<@Composable ColumnScope.() -> Unit>(secondaryActionsFn)
    val primaryActions = erased<@Composable ColumnScope.() -> Unit>(primaryActionsFn)
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            Modifier.fillMaxSize().background(Color(scrimColor.toULong()))
                .clickable(interactionSource, indication = null, enabled = dismissible, onClick = onDismiss)
        )
        val shape = RoundedCornerShape(28.dp)
        Column(
            Modifier.padding(horizontal = horizontalMargin.dp).fillMaxWidth()
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .drawBackdrop(
                    backdrop as Backdrop,
                    shape = { shape },
                    effects = {
                        blur(16.dp.toPx())
                        lens(12.dp.toPx(), 24.dp.toPx())
                    },
                    onDrawSurface = {
                        drawRect(if (isDark) Color.Black.copy(alpha = 0.3f) else Color.White.copy(alpha = 0.5f))
                        drawRect(Color(accentColor.toULong()))
                    },
                )
                .clickable(interactionSource, indication = null, onClick = {})
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            CompositionLocalProvider(LocalContentColor provides Color(titleColor.toULong())) {
                cardContent()
                buttonRenderer()
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    secondaryActions()
                    primaryActions()
                }
            }
        }
    }
}

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun scrimOf(colors: androidx.compose.material3.ColorScheme): Long = colors.scrim.value.toLong()

fun primaryContainerOf(colors: androidx.compose.material3.ColorScheme): Long = colors.primaryContainer.value.toLong()

fun onSurfaceOf(colors: androidx.compose.material3.ColorScheme): Long = colors.onSurface.value.toLong()
