/*
 * Holds ready-made composable lambdas, each built once when the object is first read and then
 * shared by every reader instead of being recreated on each composition. Every field wraps its
 * block with composableLambdaInstance, passing a distinct integer key and false as the tracking
 * flag. Each block calls one composable from this package with fixed literal arguments. Two fields
 * are RowScope receivers that draw a bold white label, so they can only be invoked from content
 * that supplies a RowScope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

@Suppress("ktlint:standard:filename")
object ComposableSingletonsComponentsKt {
    /**
     * The tips composable receives a fixed title and body string, so its output never changes
     * between compositions.
     */
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            882561790,
            false,
            @Composable {
                showWithDescriptionTips(
                    title = "How are you?",
                    data = "Hello ji how are you working good",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            758211295,
            false,
            @Composable {
                // Modifier.size sets both width and height to 164 dp, so the progress view is
                // drawn as a square whatever its own default size is.
                showProgress(modifier = Modifier.size(164.dp))
            },
        ) as @Composable () -> Unit

    internal var lambda_3: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1540511232,
            false,
            @Composable {
                    // The RowScope receiver is bound to _ because the Text uses no row-only
                    // modifiers such as weight; the scope only decides where this lambda may be
                    // called.
                    _: RowScope,
                ->
                Text(
                    text = "Begin Diet Plan",
                    style =
                        TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Right,
                        ),
                )
            },
        ) as @Composable RowScope.() -> Unit

    internal var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(
            -1701410944,
            false,
            @Composable {
                // No arguments are passed, so every parameter of showFoodContentValue takes its
                // declared default.
                showFoodContentValue()
            },
        ) as @Composable () -> Unit

    internal var lambda_5: @Composable () -> Unit =
        composableLambdaInstance(
            1855846122,
            false,
            @Composable {
                // Passes the unselected kiwi drawable id together with its label; the id is
                // resolved to an image only when the composable runs.
                friutSelected(icon = R.drawable.ic_kiwi_unselcted, text = "Kiwi")
            },
        ) as @Composable () -> Unit

    internal var lambda_6: @Composable () -> Unit =
        composableLambdaInstance(
            1515690782,
            false,
            @Composable {
                // A bare Modifier adds nothing, so DeitsPlan keeps its own sizing; an empty data
                // list is passed alongside showProgress set to true.
                DeitsPlan(
                    modifier = Modifier,
                    babyName = "Ananya",
                    isDailyResponseIsNull = false,
                    showProgress = true,
                    data = emptyList(),
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_7: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            625249570,
            false,
            @Composable {
                    // Same label style as lambda_3, since Color(0xFFFFFFFF) is opaque white, but
                    // 16 dp of start and end padding widens the space the label occupies.
                    _: RowScope,
                ->
                Text(
                    text = "Learn Now",
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    style =
                        TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Right,
                        ),
                )
            },
        ) as @Composable RowScope.() -> Unit

    internal var lambda_8: @Composable () -> Unit =
        composableLambdaInstance(
            271562918,
            false,
            @Composable {
                // onCLick is an empty lambda, so a tap on the banner has no effect.
                nutritionValueBanner(modifier = Modifier, title = "fgd", desc = "", onCLick = {})
            },
        ) as @Composable () -> Unit

    internal var lambda_9: @Composable () -> Unit =
        composableLambdaInstance(
            1263916421,
            false,
            @Composable {
                // data is null and recipeRating is empty, and the fav, tried and dietPlan
                // callbacks do nothing; blueBottom pairs a drawable id with the text shown beside
                // it.
                showItemList(
                    modifier = Modifier,
                    data = null,
                    type = "RECIPE",
                    isCompleted = false,
                    showSelectionOption = false,
                    blueBottom = Pair(R.drawable.check_circle, "Added"),
                    fav = {},
                    tried = {},
                    dietPlan = {},
                    recipeRating = emptyList(),
                )
            },
        ) as @Composable () -> Unit
}
