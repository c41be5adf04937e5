/*
 * Asks a question in a modal sheet while showBottomSheet is true: the text, then two stacked
 * buttons. The filled button shows mainButtonText (default "Change Selection") in mainButtonColor
 * and calls onChangeSelection. The outlined button shows unselectedButton (default "Confirm") and
 * calls onConfirm, and a dismiss request calls onDismiss. mileStoneQuestionLambda2 and the preview
 * render it with fixed arguments.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.whiteOutlineButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * `lambda-1` holds the standard Material drag handle; the sheet below passes an empty handle
 * instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * Shows the sheet open with fixed sample question text; all three callbacks are no-ops.
 *
 */
private val mileStoneQuestionLambda2: @Composable () -> Unit = {
    MileStoneQuestionBottomSheet(
        showBottomSheet = true,
        text = "dshjghkj tkjlghflkje stgfgjlku eldrkjfhrtouie d",
        onChangeSelection = {},
        onConfirm = {},
        onDismiss = {}
    )
}


@Composable
fun MileStoneQuestionBottomSheet(
    showBottomSheet: Boolean,
    text: String,
    mainButtonColor: Color = blueButtonColor,
    mainButtonText:String = "Change Selection",
    unselectedButton:String = "Confirm",
    onDismiss: () -> Unit,
    onConfirm:()->Unit,
    onChangeSelection:()->Unit
) {
    // Remembered before the visibility check, so this state persists while the sheet is hidden and
    // is reused when it is shown again.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = state,
            containerColor = Color.White,
            dragHandle = {}
        ) {

            // content
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )

            // mainButtonColor colours only this button; its bottom padding of 32 dp separates it
            // from the outlined button.
            BlueButtonWidget(
                text=mainButtonText,
                paddingStart=24,
                paddingEnd = 24,
                paddingBottom=32,
                paddingTop = 8,
                listener = onChangeSelection,
                buttonColor = mainButtonColor
            )
            // Tapping the outlined button calls onConfirm, even though its label comes from the
            // parameter named unselectedButton.
            whiteOutlineButtonWidget(
                text=unselectedButton,
                paddingStart=24,
                paddingEnd = 24,
                paddingBottom=40,
                paddingTop = 8,
                listener = onConfirm,
            )


        }


    }
}

/**
 * Passes showBottomSheet = false, so the sheet renders nothing in the preview; the text is given
 * positionally as the second argument.
 */
@Preview
@Composable
private fun _mileStoneQuesitonSheet() {
    TalvaNorTheme {
        MileStoneQuestionBottomSheet(
            showBottomSheet = false,
            "Confirm Completed Selection",
            onChangeSelection = {},
            onConfirm = {},
            onDismiss = {}
        )
    }

}
