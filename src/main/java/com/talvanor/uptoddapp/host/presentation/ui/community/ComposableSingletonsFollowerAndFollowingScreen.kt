/*
 * Supplies fixed composable lambdas for the follower and following screen: several lazy-list item
 * bodies that each draw UserDetails with a bare Modifier and 0L followed by a HorizontalDivider,
 * one item body that draws a back-arrow icon, and empty content blocks for item, row and plain
 * composable slots. The lambdas share no state and read nothing from outside. Each val is
 * therefore created once, when the object is first touched, and the same instance is handed back
 * on every later access.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$FollowerAndFollowingScreenKt` {

    /**
     * The lambda1 parameter here represents the content for a LazyColumn item.
     */
    @Suppress("unused")
    internal val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    /**
     * The Int index is ignored here, as in every item body in this object, so each index gets the
     * same arrow. The empty clickable block still makes the icon accept taps without running any
     * action.
     */
    @Suppress("unused")
    internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.clickable { }
        )
    }

    /**
     * This has the same body as lambda-1, lambda-4, lambda-5 and lambda-9 through lambda-12. Each
     * val is its own instance, so swapping one for another changes object identity but not what is
     * drawn.
     */
    @Suppress("unused")
    internal val `lambda-3`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-4`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-5`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-7`: @Composable RowScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-8`: @Composable LazyItemScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-9`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-10`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-11`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-12`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        UserDetails(Modifier, 0L)
        HorizontalDivider()
    }

    @Suppress("unused")
    internal val `lambda-13`: @Composable LazyItemScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-14`: @Composable LazyItemScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-15`: @Composable LazyItemScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-16`: @Composable RowScope.() -> Unit = {}

    @Suppress("unused")
    internal val `lambda-17`: @Composable () -> Unit = {}
}
