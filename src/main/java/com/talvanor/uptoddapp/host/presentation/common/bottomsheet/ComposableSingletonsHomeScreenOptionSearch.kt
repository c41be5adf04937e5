/*
 * Holds three composable lambdas, each built once when the object is initialized and kept in an
 * internal mutable field: a Material 3 bottom-sheet drag handle, a 24 dp black close icon loaded
 * from a drawable resource, and a call to HomeScreenOptionSearch with fixed arguments. None of the
 * lambdas takes parameters or captures outside values, so a single instance can serve every place
 * that uses it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R

object ComposableSingletonsHomeScreenOptionSearchKt {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1237796203,
        false,
        @Composable {
            BottomSheetDefaults.DragHandle()
        }
    ) as @Composable () -> Unit
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(
        416977364,
        false,
        @Composable {
            // The black tint replaces the drawable's own colors. Accessibility services read the
            // content description aloud for this icon.
            Icon(
                painterResource(R.drawable.ic_tts_close),
                modifier = Modifier
                    .size(24
                        .dp
                    ),
                contentDescription = "Close icon",
                tint = Color.Black
            )
        }
    ) as @Composable () -> Unit
    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(
        -1935575668,
        false,
        @Composable {
            // The call passes an empty string, an empty list and no-op callbacks. The sheet
            // therefore renders with nothing to search, and every search, edit, dismiss or confirm
            // action does nothing.
            HomeScreenOptionSearch(
                true,
                "",
                listOf(),
                onSearch = {},
                onValueChange = {},
                onDismiss = {},
                onConfirm = {}
            )
        }
    ) as @Composable () -> Unit
}
