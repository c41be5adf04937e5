/*
 * Builds the yoga detail list. YogaDetailScreenContent is a function object applied to a
 * LazyListScope. It adds, in order, a header item, a like/dislike item, one item per step and a
 * footer item. The top-level lambda renders YogaDetailScreen with neither a navigation controller
 * nor a selected yoga entry.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

val yogaDetailScreenContent: @Composable (() -> Unit) = {
    YogaDetailScreen(navController = null, selectedYoga = null)
}

class YogaDetailScreenContent(
    private val data: YogaResponseItem,
    private val yogaResponse: YogaResponseItem,
    private val likeDislike: MutableState<Int>,
    private val likeDisLikeRequest: LikeDislikedViewModel,
    private val navController: NavController
) : Function1<LazyListScope, Unit> {


    /**
     * The header comes from yogaResponse, while the like row and the steps come from data; the two
     * are passed in separately.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {

            YogaHeaderContent(yogaResponse)
        }

        lazyListScope.item {
            YogaLikeContent(data, likeDislike, likeDisLikeRequest)
        }

        // The index is ignored. An empty steps list adds no step items, but the header, like and
        // footer items still appear.
        lazyListScope.itemsIndexed(data.steps) { _, step ->

            YogaStepItem(step)
        }

        lazyListScope.item {

            YogaFooterContent(navController)
        }

    }
}
