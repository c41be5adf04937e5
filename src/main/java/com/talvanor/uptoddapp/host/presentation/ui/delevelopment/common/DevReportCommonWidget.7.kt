package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.domain.model.devreport.KITTUTORIAL
import com.talvanor.uptoddapp.host.domain.model.devreport.MUSIC
import com.talvanor.uptoddapp.host.presentation.theme.dropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Maps a development-report item to its display title and image URL. Any other type yields two
 * empty strings rather than failing, so callers must tolerate blank text and images.
 */
fun getTittleAndImage(data: Any): Pair<String, String> {
    return when (data) {
        is ACTIVITYPODCAST -> {
            Pair(data.title, data.image)
        }

        is BOOSTER -> {
            Pair(data.title, data.image)
        }

        is KITTUTORIAL -> {
            // Falls back to the category when a kit tutorial has no title.
            Pair(data.title ?: data.category, data.image)
        }

        is MUSIC -> {
            // Music items show their category as the title.
            Pair(data.category, data.image)
        }

        else -> {
            Pair("", "")
        }
    }
}


@Composable
fun Dropdown(
    title: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    showNewType: Boolean = false,
    isExpanedDefault: Boolean = false,
    titleContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The initial value is read only on first composition; later changes to isExpanedDefault do
    // not reopen or close a dropdown already shown.
    var isExpanded by remember { mutableStateOf(isExpanedDefault) }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HorizontalDivider(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            thickness = 1.dp,
            color = horizontalDropDown
        )

        Row(
            modifier = Modifier
                .clickable { isExpanded = !isExpanded }
                .background(dropDownColor)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 18.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When showNewType is set, the title string is ignored and titleContent draws the
            // header instead.
            if (showNewType) {
                titleContent()
            } else {
                Text(
                    text = title,
                    style = TextStyle(

                        color = Color(0xFF212121),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),

                        fontFamily = mediumDmSans,
                    )
                )
            }


            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (isExpanded) "Collapse" else "Expand"
            )
        }

        // Content leaves composition when collapsed, so any state it remembers internally resets
        // on each reopen.
        AnimatedVisibility(visible = isExpanded) {
            content()
        }
    }
}
