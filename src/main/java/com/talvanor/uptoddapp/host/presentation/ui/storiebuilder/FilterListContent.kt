/*
 * Builds the lazy list content: an optional first item, a fixed second item, then one
 * StoryListItem row for each entry in the filter data state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FilterListContent(private val tutorial: Toy?, private val filterDataState: State<List<Any>>, private val category: String, private val navController: NavController?) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The first item is added only when checkUserInput returns false for tutorial?.tutorial,
        // which is null when no toy is given.
        if (!checkUserInput(tutorial?.tutorial)) {
            lazyListScope.item(content = StoriesBuilderDetailListLambdas.lambda1)
        }
        lazyListScope.item(content = StoriesBuilderDetailListLambdas.lambda2)
        // The row count is the state's current size, and each row gets the state itself plus its
        // index rather than the element.
        @Suppress("UNCHECKED_CAST")
        lazyListScope.items(filterDataState.value.size, itemContent = { index -> StoryListItem(filterDataState, category, navController, tutorial)(this, index) })
    }
}
