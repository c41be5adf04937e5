/*
 * Shows a program-detail screen driven by a view-model flow of wrapped API results. The Scaffold
 * body reads the latest value and switches between an error bottom sheet, a loading overlay and a
 * lazy list whose content comes from programDetailItems. Before the first emission the value is
 * null and the body stays empty. The text and divider helpers take padding and font sizes as plain
 * Ints and turn them into dp and sp.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.domain.model.programdetail.ProgramResponse
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.ProgramDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

@Composable
fun ProgramDetailScreen(
    controller: NavController, showBtn: Boolean
) {
    // viewModel() gives the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its flow.
    val viewModel: ProgramDetailViewModel = viewModel()
    // The initial null stands in until the flow emits, which is why the when below needs a null
    // branch.
    val programDetail = viewModel.programDetailResponse.collectAsState(initial = null)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed(screenName = "PROGRAM_INFO_SCREEN")
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // A State's value is a getter that Kotlin cannot smart-cast, so each branch re-reads
            // programDetail.value and casts it explicitly.
            when (programDetail.value) {
                is ApiResponseWrapper.Error -> {
                    val response = programDetail.value as ApiResponseWrapper.Error<*>
                    // The error text is built from both the response payload and the exception.
                    val errorText = getErrorText(response.data, response.exception)
                    ErrorOccurredBottomSheet(errorText, controller)
                }

                is ApiResponseWrapper.Loading -> {
                    // The Loading payload is passed to the loading overlay as text through
                    // toString().
                    LoadingScreenWithProgressBar((programDetail.value as ApiResponseWrapper.Loading<*>).data.toString(),true)
                }

                is ApiResponseWrapper.Success -> {
                    // The payload is force-cast to ProgramResponse, so a Success carrying any
                    // other type throws ClassCastException during composition.
                    val res =
                        (programDetail.value as ApiResponseWrapper.Success<*>).data as ProgramResponse
                    // showBtn and controller go straight through to the item builder, which
                    // supplies the LazyColumn's content lambda.
                    LazyColumn(
                        content = programDetailItems(res, showBtn, controller)
                    )
                }

                // No result yet, so nothing is drawn inside the padded column.
                null -> {}
            }
        }
    }
}

/**
 * Each Int becomes dp on its own side, so horizontalLine(16, 16, 8, 0) gives 16dp side insets and
 * 8dp below a 1dp line.
 */
@Composable
internal fun horizontalLine(
    start: Int, end: Int, bottom: Int, top: Int
) {
    HorizontalDivider(
        modifier = Modifier.padding(
            start = start.dp,
            top = top.dp,
            end = end.dp,
            bottom = bottom.dp
        ),
        color = lineColorLine, thickness = 1.dp
    )
}

/**
 * The defaults give 18sp text at weight 700 in boldDmSans. Callers can override size, family and
 * weight, but the colour is fixed.
 */
@Composable
internal fun TextDescriptionText(
    text: String,
    fontSize: Int = 18,
    top: Int,
    start: Int,
    end: Int,
    bottom: Int,
    fontFamily: FontFamily = boldDmSans,
    fontWeight: FontWeight = FontWeight(700)

) {
    Text(
        modifier = Modifier
            .padding(
                start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp
            ),
        text = text,
        style = TextStyle(
            color = Color(0xFF212121),
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    )
}

/**
 * Only the size and padding vary here. The grey colour, weight 500 and mediumDmSans are fixed,
 * with 16sp as the default size.
 */
@Composable
internal fun TextTitle(
    text: String,
    fontSize: Int = 16,
    top: Int,
    start: Int,
    end: Int,
    bottom: Int
) {
    Text(
        modifier = Modifier
            .padding(
                start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp
            ),
        text = text,
        style = TextStyle(
            color = Color(0xFF717171),
            fontSize = fontSize.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans
        )
    )
}

/**
 * The preview builds a fresh NavController and passes showBtn as true.
 */
@Preview(showBackground = true)
@Composable
private fun _programDetailScreen() {
    TalvaNorTheme {
        ProgramDetailScreen(
            rememberNavController(), true
        )

    }

}
