/*
 * Shows a full-screen modal dialog for swiping through a list of images, with a close button at
 * the top right and a row of dots at the bottom marking the current page. One pager state, created
 * inside the dialog content, drives both the visible image and the dot colours, so swiping
 * recomposes the dot row. A tap outside, the back button and the close button all call onDismiss.
 * The caller owns showDialog and must set it to false there, because this composable never hides
 * itself.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.dotUnSelectedColor

/**
 * Each entry of pages is passed to ImageView as the image for one pager page. An empty list gives
 * a pager with no pages and no dots.
 */
@Composable
fun KitToysDownloadDialog(showDialog: Boolean, pages:  List<Int>, onDismiss: () -> Unit) {
    // When showDialog is false nothing is composed and the pager state is discarded, so reopening
    // the dialog starts again at page 0.
    if (showDialog) {
            Dialog(
                onDismissRequest = { onDismiss() },
                properties = DialogProperties(
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                )
            ) {
                // The parent of the dialog's content view gives access to its window. If that
                // parent is not a DialogWindowProvider, the as? cast yields null and the gravity
                // is left unchanged.
                val view = LocalView.current
                val dialogWindowProvider = view.parent as? DialogWindowProvider
                dialogWindowProvider?.window?.setGravity(Gravity.CENTER)
                // The pager reads pageCount through this lambda, so it uses pages.size at the time
                // of reading. For example, three images give pages 0 to 2.
                val pagerState = rememberPagerState(pageCount = {
                    pages.size
                })

                // The Box stacks the close button and the dot row on top of the pager.
                Box(modifier = Modifier.fillMaxSize()) {

                    HorizontalPager(
                        state = pagerState
                    ) {
                        // The index it always comes from the pager, so pages[it] stays in range
                        // while the page count matches pages.size. FillBounds stretches each image
                        // to its bounds without keeping the aspect ratio.
                        ImageView(
                            modifier = Modifier
                                .padding(4.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp)),
                            image = pages[it],
                            contentDescription = "PAGE_1",
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    FloatingActionButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .padding(top= 8.dp, end = 8.dp)
                            .size(30.dp)
                            .align(Alignment.TopEnd),
                        shape = CircleShape,
                        containerColor = Color.White
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close Dialog",
                            tint = colorRed
                        )
                    }

                    // The 56dp bottom padding lifts the dots above the bottom edge of the dialog.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(top= 16.dp, bottom = 56.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot whose index equals currentPage is red and the rest use the
                        // unselected colour. For example, on page 1 of 3 the middle dot is red.
                        repeat(pages.size) { iteration ->
                            val color = if (pagerState.currentPage == iteration) colorRed else dotUnSelectedColor
                            Box(
                                modifier = Modifier
                                    .padding(1.dp)
                                    .size(15.dp)
                                    .align(Alignment.CenterVertically)
                                    .clip(CircleShape)
                                    .background(color)
                            )
                            // A 10dp gap follows every dot, the last included, and that trailing
                            // gap is counted in the centred group.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
    }
}
