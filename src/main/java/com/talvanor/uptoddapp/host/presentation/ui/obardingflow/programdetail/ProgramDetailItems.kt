/*
 * Builds the LazyListScope content of the program details list. In order it adds the program's
 * image and info items, one row per kit material, the onboarding Continue button when showBtn is
 * true, and a closing item. The returned lambda only declares items, so a LazyColumn can run it
 * whenever it builds its content.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.programdetail.ProgramResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView

/**
 * The program details list: the program's image and facts, one row per kit material, and, during
 * onboarding ([showBtn]), the button that goes on to the final onboarding step.
 */
internal fun programDetailItems(data: ProgramResponse, showBtn: Boolean, controller: NavController): LazyListScope.() -> Unit = {
    item { ProgramDetailImageItem(data) }
    item { ProgramDetailInfoItem(data) }
    items(data.data.kitMaterial.size) { index ->
        val material = data.data.kitMaterial[index]
        // Each kit row lays out a 48 dp cropped picture, then the title, then the quantity. A
        // quantity of 2 shows as x2.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageView(Modifier.size(48.dp), material.image, ContentScale.Crop, material.title)
            TextTitle(text = material.title, top = 0, start = 0, end = 0, bottom = 0)
            TextDescriptionText(text = "x${material.quantity}", fontSize = 16, top = 0, start = 0, end = 0, bottom = 0)
        }
    }
    if (showBtn) {
        item {
            // The list builder itself is not composable, so the context is read inside the item's
            // content, where LocalContext is available.
            val context = LocalContext.current
            BlueButtonWidget("Continue", 16, 16, 24, 0) {
                // Goes to the final onboarding step with the completed flag set to false. It uses
                // the subscription type kept in TalvanorSharedPreferences, or an empty string when
                // none is stored.
                controller.navigateWithPopUpToEnd(
                    PremiumOnBoardingNavigation(
                        NavigationList.finalOnboarding, false,
                        TalvanorSharedPreferences.getInstance(context).subscriptionType ?: "", context
                    )
                )
            }
        }
    }
    item(content = ComposableSingletonsProgramDetailScreenKt.`lambda-1`)
}
