package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemListShimmer
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showMealReportShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Lambdas are held in an object so each is created once and reused on recomposition instead of
 * being reallocated per call site.
 */
@Suppress("ktlint:standard:function-naming")
/**
 * Holder for Compose lambdas used by the EveryDayDietPlan screen.
 */
internal object ComposableSingletonsEveryDayDietPlan {
    // Empty composable lambda.
    val lambda1: @Composable () -> Unit =
        {
        }

    /**
     * Lazy-list item that renders a shimmer placeholder for the meal report card.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit =
        {
            showMealReportShimmer()
        }

    /**
     * A small title-like shimmer placeholder.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit =
        {
            Box(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(0.4f)
                    .height(20.dp)
                    .shimmer()
                    .background(color = GreyGreyColor, shape = RoundedCornerShape(12.dp)),
            )
        }

    /**
     * Shimmer placeholder rendered for each row of the item list.
     */
    val lambda4: @Composable LazyItemScope.(Int) -> Unit =
        {
            showItemListShimmer(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            )
        }

    // A small spacer item used to create layout gaps inside the lazy list.
    val lambda5: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(24.dp))
        }

    // Renders the EveryDayDietPlan content with a null first argument and true.
    val lambda6: @Composable () -> Unit =
        {
            EveryDayDietPlan(null, true)
        }
}
