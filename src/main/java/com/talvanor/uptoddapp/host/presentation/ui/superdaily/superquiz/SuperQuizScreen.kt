/*
 * Runs one quiz against QuizViewModel. It fetches by quizID, and a StateFlow of the quiz answer
 * picks the shimmer, the error or the questions. Option taps write the option index into a
 * responses list the view model keeps, through updateResponse, until the quiz is attended; after
 * that they raise the lock sheet. Submitting hands the responses and quiz id to submitAction, and
 * observeSubmitResponse then drives the loading text, error text, attended flag and navigation.
 * The top button and the lock sheet both show scoreState, which starts from the score argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.quiz.QuizResponse
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.Response
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockDayPlanFeature
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.compoent.SuperQuizShimmerScreen
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel.QuizViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * One Super Daily quiz: its questions with their options, and a submit button once every question
 * has an answer. The result goes on to the reward pop-up; once the quiz is attended the options are
 * locked (a tap shows the lock sheet) and the top button shows the score.
 */
@Composable
fun SuperQuizScreen(navController: NavController?, quizID: String, score: String) {
    // No key is given, so this is the default instance for the screen's ViewModelStoreOwner.
    val questionViewModel: QuizViewModel = viewModel()
    // Kept by the view model, so coming back from the reward pop-up (View Answer) shows the answers
    // given and keeps the quiz locked.
    val responses = questionViewModel.responses
    // A non-empty value disables the submit button and swaps its label for a spinner.
    val isLoading = remember { mutableStateOf("") }
    // Shown in red below the questions whenever it is not empty.
    val isError = remember { mutableStateOf("") }
    val isAttended = questionViewModel.isAttended
    // btnName, scoreState and scrollState go to buttonClickAction together with isAttended, so a
    // tap on the top button can change its label, the score and the scroll position.
    val btnName = remember { mutableStateOf("Check Score") }
    // Starts as the score from the caller and is replaced after a submit by the effect below.
    val scoreState = remember { mutableStateOf(score) }
    val showLockPopup = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Fetches once per entry into composition; the result arrives through quizResponse.
    LaunchedEffect(Unit) {
        questionViewModel.getQuiz(quizID)
    }
    // In its own effect, so the observer runs apart from the fetch. It gets the navigation
    // controller and the three flags it writes.
    LaunchedEffect(Unit) {
        observeSubmitResponse(questionViewModel, navController, isLoading, isError, isAttended)
    }
    // Keyed on isAttended, so it reruns each time the flag changes. Example: if isQuizTake()
    // returns true with 7, scoreState becomes 7 Score; a false first part leaves the caller's
    // score.
    LaunchedEffect(isAttended.value) {
        // After a submit the score of this attempt replaces the one the caller gave.
        if (isAttended.value && QuizViewModel.isQuizTake().first) {
            scoreState.value = QuizViewModel.isQuizTake().second + " Score"
        }
    }

    Scaffold(containerColor = whiteColor) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { navController?.popBackStack() }) {
                    Icon(painterResource(R.drawable.ic_arrow_back), "Back", tint = Color.Black)
                }
                OutlinedButton(onClick = buttonClickAction(coroutineScope, isAttended, btnName, scoreState, scrollState)) {
                    Text(text = btnName.value, style = TextStyle(fontFamily = mediumDmSans, color = blueButtonColor))
                }
            }
            // A null value before the first emission and Loading both show the shimmer. Error
            // shows text that getErrorText builds from the error's data and exception.
            when (val state = questionViewModel.quizResponse.collectAsState().value) {
                null, is ApiResponseWrapper.Loading -> SuperQuizShimmerScreen()
                is ApiResponseWrapper.Error -> Text(
                    text = getErrorText(state.data, state.exception),
                    modifier = Modifier.padding(16.dp),
                    color = Color.Red
                )
                is ApiResponseWrapper.Success -> {
                    // The cast expects a success here to carry a QuizResponse. Its data may be
                    // null, and then only the fallback title and a disabled submit button appear.
                    val quiz = (state.data as QuizResponse).data
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Text(
                            text = quiz?.title ?: "Quiz",
                            style = TextStyle(fontSize = 20.sp, fontFamily = boldDmSans, color = blackColor)
                        )
                        // number is zero-based, so the first question is labelled 1.
                        quiz?.questions?.forEachIndexed { number, question ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White, RoundedCornerShape(12.dp))
                                    .padding(12.dp)
                            ) {
                                Text(
                                    text = "${number + 1}. ${question.question}",
                                    style = TextStyle(fontSize = 16.sp, fontFamily = mediumDmSans, color = blackColor)
                                )
                                // The stored answer is the option's index, not its text. onSelect
                                // is chosen per option: it raises the lock sheet once the quiz is
                                // attended and updates responses otherwise.
                                question.options.forEachIndexed { option, text ->
                                    val onSelect = if (isAttended.value) lockPopupAction(showLockPopup)
                                    else ({ updateResponse(responses, question.id, option) })
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(onClick = onSelect),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Selected when responses holds an entry for this question
                                        // id with this option index. The row and the radio share
                                        // onSelect, so tapping either does the same.
                                        RadioButton(
                                            selected = responses.any { it.id == question.id && it.answer == option },
                                            onClick = onSelect
                                        )
                                        Text(text = text, style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans))
                                    }
                                }
                            }
                        }
                        if (isError.value.isNotEmpty()) {
                            Text(text = isError.value, color = Color.Red)
                        }
                        if (!isAttended.value) {
                            Button(
                                onClick = submitAction(questionViewModel, responses, quiz?.id ?: quizID),
                                enabled = isLoading.value.isEmpty() && quiz != null && responses.size == quiz.questions.size,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 16.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor)
                            ) {
                                if (isLoading.value.isNotEmpty()) CircularProgressIndicator(color = Color.White)
                                else Text(text = "Submit", style = TextStyle(fontFamily = boldDmSans))
                            }
                        }
                    }
                }
            }
        }
        // Outside the Column, so it can show over the questions. It shows the score held in
        // scoreState, and dismissing it only clears the flag.
        LockDayPlanFeature(
            currentDate = "Quiz locked",
            show = showLockPopup.value,
            desc = "You have already attended this quiz. Your score: ${scoreState.value}"
        ) {
            showLockPopup.value = false
        }
    }
}
