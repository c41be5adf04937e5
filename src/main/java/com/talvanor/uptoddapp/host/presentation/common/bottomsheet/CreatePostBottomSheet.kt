/*
 * Shows a modal bottom sheet with two choices, asking a query or creating a post, and reports the
 * tapped choice to the caller as a string action code. The caller controls visibility through show
 * and must clear it in onDismiss. Tapping a row only calls onSelection and does not call
 * onDismiss, so the selection handler decides whether the sheet closes. Both rows come from one
 * loop that picks the icon, texts and action code by index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Returns before composing anything when show is false, so the sheet state below is remembered
 * only while visible and is created fresh each time the sheet reopens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePostBottomSheet(
    show: Boolean,
    onDismiss: () -> Unit,
    onSelection: (String) -> Unit,
) {
    if (!show) return

    // skipPartiallyExpanded = true opens the sheet straight to its full height rather than
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Swiping down, tapping the scrim or pressing back calls onDismissRequest, and the sheet stays
    // composed until the caller sets show to false; the empty dragHandle removes the default
    // handle bar.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {

        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Index 0 builds the ask-query row and index 1 the create-post row; every index other
            // than 0 falls into the create-post branch, so adding a row means changing the count
            // and each if/else below.
            repeat(2) { index ->
                val icon = if (index == 0) R.drawable.ic_ask_query else R.drawable.ic_create_post
                val title = if (index == 0) "Ask Anything" else "Create Post"
                val subtitle = if (index == 0) "Ask secretly about anything you want" else "Share your experiences, videos, photos"
                // onSelection receives only this string, so it is the sole way a caller can tell
                // the two rows apart.
                val action = if (index == 0) "ASK_QUERY" else "CREATE_POST"

                // Because the loop runs in the same order on each recomposition, each row keeps
                // its own remembered interaction source.
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null removes the ripple, so a tap gives no visual feedback; the
                // whole row, icon and text, is the touch target.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ){
                            onSelection(action)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "Comment_post",
                        modifier = Modifier.size(48.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = title,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                            )
                        )
                        Text(
                            text = subtitle,
                            style = TextStyle(
                                color = lightGreyColor,
                                fontSize = 13.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                            )
                        )

                    }
                }

            }
            // The column's padding has no bottom value, so this spacer supplies it;
            // spacedBy(24.dp) also puts a 24dp gap before the spacer, giving 48dp below the last
            // row.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
