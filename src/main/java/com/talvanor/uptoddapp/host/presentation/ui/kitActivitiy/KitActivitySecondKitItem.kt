/*
 * Renders the second-kit part of the kit screen from the last entry in the tutorial data's kit
 * list. When that entry has no delivery progress, checkUserInput on its description picks one of
 * two blocks. One is a status heading with the description text; the other is a separator, an
 * outlined button that opens toy selection through KitActivityToysSelectionClick, and a note under
 * it. With fewer than two kit entries, or once delivery progress exists, the column renders
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfo
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class KitActivitySecondKitItem(
    private val tutorials: KitInfomationTutorials,
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            // With a kitInfo list of size 2 this takes index 1; size 1 or 0 gives null, which
            // makes both conditions below false.
            val info: KitInfo? = if (tutorials.data.kitInfo.size > 1) {
                tutorials.data.kitInfo.last()
            } else {
                null
            }
            // A null info makes the safe-call chain compare null == true, which is false, and a
            // true result lets info be used without ?. inside the block. This block and the next
            // test the same description with opposite checkUserInput results, so at most one of
            // them renders.
            if (info?.kitDeliveryProgress?.isEmpty() == true && !checkUserInput(info.description)) {
                Text(
                    text = "2nd Kit Status",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF212121),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        lineHeight = 22.sp
                    )
                )
                // Falls back to an empty string when description is null.
                Text(
                    text = info.description ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = lightGreyColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 22.sp
                    )
                )
                Spacer(modifier = Modifier.height(40.dp))
            }

            if (info?.kitDeliveryProgress?.isEmpty() == true && checkUserInput(info.description)) {
                horizontalLine(0, 0, 0, 24)
                // A new click handler is built on each recomposition; it navigates only when
                // navController is non-null.
                OutlinedButton(
                    onClick = KitActivityToysSelectionClick(navController),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                    border = BorderStroke(1.dp, blueDash),
                    content = {
                        Text(
                            text = "Update Toys list",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
                            )
                        )
                    }
                )
                // The 40.dp bottom padding matches the Spacer height in the other block, so either
                // block ends with the same gap.
                Text(
                    text = "*Second Kit Form is be activated",
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 40.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = Color(0xFF717171),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                )
            }


        }
    }
}
