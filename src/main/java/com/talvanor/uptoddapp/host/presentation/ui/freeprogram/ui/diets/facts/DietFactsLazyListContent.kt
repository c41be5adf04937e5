/*
 * Builds the rows of the diet facts list from one nullable State holding the diet facts response.
 * A null value adds loading placeholder items only. A loaded value adds a "things to do" section
 * and a "things to avoid" section, each shown only when its baby or mother list has entries, and
 * always ends with a disclaimer row. Each section is a grey banner card, then for each non-empty
 * list a titled RecipeCard followed by the rows for that list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.fact.DietFactResponse
import com.talvanor.uptoddapp.host.presentation.theme.ls_grey_A4ACB8
import com.talvanor.uptoddapp.host.presentation.theme.poppins_medium
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor

import com.valentinilk.shimmer.shimmer

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever a lazy list content
 * lambda is expected. Each call reads the State's current value, so the items it adds reflect what
 * the State holds at that moment.
 */
internal class DietFactsLazyListContent(
    private val dietFacts: State<DietFactResponse?>,
) : (LazyListScope) -> Unit {

    /**
     * Chooses between the loading branch and the loaded branch on a single null check, so the two
     * branches never add items in the same call.
     */
    override fun invoke(lazyColumn: LazyListScope) {

        //region fact shimmer item
        if (dietFacts.value == null) {
            // Runs twice and adds three items per pass, so the list holds six items while loading.
            // The index i is passed on to ShimmerPlaceholder.
            for (i in 0 until 2) {
                lazyColumn.item {
                    ComposableSingletonsDietFactsScreenKt.lambda_1(this)
                }
                lazyColumn.item {
                    ShimmerPlaceholder(i)
                }
                lazyColumn.item {
                    ComposableSingletonsDietFactsScreenKt.lambda_2(this)
                }
            }
        }
        //endregion
        else {

            // The !! reads here and below depend on the null check above, and each one reads the
            // State again. The banner appears when at least one dos list has entries. For example,
            // an empty baby list with two mother entries still shows it.
            if (dietFacts.value!!.data.dos.baby.isNotEmpty() || dietFacts.value!!.data.dos.mother.isNotEmpty()) {
                lazyColumn.item {
                    // The banner is its own lazy item, separate from the cards below it, and has
                    // top and side padding but no bottom padding.
                    Card(
                        modifier = Modifier.padding(top = 16.dp, end = 16.dp, start = 16.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        shape = RoundedCornerShape(2.5.dp),
                        border = BorderStroke(2.dp, color = Color.White),
                    ) {
                        // IntrinsicSize.Min sets the row's height to its content's minimum
                        // intrinsic height, so the grey background fits the text.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .background(color = ls_grey_A4ACB8),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The shimmer modifier is applied to the heading even after the data
                            // has loaded.
                            Text(
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .shimmer(),
                                text = "THINGS TO DO",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontFamily = poppins_medium,
                            )

                        }
                    }

                }
                // DietFactsRecipeColumn receives the whole State, not just the baby list.
                if (dietFacts.value!!.data.dos.baby.isNotEmpty()) {
                    lazyColumn.item {
                        RecipeCard(
                            title = "Feed Your Baby",
                            image = R.drawable.ic_protein,
                            illustrationImage = R.drawable.sage_wow
                        )
                    }
                    lazyColumn.item {
                        DietFactsRecipeColumn(dietFacts)
                    }
                }

                // Handled on its own, apart from the baby branch, so either list can show without
                // the other.
                if (dietFacts.value!!.data.dos.mother.isNotEmpty()) {
                    lazyColumn.item {
                        RecipeCard(
                            title = "Eat For You",
                            image = R.drawable.droplet,
                            illustrationImage = R.drawable.droplet_big
                        )
                    }
                    lazyColumn.item {
                        // with(...) makes the DosFactsItem instance the receiver, so its Content()
                        // member can be called inside the item scope.
                        with(DosFactsItem(dietFacts)) { Content() }
                    }
                }

            }


            // Follows the dos section, using the donts lists and the "THINGS TO AVOID" heading.
            if (dietFacts.value!!.data.donts.baby.isNotEmpty() || dietFacts.value!!.data.donts.mother.isNotEmpty()) {
                lazyColumn.item {
                    Card(
                        modifier = Modifier.padding(top = 16.dp, end = 16.dp, start = 16.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        shape = RoundedCornerShape(2.5.dp),
                        border = BorderStroke(2.dp, color = Color.White),
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .background(color = ls_grey_A4ACB8),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .shimmer(),
                                text = "THINGS TO AVOID",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontFamily = poppins_medium,
                            )

                        }
                    }

                }
                // This branch and the mother branch below both use ic_baned as the card icon and
                // differ only in title and illustration.
                if (dietFacts.value!!.data.donts.baby.isNotEmpty()) {
                    lazyColumn.item {
                        RecipeCard(
                            title = "NOT FOR YOUR BABY",
                            image = R.drawable.ic_baned,
                            illustrationImage = R.drawable.baby
                        )
                    }
                    lazyColumn.item {
                        with(DontsFactsItem(dietFacts)) { Content() }
                    }
                }

                if (dietFacts.value!!.data.donts.mother.isNotEmpty()) {
                    lazyColumn.item {
                        RecipeCard(
                            title = "AVOID EATING",
                            image = R.drawable.ic_baned,
                            illustrationImage = R.drawable.mother1
                        )
                    }
                    lazyColumn.item {
                        // This list is rendered inline rather than through a separate item class.
                        // Padding comes before background in the chain, so the rounded fill sits
                        // inside the 16dp side margins.
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 8.dp,
                                    bottom = 0.dp
                                )
                                .background(
                                    textFieldContainerColor,
                                    RoundedCornerShape(12.dp)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // isLast is true only for the final index. With three entries, indices
                            // 0 and 1 pass false and index 2 passes true. The guard above means
                            // the list is never empty here.
                            dietFacts.value!!.data.donts.mother.forEachIndexed { index, motherDetail ->
                                dietFactsRecipeList(
                                    modifier = Modifier.padding(
                                        start = 8.dp,
                                        end = 16.dp,
                                        top = 12.dp,
                                        bottom = 0.dp
                                    ),
                                    text = motherDetail.description,
                                    image = R.drawable.ic_baned,
                                    isLast = index == dietFacts.value!!.data.donts.mother.size - 1
                                )
                            }
                        }
                    }
                }

            }

            // Added whenever the data is non-null. If all four lists are empty, the disclaimer is
            // the only item.
            lazyColumn.item {
                dietFactsDisclaimer()
            }
        }

    }
}
