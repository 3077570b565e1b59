package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.elsalix.uikit.infra.component.OptionSheetItem

/**
 * The list of TextActionsSheetLambda's mode 1 (variant 11, the one a file names): each of [list] as an option; a pick
 * closes the sheet, then hands the item to [onSelect].
 */
class OptionSheetItems(
    private val list: List<*>,
    private val text: String,
    private val dismissThen: Function1<Any?, Any?>,
    private val onSelect: Function1<Any?, Any?>,
    variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(list) { item ->
        OptionSheetItem(item.toString(), { dismissThen { onSelect(item) } })
    }
}
