/*
 * Renders a bottom-sheet style card that asks the user to pick one of up to three labelled food
 * categories, each shown as an icon tile. DietConfirmRatePopScreen owns the title, the tile row
 * and the action controls, and builds each tile with setRateUsItem. In interactive mode a tap
 * stores the tile index in local state, which swaps the close icon for a Cancel/Confirm row;
 * Confirm passes the chosen label to the caller. In display-only mode (isOnlyShow) the tile at
 * selectedIndex is highlighted, taps do nothing, and no buttons or close icon appear.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.foodAndDiets

/**
 * Two modes share one layout. When isOnlyShow is true, selectedIndex alone decides the highlight.
 * When it is false, selectedIndex is ignored and the user's tap decides it. Choosing Confirm calls
 * selection with list[index], and choosing Cancel or the close icon calls onDismiss. The caller
 * must supply foodAndDiets entries for every index shown, from 0 up to 2.
 */
@Composable
fun DietConfirmRatePopScreen(
    modifier: Modifier = Modifier,
    selection: (String?) -> Unit,
    onDismiss: () -> Unit,
    isOnlyShow: Boolean,
    text: String,
    selectedIndex: Int,
    list: List<String>
) {
    // Index of the tapped tile, kept in remembered state so it survives recomposition. It starts
    // null, each tile tap replaces it, and no path here sets it back to null. It drives the
    // interactive highlight, the choice between the action row and the close icon, and the value
    // Confirm reports.
    var isItemPopSelected: Int? by remember { mutableStateOf(null) }
        // Only the top corners are rounded, so the card is meant to sit against the bottom edge of
        // its container. The shadow offsets are negative so the shadow falls up and to the left.
        Card(
        modifier = modifier
            .elevatedShadow(
                offsetX = (-4).dp,
                offsetY = (-4).dp,
                blurRadius = 8.dp,
                color = Color.Black.copy(0.12f),
            ),
        shape = RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp),
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.Black,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 100.dp,
            focusedElevation = 100.dp // Keeps it the same on focus
        )
    ) {
        // The Box lets the close icon overlay the column's top-right corner instead of taking a
        // row of its own.
        Box(contentAlignment = Alignment.TopStart) {
            // animateContentSize smooths the height change when the first tap swaps the 24.dp
            // spacer for the taller divider-and-buttons block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .animateContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                )
                // Every tile gets weight 1f, so the shown tiles split the width equally after the
                // 16.dp gaps.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the first three labels are shown; extra entries are ignored, and a
                    // shorter list just shows fewer tiles. The same index picks the icon from
                    // foodAndDiets. If selectedIndex lies outside 0..2 in display-only mode, no
                    // tile is highlighted.
                    list.take(3).forEachIndexed { index, item ->
                        setRateUsItem(
                            text = item,
                            icon = foodAndDiets[index],
                            isSelected = if (isOnlyShow) index == selectedIndex else isItemPopSelected == index,
                            modifier = Modifier.weight(1f),
                            onClick = { if (!isOnlyShow) isItemPopSelected = index }
                        )
                    }
                }
                // The action row exists only in interactive mode after a tap. Otherwise, including
                // every display-only render, a fixed spacer keeps the bottom margin.
                if (isItemPopSelected != null&& !isOnlyShow) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A divider separates the tiles from the buttons.
                        horizontalLine(16,16,0,16)
                        Row(
                            modifier= Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Cancel hands control to the caller through onDismiss and leaves the
                            // local selection as it is.
                            OutlinedButton(
                                onClick = onDismiss,
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White
                                ),
                                contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                                content = {
                                    Text(
                                        text = "Cancel",
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = regularDmSans,
                                            fontWeight = FontWeight(400),
                                            color = Color.Black,
                                            textAlign = TextAlign.Center,
                                        )
                                    )
                                }
                            )
                            // This row is composed only while isItemPopSelected is non-null, so
                            // the !! has a value when tapped. The index came from the take(3)
                            // loop, so it is within list's bounds. For example, tapping the third
                            // tile of ["Fruits", "Vegetables", "Grains"] sets index 2, and Confirm
                            // calls selection("Grains").
                            OutlinedButton(
                                onClick = {
                                    selection(list[isItemPopSelected!!])
                                },
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = blueButtonColor
                                ),
                                border = BorderStroke(1.dp,blueButtonColor),
                                contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                                content = {
                                    Text(
                                        text = "Confirm",
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = regularDmSans,
                                            fontWeight = FontWeight(400),
                                            color = Color.White,
                                            textAlign = TextAlign.Center,
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
                else{
                    // Spacer shown whenever the action row is absent.
                    Spacer(Modifier.height(24.dp))
                }
            }
            // The close icon shows only before any tap in interactive mode. After a tap, Cancel
            // takes over dismissal. Display-only mode offers no dismiss control here.
            if (isItemPopSelected==null&& !isOnlyShow) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    content = { Icon(painter = painterResource(R.drawable.closeicon), contentDescription = "", modifier = Modifier.size(14.dp)) }
                )
            }
        }
    }
}

/**
 * One selectable tile with an icon above a label. Selected tiles get a dark blue fill, white text
 * and a zero-width border. Unselected tiles are white with a 1.dp black border and black text.
 * Both shapes use the same 10.dp corners so fill and outline line up.
 */
@Composable
private fun setRateUsItem(
    text: String,
    icon: Int,
    isSelected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the whole tile, padding included, reacts to taps.
    Column(
        modifier = modifier
            .background(
                if (isSelected) darkBlueColor else Color.White,
                RoundedCornerShape(10.dp)
            )
            .border((if (isSelected) 0 else 1).dp, Color.Black, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // icon is a drawable resource id, resolved through painterResource.
        Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(32.dp))
        Text(
            text = text,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = regularDmSans,
                fontWeight = FontWeight(400),
                color = if (isSelected) Color.White else Color.Black,
                textAlign = TextAlign.Right,
            )
        )
    }
}

/**
 * Preview in interactive mode with three categories. selectedIndex = 1 has no visible effect here
 * because isOnlyShow is false, so the preview opens with nothing selected and shows the close
 * icon.
 */
@Preview
@Composable
private fun _dietCofirmaScreen() {
    TalvaNorTheme {
        DietConfirmRatePopScreen(modifier = Modifier.padding(16.dp), selection = {}, text = "Which food category does \n    this food fall under?", onDismiss = {}, selectedIndex = 1, list = listOf("Fruits", "Vegetables", "Grains"), isOnlyShow = false)
    }
}
