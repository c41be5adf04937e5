/*
 * Holds fixed composable lambdas that build the parts of the diet facts list. They cover a
 * shimmering placeholder title bar, a placeholder card of four shimmer lines, headings for Do's
 * and Don'ts with Baby and Mother recipe entries under each heading, and a closing spacer. The
 * first nine lambdas run in LazyItemScope, so they are meant to be item bodies of a lazy list; the
 * last is a plain composable that renders DietFactsScreen with a null argument. None keeps state,
 * and all colors, gradients and fonts come from the theme.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.customizeGradient
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer

// Shared composable lambdas used by the diet facts screen list items
object ComposableSingletonsDietFactsScreenKt {
    /**
     * Draws a fixed 100 by 20 dp grey rounded bar with a shimmer, standing in for a title. The
     * shimmer modifier comes before background, so the effect covers the bar drawn after it.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .width(100.dp)
                .height(20.dp)
                .shimmer()
                .background(
                    color = greyGreyColor,
                    shape = RoundedCornerShape(12.dp)
                )

        )
    }
    /**
     * fillParentMaxWidth is only available in LazyItemScope and makes the card as wide as the
     * list. The padding before background sets the outer margin, and the padding after it sets the
     * inner spacing of the card.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(top = 8.dp, start = 16.dp, end = 16.dp)
                .background(
                    color = textFieldContainerColor,
                    shape = RoundedCornerShape(12.dp)
                ).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            // Spaced 30 dp apart by the Column's spacedBy arrangement.
            repeat(4){
                SampleShimmerText()
            }

        }
    }
    /**
     * Heading for the Do's section, followed in the list by the Baby entry in lambda_4 and the
     * Mother entry in lambda_5.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            text = "Do\u2019s",
            style = TextStyle(
                color = lightGreyColor,
                fontStyle = null,
                fontWeight = FontWeight(700),
                fontSize = 18.sp,
                fontFamily = boldDmSans,
                lineHeight = 22.sp,

                )
        )
    }
    /**
     * The 20 dp top padding separates the entry from the heading or entry above it.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        dietFactsRecipe(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp),
            "Baby", background = blueGradient
        )

    }
    /**
     * Same padding as the Baby entry, but uses the customizeGradient background.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        dietFactsRecipe(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp),
            "Mother", background = customizeGradient
        )

    }
    /**
     * Uses the same style as the Do's heading, and starts the second section.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            text = "Don'ts",
            style = TextStyle(
                color = lightGreyColor,
                fontStyle = null,
                fontWeight = FontWeight(700),
                fontSize = 18.sp,
                fontFamily = boldDmSans,
                lineHeight = 22.sp,

                )
        )
    }
    /**
     * Same arguments as lambda_4, repeated under the Don'ts heading.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        dietFactsRecipe(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp),
            "Baby", background = blueGradient
        )
    }
    /**
     * Same arguments as lambda_5.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        dietFactsRecipe(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp),
            "Mother", background = customizeGradient
        )

    }
    /**
     * Adds 150 dp of empty space after the last entry.
     */
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }
    /**
     * Has no LazyItemScope receiver, so it can run outside a lazy list.
     */
    internal val lambda_10: @Composable () -> Unit = {
        DietFactsScreen(null)
    }
}
