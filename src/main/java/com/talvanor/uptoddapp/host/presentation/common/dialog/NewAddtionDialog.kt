/*
 * Shows a full-height bottom sheet for one entry of a daily item list, chosen by position, with
 * its image, title, description and a confirm button. The caller passes the list and index; the
 * sheet reads ls[index] once per composition and hands that same object back through onConfirm.
 * Swiping the sheet away or tapping outside it calls onDismiss instead. Whether the sheet stays in
 * composition after either callback is up to the caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.dailycheck.TodaysItem
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewAdditionDialog(
    index : Int,
    ls : List<TodaysItem>,
    onDismiss: () -> Unit,
    onConfirm : (TodaysItem) ->Unit
) {
    // skipPartiallyExpanded set to true makes the sheet open straight to full expansion instead of
    // first stopping at a half-height state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The empty dragHandle lambda replaces the default grab bar, so nothing is drawn above the
    // content by the sheet itself.
    ModalBottomSheet(
        onDismissRequest = { onDismiss()},
        sheetState = state,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // Placed outside the LazyColumn, so this line stays fixed at the top while the content
        // below scrolls.
        horizontalLine(16, 16, 0, 0)
            // All content is one item, so the list only adds scrolling when the content is taller
            // than the sheet; nothing is recycled.
            LazyColumn {

            item {
                // The index must lie in 0 until ls.size, or this lookup throws
                // IndexOutOfBoundsException during composition; with three items, index 3 crashes.
                var  item = ls[index]
                Column(
                    modifier = Modifier.background(
                        Color.White, shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp
                        )
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fixed 53 by 63 dp box with FillBounds stretches the image to that
                        // size whatever its aspect ratio.
                        ImageView(
                            modifier = Modifier
                                .width(53.dp)
                                .height(63.dp),
                            item.image,
                            ContentScale.FillBounds,
                            contentDescription = "image description"
                        )

                        // With the row arranged from the start, the title sits right after the
                        // image; TextAlign.Center only centers lines within the title's own width.
                        Text(
                            text = item.title, style = TextStyle(
                                color = colorEnisten,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                                textAlign = TextAlign.Center
                            )
                        )


                    }

                    // A single append with no styles yields plain text, so this shows the
                    // description unchanged, centered by both the column and its alignment.
                    Text(
                        text = buildAnnotatedString {
                            append(item.description)
                        }, style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp)
                    )
                        // The click hands back the item read above, so confirm reports ls[index]
                        // as of the latest composition. Enabled is left at its default, so the
                        // button stays clickable, and its disabled colors match the enabled ones.
                        Button(
                            onClick = { onConfirm(item) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 72.dp, top = 18.dp, end = 72.dp, bottom = 25.dp),
                            colors = ButtonColors(
                                containerColor = blueButtonColor,
                                contentColor = Color.White,
                                disabledContainerColor = blueButtonColor,
                                disabledContentColor = Color.White
                            ),
                            content = ComposableSingletonsNewAddtionDialogKt.lambda2
                        )

                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun `_NewAdditionDialog`() {
    TalvaNorTheme {

    }
}
