/*
 * Declares an abstract typeface factory that subclasses fill in, with fallback creation refused
 * unless it is overridden. Its companion holds standalone static helpers with no shared state:
 * copying value parameters onto a new owner, finding a view's lifecycle owner up the tree, reading
 * a per-line text metric, searching supertypes for a class member scope, skipping empty segments,
 * and yielding a coroutine through its dispatcher or the current event loop. Two composables
 * follow: a preference text field with an edit/confirm icon, and a fixed-height action button.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.elsalix.zafiro.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

abstract class TypefaceCompatBase {
    private val sCache = ConcurrentHashMap<Any, Any>()

    abstract fun createFromFontInfo(
        context: Context,
        fontsInfo: Array<out FontInfoEntry>,
        cancellationSignal: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<*>,
        style: Int
    ): Typeface? {
        // The base always throws, so only subclasses that override this can build a typeface from
        // a fallback list.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromResourcesFamilyXml(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String
    ): Typeface?

    companion object {
        // Builds one new ValueParameter per old one, pairing them by position with the new types.
        // Each copy keeps the index, annotations, name, default-value flag, crossinline and
        // noinline flags and source, but takes newType and newOwner, with null in the second
        // argument.
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<ResolvedType>,
            newValueParameters: List<ValueParameter>,
            newOwner: CallableOwner
        ): ArrayList<ValueParameter> {
            // The assert only runs when JVM assertions are enabled. Otherwise zip truncates to the
            // shorter list, so 3 types and 2 parameters give 2 copies.
            assert(newValueParameterTypes.size == newValueParameters.size)
            val pairs = newValueParameterTypes.zip(newValueParameters)
            val result = ArrayList<ValueParameter>(pairs.size)
            for ((newType, valueParameterDescriptor) in pairs) {
                result.add(
                    ValueParameter(
                        newOwner,
                        null,
                        valueParameterDescriptor.index,
                        valueParameterDescriptor.annotations,
                        valueParameterDescriptor.name,
                        newType,
                        valueParameterDescriptor.declaresDefaultValue(),
                        valueParameterDescriptor.isCrossinline,
                        valueParameterDescriptor.isNoinline,
                        if (valueParameterDescriptor.varargElementType != null) {
                            // A vararg element type is not copied: it is recomputed from newType
                            // through the owner's built-in array types, so it matches the new
                            // array type.
                            DescriptorHelpers.builtInsOf(newOwner).arrays().elementTypeOf(newType)
                        } else {
                            null
                        },
                        valueParameterDescriptor.source
                    )
                )
            }
            return result
        }

        @JvmField
        var sharedCache: CachedValue? = null

        // Starts at the view itself and walks up through the parents. It returns the first
        // view_tree_lifecycle_owner tag that is a TreeLifecycleOwner and skips tags of other
        // types. It returns null once a parent is absent or is not a View.
        @JvmStatic
        fun findLifecycleOwner(view: View): TreeLifecycleOwner? {
            var current: View? = view
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_lifecycle_owner) as? TreeLifecycleOwner
                if (owner != null) {
                    return owner
                }
                current = ViewTreeParents.parentOf(current) as? View
            }
            return null
        }

        /**
         * Returns the metric of the line that contains [offset], or 0 when the offset lies
         * outside the laid out text.
         */
        @JvmStatic
        fun lineMetricAtOffset(layout: TextLayoutInfo, offset: Int): Float {
            // A negative offset or empty text falls through to 0.
            if (offset >= 0) {
                val input = layout.input
                val paragraphs = layout.paragraphs
                if (input.styledText.text.length != 0) {
                    val line = Math.min(
                        paragraphs.lineForOffset(offset),
                        Math.min(paragraphs.lineCount - 1, paragraphs.lineLimit - 1)
                    )
                    if (offset <= paragraphs.lineEnd(line, false)) {
                        paragraphs.checkLineIndex(line)
                        val infos = paragraphs.paragraphInfos
                        val entry = infos[ParagraphSearch.findByLineIndex(line, infos)]
                        val paragraph = entry.paragraph
                        val localLine = line - entry.startLine
                        return paragraph.layout.lineMetric(localLine)
                    }
                }
            }
            return 0.0f
        }

        /**
         * Walks up the supertypes (skipping the root type) to the nearest class or enum class
         * whose member scope is a [ClassMemberScope].
         */
        @JvmStatic
        fun findSuperClassScope(classEntity: ClassEntity): ClassMemberScope? {
            // Only the first supertype whose declaration is a class or enum class is used;
            // interfaces and the root type are passed over.
            var superClass: ClassEntity? = null
            for (supertype in classEntity.defaultType().typeConstructor().supertypes()) {
                if (TypeChecks.isAnyType(supertype)) {
                    continue
                }
                val declaration = supertype.typeConstructor().declaration()
                if (DescriptorHelpers.hasKind(declaration, ClassKind.CLASS) ||
                    DescriptorHelpers.hasKind(declaration, ClassKind.ENUM_CLASS)
                ) {
                    superClass = declaration as ClassEntity
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            // If that superclass's scope is not a ClassMemberScope, the search continues from that
            // superclass. It ends with null once no class supertype remains.
            return superClass.memberScope() as? ClassMemberScope ?: findSuperClassScope(superClass)
        }

        /**
         * Advances past empty segments until the next one is a break; returns the index reached.
         */
        @JvmStatic
        fun skipEmptySegments(start: Int, segments: List<ContentSegment>): Int {
            // Stops at the last index, at a non-empty or break segment, or just before a break.
            // For [empty, empty, break] starting at 0, it advances to 1, sees a break next and
            // returns 1.
            var index = start
            while (index < segments.size - 1 && segments[index].entries.isEmpty() && !segments[index].isBreak) {
                if (segments[index + 1].isBreak) {
                    break
                }
                index++
            }
            return index
        }

        // Returns COROUTINE_SUSPENDED when the continuation was handed to the dispatcher or the
        // unconfined queue. Returns Unit when it resumed inline or there was nothing to yield to.
        @JvmStatic
        fun yieldNow(continuation: ContinuationImpl): Any {
            val context = continuation.j()
            kotlinx.coroutines.a.g(context)
            // Without an intercepted continuation there is no dispatcher, so the call returns Unit
            // at once.
            val intercepted = ContinuationHelpers.intercepted(continuation) as? InterceptedContinuation
            val unit = UnitValue.INSTANCE
            val result: Any
            if (intercepted != null) {
                val dispatcher = intercepted.dispatcher
                // If the dispatcher wants dispatch, the continuation is queued to resume with Unit
                // and the caller suspends.
                if (Closeables.isDispatchNeededSafely(dispatcher, context)) {
                    intercepted.state = unit
                    intercepted.resumeMode = 1
                    dispatcher.dispatch(context, intercepted)
                    result = COROUTINE_SUSPENDED
                } else {
                    // The marker records whether the dispatcher ran the task unconfined
                    val marker = YieldMarker(YieldMarker.KEY)
                    val yieldContext = context.plus(marker)
                    intercepted.state = unit
                    intercepted.resumeMode = 1
                    dispatcher.dispatch(yieldContext, intercepted)
                    // Only when the unconfined path was taken does the current event loop run
                    // queued work; otherwise the task was queued and the caller suspends.
                    if (marker.dispatcherWasUnconfined) {
                        val eventLoop = EventLoops.current()
                        val queue = eventLoop.unconfinedQueue
                        // An absent or empty unconfined queue leaves nothing to yield to, so the
                        // call returns Unit without suspending.
                        if (queue?.isEmpty() ?: true) {
                            result = unit
                        } else if (eventLoop.useCount >= 4294967296L) {
                            intercepted.state = unit
                            intercepted.resumeMode = 1
                            eventLoop.dispatchUnconfined(intercepted)
                            result = COROUTINE_SUSPENDED
                        } else {
                            // The use count is raised while the continuation runs inline. The loop
                            // then drains unconfined events until processUnconfinedEvent returns
                            // false.
                            eventLoop.incrementUseCount(true)
                            try {
                                intercepted.run()
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (e: Throwable) {
                                // A failure goes to handleFatalException. The use count is lowered
                                // whether the handler returns, in which case the decrement below
                                // applies, or throws, in which case it is lowered here before
                                // rethrowing.
                                try {
                                    intercepted.handleFatalException(e)
                                } catch (e1: Throwable) {
                                    eventLoop.decrementUseCount(true)
                                    throw e1
                                }
                            }
                            eventLoop.decrementUseCount(true)
                            result = unit
                        }
                    } else {
                        result = COROUTINE_SUSPENDED
                    }
                }
            } else {
                result = unit
            }
            // Any result other than suspension becomes Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return unit
        }
    }
}

/**
 * Renders a themed text field whose trailing content is an icon button that calls onEdit.
 * isEditing switches the icon, its content description and the transformation passed as
 * trailingIcon.
 */
@Composable
fun PreferenceField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isEditing: Boolean,
    onEdit: () -> Unit,
    summary: String,
    placeholder: String,
    modifier: UiModifier,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean
) {
    // Used only as the icon's content description: placeholder while editing, summary otherwise.
    val displayValue = if (isEditing) placeholder else summary

    // While not editing, the field is given a MaskingTransformation; while editing, it is given
    // Transformations.NONE.
    val displayIcon: TextTransformation = if (isEditing) Transformations.NONE else MaskingTransformation()

    themedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = label,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        trailingIcon = displayIcon,
        secondaryText = {
            IconButton(onClick = onEdit, enabled = enabled) {
                // The icon shows Check while editing and Edit otherwise. onEdit fires in both
                // states, so the caller decides whether a click starts or ends editing.
                Icon(
                    imageVector = if (isEditing) Icons.Filled.Check else Icons.Filled.Edit,
                    contentDescription = displayValue
                )
            }
        }
    )
}


/**
 * A themed button with a fixed height of 40.
 */
@Composable
fun ButtonRowScope.ActionButton(
    isPrimary: Boolean,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean
) {
    ThemedButton(
        onClick = onClick,
        modifier = SizeModifiers.height(UiModifierRoot.EMPTY, 40.0f),
        enabled = enabled
    ) {
        // Both kinds use 14sp text; primary buttons differ only by Medium weight against Normal.
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = if (isPrimary) FontWeight.Medium else FontWeight.Normal
            )
        )
    }
}
