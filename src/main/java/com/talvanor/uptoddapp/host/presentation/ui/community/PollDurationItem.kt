/*
 * Renders a "Poll duration" label followed by a full-width dropdown for choosing how long a poll
 * runs, as content of a lazy list item. The choices come from createPollDuration. The picked value
 * is written into durationSelected and the dropdown's open state into durationSelectedFocused,
 * both state objects supplied and read by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.common.compoent.ExposedDropdownMenuBox
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.constant.createPollDuration

class PollDurationItem(
    private val durationSelected: MutableState<String>,
    private val durationSelectedFocused: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = "Poll duration",
            modifier = androidx.compose.ui.Modifier.padding(
                top = 24.dp,
                start = 16.dp,
                end = 16.dp
            ),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 16.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = Color.Black
            )

        )

        Row(
            modifier = androidx.compose.ui.Modifier
                .padding(top = 8.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(17.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field text appends " days" to the stored value, so a stored "7" shows as "7
            // days"; the state itself keeps whatever string the dropdown passes to onValueChange,
            // without the suffix.
            ExposedDropdownMenuBox(
                itemList = createPollDuration,
                text = "${durationSelected.value} days",
                paddingValues = false,
                lable = "Select Day",
                modifier = androidx.compose.ui.Modifier.weight(1f),
                onValueChange = { d -> durationSelected.value = d },
                onExpandChange = { durationSelectedFocused.value = it }
            )
        }
    }
}
