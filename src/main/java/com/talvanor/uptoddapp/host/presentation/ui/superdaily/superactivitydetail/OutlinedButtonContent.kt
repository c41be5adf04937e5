/*
 * Draws the label of the outlined call-to-action button for a day plan. While the master-class
 * request is loading, it shows a loading animation in place of the text. Both branches use
 * blueDash, so the button keeps one colour across the swap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * The caller's MutableState is read during composition, so flipping masterGetApiLoading recomposes
 * this content and switches between the loader and the label.
 */
internal class OutlinedButtonContent(
    private val dayPlan: DayPlan,
    private val masterGetApiLoading: MutableState<Boolean>,
) {
    /**
     * The RowScope parameter lets this be passed where a row-scoped content lambda is expected;
     * the body does not use it.
     */
    @Composable
    operator fun invoke(scope: RowScope) {

        if(
            masterGetApiLoading.value
        ){
            // The fixed 120 by 25 dp size keeps the animation within the button's text area.
            ButtonLoading(
                color = blueDash,
                modifier = Modifier,
                lottieModifier = Modifier.width(120.dp).height(25.dp)
            )
        }
        else {
            // A plan without ctaDetails, or with null text, renders an empty label inside the same
            // 22/8 dp padding, so the button keeps its size.
            Text(
                modifier = Modifier.padding(
                    start = 22.dp,
                    top = 8.dp,
                    end = 22.dp,
                    bottom = 8.dp
                ),
                text = dayPlan.ctaDetails?.text ?: "",
                style = TextStyle(
                    color = blueDash,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}
