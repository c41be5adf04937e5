/*
 * Shows an error message in a modal bottom sheet that opens fully expanded, with a warning image
 * centred below the text, and builds that text from a nullable value or an exception. Dismissing
 * the sheet either pops the NavController back stack or, when no controller is passed, calls
 * onclick, so the caller picks the exit path by passing null or not.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.error.ShowCustomErrorMessage

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorOccurredBottomSheet(textString: String,
                             navController: NavController?,
                             onclick:()->Unit = {}) {
    // skipPartiallyExpanded = true removes the half-height stop, so the sheet goes straight
    // between hidden and fully expanded.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // onDismissRequest fires on swipe-down or a scrim tap; only one branch runs, so onclick is
    // ignored on dismiss whenever navController is non-null.
    ModalBottomSheet(
        onDismissRequest = {
            if (navController != null) {
                navController.popBackStack()

            }else{
                onclick()
            }
        },
        sheetState = state,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        Text(text = textString,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = blackColor,
                textAlign = TextAlign.Center,
            )
        )
        // Padding comes before width and height, so the 27dp gaps sit outside the 56x45dp image.
        Image(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(0.dp, 27.dp, 0.dp, 27.dp)
            .width(56.dp)
            .height(45.dp),
            painter = painterResource(id = R.drawable.warning_msg),
            contentDescription = "Error Message"
        )

    }
}

/**
 * A non-null str wins even when exp is also set, e.g. str = 404 with an exception returns "404";
 * exp is used only when str is null.
 */
fun getErrorText(str:Any?,exp:Exception?):String{
    when{
        str!=null ->{
            return str.toString()
        }

        exp!=null ->{
            return ShowCustomErrorMessage(exp)
        }
        else ->{
            return "Unknown Error"
        }
    }
}
