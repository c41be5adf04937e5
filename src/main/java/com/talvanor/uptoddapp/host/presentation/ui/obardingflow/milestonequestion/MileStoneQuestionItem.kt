/*
 * Draws the header item of the milestone-question list: a title row, an instruction line and a
 * centred line with the baby's name taken from the response. When isDevFormFilled is false, the
 * title row also shows an overflow button with a dropdown holding a single Log Out entry. The
 * menu's open state lives in the caller's showMenu, so the button, the dropdown and the caller all
 * read and write the same value. Choosing Log Out calls DoLogoutViewModel and then closes the
 * menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list's item content,
 * which also gives access to item-level modifiers.
 */
@Composable
fun LazyItemScope.MileStoneQuestionItem(response: MileStoneQuestionResponse?, isDevFormFilled: Boolean,
    showMenu: MutableState<Boolean>, doLogoutViewModel: DoLogoutViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the menu button to the end edge whenever it is shown.
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all width the button leaves, so the centred text is
            // centred in that remaining width, not in the whole row.
            Text(
                text = "Milestone Questions", modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    fontFamily = BoldDmSans,
                    fontWeight = FontWeight(700),
                    color = BlackColor,
                    textAlign = TextAlign.Center,
                ),
            )
            // When this is true, no button or dropdown is composed, and the title takes the full
            // row.
            if (!isDevFormFilled) {
                // Wrapping both in one Box anchors the dropdown to the button's position.
                Box(contentAlignment = Alignment.TopStart) {
                    // Toggling means a second tap on the button closes an open menu.
                    IconButton(onClick = { showMenu.value = !showMenu.value },
                        modifier = Modifier.offset(x = 10.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "More Options",
                            tint = Color.Black,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    // Tapping outside or pressing back calls onDismissRequest, which only closes
                    // the menu.
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                        modifier = Modifier.background(Color.White),
                    ) {
                        // The logout request is issued before the menu is closed, so both happen
                        // in one click.
                        DropdownMenuItem(
                            text = { Text("Log Out") },
                            onClick = {
                                doLogoutViewModel.doLogoutInfo()
                                showMenu.value = false
                            }
                        )
                    }
                }

            }
        }
        Text(
            text = "Please answer a few questions to help us better understand your baby.",
            style = TextStyle(
                fontSize = 18.sp,
                lineHeight = 24.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = BlackColor,
            ),
            modifier = Modifier.padding(top = 10.dp)
        )
        // The name is read through a chain of safe calls on the possibly null response.
        Text(
            text = "---- " + response?.data?.babyDetails?.name + " ----",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = BlackColor,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )
    }
}
