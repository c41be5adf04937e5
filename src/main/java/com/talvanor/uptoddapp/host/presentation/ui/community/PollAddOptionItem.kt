/*
 * Draws a rounded, outlined "Add option" button meant to sit as one item of a lazy list in the
 * poll-creation UI. The class only holds a string list state and an integer state handed in by its
 * caller. Each tap builds an AddOptionAction from those same two state objects and invokes it at
 * once, so whatever that action changes is seen by the code that owns the state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

class PollAddOptionItem(
    private val itemButton: SnapshotStateList<String>,
    private val optionSize: MutableIntState
) {
    @Composable
    fun LazyItemScope.Content() {
        // Modifier order matters here: the first padding lies outside the border as a 16 dp side
        // margin, while the last padding of 10 dp by 8 dp lies inside it, so the outline hugs the
        // icon and label.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .border(
                    width = 1.dp, color = blueButtonColor, shape = RoundedCornerShape(33.dp)
                )
                .clickable(onClick = {  AddOptionAction(itemButton, optionSize)() })
                .clip(shape = RoundedCornerShape(33.dp))
                .padding(horizontal = 10.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp
                ), verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = "Edit List",
                    modifier = Modifier.size(16.dp),
                    tint = blueButtonColor
                )
                Text(
                    text = "Add option",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = blueButtonColor,
                        textAlign = TextAlign.Right,
                    )
                )
            }
        }
    }
}
