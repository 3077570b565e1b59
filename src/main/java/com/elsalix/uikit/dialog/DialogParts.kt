/*
 * Pieces of DialogComposables.java that Kotlin writes: the registration MaterialDialog hands the screen, the
 * Material panel its surface animates in, and the parts of ZafiroInputDialog.
 */
@file:JvmName("DialogParts")

package com.elsalix.uikit.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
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
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidDialogs
import com.elsalix.uikit.infra.composableAsFunction
import com.elsalix.uikit.textfield.TextFieldKt
import unnamed.ItemStateStore

@JvmField val EmphasizedEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

@JvmField val DeceleratingEasing: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)

@JvmField val ExitingEasing: Easing = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)

/** Hands the screen this dialog's current surface, drawn with the arguments of the latest composition. */
fun materialDialogRegistration(
    store: ItemStateStore,
    id: Long,
    visible: Boolean,
    onDismiss: () -> Unit,
    host: Modifier,
    dismissible: Boolean,
    title: Function2<Any?, Any?, Any?>?,
    description: Function2<Any?, Any?, Any?>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    actions: Function3<Any?, Any?, Any?, Any?>?,
): () -> Unit = {
    val surface: @Composable () -> Unit = {
        DialogComposables.MaterialDialogSurface(
            visible, onDismiss, host, dismissible, title, description, content, actions, currentComposer, 0,
        )
    }
    store.put(id, visible, composableAsFunction(surface))
}

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun scrimOf(colors: ColorScheme): Long = colors.scrim.value.toLong()

/**
 * The Material panel: a scrim that dismisses on tap when [dismissible], and above it a surface with [cornerRadius]
 * at the animated [scale] holding the title, the description, the content and the actions.
 */
@Suppress("UNCHECKED_CAST")
fun materialDialogContent(
    modifier: Modifier,
    scrimColor: Long,
    dismissible: Boolean,
    onDismiss: () -> Unit,
    scale: State<Float>,
    cornerRadius: Float,
    colors: ColorScheme,
    title: Any?,
    description: Any?,
    actions: Any?,
    content: Any?,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val source = remember { MutableInteractionSource() }
        Box(
            Modifier.fillMaxSize().background(Color(scrimColor.toULong()))
                .clickable(source, indication = null, enabled = dismissible, onClick = onDismiss)
        )
        Surface(
            Modifier.padding(horizontal = 24.dp).fillMaxWidth().graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            },
            shape = RoundedCornerShape(cornerRadius.dp),
            color = colors.surfaceContainerHigh,
            contentColor = colors.onSurface,
        ) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                erased<(@Composable () -> Unit)?>(title)?.invoke()
                erased<(@Composable () -> Unit)?>(description)?.invoke()
                erased<(@Composable ColumnScope.() -> Unit)?>(content)?.invoke(this)
                erased<(@Composable ColumnScope.() -> Unit)?>(actions)?.invoke(this)
            }
        }
    }
}

/**
 * The dialog in the current theme style: LiquidDialog for liquid glass, MaterialDialog otherwise. [content] sits
 * above [actions].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ZafiroDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    dismissible: Boolean,
    title: Any?,
    description: Any?,
    actions: Any?,
    content: Any?,
) {
    val none: @Composable () -> Unit = {}
    val noActions: @Composable ColumnScope.() -> Unit = {}
    if (LocalThemeStyle.current == ThemeStyle.LiquidGlass) {
        LiquidDialogs.LiquidDialog(
            visible, onDismiss, modifier, dismissible,
            erased(title ?: none), erased(description ?: none), erased(actions ?: noActions), erased(content ?: noActions),
            currentComposer, 0,
        )
    } else {
        DialogComposables.MaterialDialog(
            visible, onDismiss, modifier, dismissible, erased(title), erased(description), erased(content), erased(actions),
            currentComposer, 0,
        )
    }
}

/**
 * A composable lambda handed on as the Function type Java declares. Kotlin's own cast would check the lambda's
 * arity, which a ComposableLambda reports for one shape only.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> erased(value: Any?): T = value as T

/** The title of an input dialog, with the message under it when there is one. */
fun dialogTitle(title: String, message: String?): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        if (message != null) Text(message, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Holds the focus of an input dialog's field, which takes the focus each time the dialog shows. */
class InputHolder {
    @JvmField val focusRequester = FocusRequester()
}

/** The field of an input dialog: edits [textState], reporting each change to [onTextChange]. */
fun dialogInputField(
    holder: InputHolder,
    onTextChange: (String) -> Unit,
    placeholder: String,
    enabled: Boolean,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    textState: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    TextFieldKt.textField(
        textState.value,
        { text: String ->
            textState.value = text
            onTextChange(text)
        },
        placeholder, Modifier.focusRequester(holder.focusRequester), enabled, false, maxLines, minLines, singleLine,
        16f, null, null, currentComposer, 0, 0,
    )
}
