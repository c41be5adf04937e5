/*
 * Holds shared composable lambdas for the community screen. They cover list slots that draw
 * GetItemShimmerCommunity or a sample GetItemCommunity card, a 100 dp spacer, and a dark
 * CommunityScreen with no view model. Each is one val, so every use shares the same lambda
 * instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity

import kotlin.random.Random

object `ComposableSingletons$CommunityScreenKt` {

    /**
     * This slot and lambda-3 ignore the index and always pass false, unlike lambdas 4 to 6.
     */
    internal val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        GetItemShimmerCommunity(shouldApplyGradient = false)
    }

    /**
     * On each run, canDelete and isSaved are drawn again from Random, so the sample card's delete
     * and saved states can differ between recompositions. Both callbacks are empty, so its actions
     * do nothing.
     */
    internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = {
        val canDelete = Random.nextBoolean()
        GetItemCommunity(
            post = PostResponseItem(
                abuse = false,
                category = "",
                categoryId = "",
                createdAt = "",
                description = "",
                id = 0,
                language = "",
                status = "",
                statusMessage = "",
                thumbnail = "",
                title = "",
                updatedAt = "",
                withdrawalReason = "",
                isSaved = Random.nextBoolean()
            ),
            canDelete,
            {

            },
            {

            }
        )
    }

    internal val `lambda-3`: @Composable LazyItemScope.(Int) -> Unit = {
        GetItemShimmerCommunity(shouldApplyGradient = false)
    }

    /**
     * The gradient is off only for indices divisible by 3. For example, indices 0, 3 and 6 pass
     * false, while 1, 2, 4 and 5 pass true.
     */
    internal val `lambda-4`: @Composable LazyItemScope.(Int) -> Unit = { index ->
        GetItemShimmerCommunity(shouldApplyGradient = index.rem(3) != 0)
    }

    internal val `lambda-5`: @Composable LazyItemScope.(Int) -> Unit = { index ->
        GetItemShimmerCommunity(shouldApplyGradient = index.rem(3) != 0)
    }

    internal val `lambda-6`: @Composable LazyItemScope.(Int) -> Unit = { index ->
        GetItemShimmerCommunity(shouldApplyGradient = index.rem(3) != 0)
    }

    internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    /**
     * Passes viewModel as null, so CommunityScreen must draw without one.
     */
    internal val `lambda-8`: @Composable () -> Unit = {
        CommunityScreen(
            viewModel = null,
            dark = true,
        )
    }
}
