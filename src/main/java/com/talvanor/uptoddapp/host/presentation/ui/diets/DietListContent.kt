/*
 * Builds a diet timeline inside a lazy list, with one row for each entry in data.data.data and
 * then a single closing heading item. Because DietListContent is a function of LazyListScope,
 * invoking it adds those items to the list. Each row pairs a marker column with a text column. The
 * text column's measured height goes through DietSizeChangedListener into per-item state, and that
 * state caps the height of the row's vertical divider. The last entry shows an icon where the
 * other rows show a dot and a divider.
 */
package com.talvanor.uptoddapp.host.presentation.ui.diets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.diets.DietResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorBrightGreen
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Implementing Function1 lets an instance stand in for a LazyListScope block, and density is kept
 * for the size listener.
 */
internal class DietListContent(
    private val data: DietResponse,
    private val density: Density
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Adds one item per element of the nested list, and each item reads its own entry by
        // index; an empty list adds only the trailing heading.
        listScope.items(data.data.data.size) { index ->

            val diet = data.data.data[index]

            // Measured height of the item's text column; caps the timeline divider.
            val mutableListItemHeight = remember {
                // The state is remembered per item and holds a dp value that
                // DietSizeChangedListener overwrites after the text column is measured.
                mutableStateOf(0.dp)
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The final entry closes the timeline with a tinted icon shifted 10dp left,
                    // and it draws no divider below it.
                    if (index == data.data.data.lastIndex) {
                        Icon(
                            painter = painterResource(id = R.drawable.new_releases),
                            "New Releases",
                            modifier = Modifier.offset(x = (-10).dp),
                            tint = colorBrightGreen,
                        )
                    } else {
                        // A 12dp green dot marks each entry that is not the last.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(colorBrightGreen)
                        )

                        // The divider is at least 100dp tall and at most the measured text height,
                        // so a text column measured at 180dp lets the line span up to 180dp.
                        VerticalDivider(
                            modifier = Modifier
                                .heightIn(
                                    min = 100.dp,
                                    max = mutableListItemHeight.value
                                ),

                            thickness = 1.dp,
                            color = colorBrightGreen
                        )
                    }
                }
                // This gap is added only when the row shows the dot and divider column, not on the
                // row with the icon.
                if (index != data.data.data.lastIndex) {
                    Spacer(modifier = Modifier.padding(start = 11.dp))
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .onSizeChanged(
                            remember(density) {
                                // Because remember is keyed on density, the listener is rebuilt
                                // only when density changes; it writes into the same state that
                                // the divider reads.
                                DietSizeChangedListener(
                                    density = density,
                                    mutableListItemHeight
                                )
                            }
                        ),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    Text(
                        text = diet.time,
                        style = TextStyle(
                            color = blackColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 24.sp,
                        )
                    )
                    // The entry's name is the title of a dropdown, and expanding it shows
                    // DietDropDownContent for this diet.
                    DropDownComposeScreen(
                        title = diet.name,
                        content = {
                            DietDropDownContent(diet = diet)
                        }
                    )

                }
            }
        }

        // Added after all diet rows, this heading is always the list's last item, even when there
        // are no diets.
        listScope.item {
            Text(
                "Tomorrows Diet",
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
