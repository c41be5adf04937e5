/*
 * Holds five shared composable lambdas in one internal object. The first four draw nothing, and
 * the fifth draws the calendar drawable as an icon tinted with the theme's light grey.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

internal object ComposableSingletonsCreateGroceryListBottomSheetKt {

    /**
     * These empty lambdas emit no UI when invoked, and as vars any code in the module can reassign
     * them.
     */
    internal var lambda_1: @Composable () -> Unit = {
    }

    internal var lambda_2: @Composable () -> Unit = {
    }

    internal var lambda_3: @Composable () -> Unit = {
    }

    internal var lambda_4: @Composable () -> Unit = {
    }

    internal var lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.calendar_icons),
            contentDescription = "Icon Calendar",
            tint = lightGreyColor,
        )
    }
}
