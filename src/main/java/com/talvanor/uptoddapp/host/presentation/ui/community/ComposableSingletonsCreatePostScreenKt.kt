/*
 * Holds fixed pieces of composable content as read-only fields of one object, so each lambda is
 * built once and the same instance can be reused wherever it is passed. The fields share no state
 * and can be read in any order. Four row-scoped fields draw upper-case text labels in one shared
 * style, one draws a red cancel icon, and one renders CreatePostScreen with no real arguments. The
 * two lazy-item fields emit nothing at all.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object ComposableSingletonsCreatePostScreenKt {

    /**
     * Empty content for a lazy list item: it takes the item's place in the list but draws nothing.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    }

    /**
     * FontWeight(500) is the medium weight, matching the mediumDmSans family. The same style is
     * repeated in each label field through lambda-6, so a change to one label's look must be
     * copied to the others.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            "PHOTO",
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            "CAMERA",
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            "VIDEO",
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            "POLL",
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    /**
     * It has no RowScope receiver, so it fits any plain composable slot. The text "cancel" is the
     * content description that accessibility services read.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_cancel),
            "cancel",
            tint = Color.Red
        )
    }

    // Screen shown with no arguments, as used for a preview.
    internal val `lambda-8`: @Composable () -> Unit = {
        CreatePostScreen(null, "null")
    }
}
