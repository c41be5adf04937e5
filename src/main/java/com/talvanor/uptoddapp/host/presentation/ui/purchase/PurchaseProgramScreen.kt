/*
 * Lists the programs for sale in the selected pricing country and guides the user through buying
 * one. On entry, one effect starts collectors for the purchase list, order creation, payment
 * verification and Google Play errors. It then prepares both payment paths and loads the prices
 * for the country. A second effect installs the activity's payment error listener and removes it
 * when the screen leaves. The local states tie these together: product is the tapped plan,
 * isLoading drives the shimmer, isLoadingPb drives the full-screen progress and the button's
 * loading look, and error drives the error sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.razorpay.PaymentData
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.domain.model.purchase.Product
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.purchase.shimmer.buttonShimmer
import com.talvanor.uptoddapp.host.presentation.ui.purchase.shimmer.showProgramTittle
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.purchaseCompleted
import com.talvanor.uptoddapp.host.utils.payment.PaymentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The paid programs on sale in the chosen pricing country, and buying one: "Join now" creates an
 * order and opens Razorpay's checkout, whose result reaches TalvanorMainActivity's payment
 * listener; "Pay with Google Play" buys the plan's Play product. A verified payment goes on to the
 * congratulation screen.
 */
@Composable
fun PurchaseProgramScreen(navController: NavController?, activity: TalvanorMainActivity?, viewModel: PurchaseViewModel) {
    val context = LocalContext.current
    val error = remember { mutableStateOf("") }
    // This is read here only to show the shimmer. Its writes happen in PurchaseResponseObserver,
    // which receives this state.
    val isLoading = remember { mutableStateOf(false) }
    // Covers order creation and payment. The error listener below clears it when a payment fails.
    val isLoadingPb = remember { mutableStateOf(false) }
    // The plan last tapped, whose costing id and Play product id the payment buttons use. The
    // observers receive this state as well.
    val product = remember { mutableStateOf<Product?>(null) }
    val showMenu = remember { mutableStateOf(false) }
    val couponCode = remember { mutableStateOf("") }
    val purchaseData = viewModel.purchaseData.collectAsState()
    val selectedIndex = viewModel.selectedIndex.collectAsState()
    val priceItem = viewModel.priceItem.collectAsState()

    LaunchedEffect(Unit) {
        // The collectors are children of the effect's scope, so they are cancelled when the screen
        // leaves composition. The effect body goes on to start the requests without waiting for
        // them.
        launch { PurchaseResponseObserver(viewModel, error, isLoading, product)(this) }
        // Order responses are handled here only when there is an activity, which this observer
        // receives.
        if (activity != null) launch { CreateOrderResponseObserver(viewModel, activity, isLoadingPb, error, product)(this) }
        // Razorpay's verification answers off the main thread; its result navigates, so it is taken on main.
        launch(Dispatchers.Main) { collectVerifyPaymentResponse(viewModel, navController, isLoadingPb, error, product) }
        launch { collectGooglePlayError(viewModel, error) }
        viewModel.setUpGoogleInAppPurchase(context.applicationContext)
        viewModel.onCreatePayment()
        // The country chosen last is kept if there is one. Otherwise the first entry of
        // purchaseCompleted supplies it. The same country is then selected and used to load the
        // prices.
        val country = priceItem.value.ifEmpty { purchaseCompleted.first().first }
        viewModel.selectPricingCountry(country)
        viewModel.getPurchaseResponse(country)
    }
    // A failed checkout comes back through the activity's listener while this screen is shown.
    DisposableEffect(activity) {
        // Keyed on activity. If the activity changes, onDispose clears the old activity's listener
        // before the new one is set.
        activity?.showPaymentScreen = object : PaymentInfo {
            override fun onPaymentError(errorCode: Int, description: String?, paymentData: PaymentData?) {
                isLoadingPb.value = false
                error.value = description ?: "Payment Failed"
            }
        }
        // Clearing the listener on dispose stops the activity from calling into the state of a
        // screen that is gone.
        onDispose { activity?.showPaymentScreen = null }
    }

    if (!error.value.checkUserInput()) {
        ErrorOccurredBottomSheet(error.value, null, ClearPurchaseErrorAction(error))
    }
    if (isLoadingPb.value) {
        LoadingScreenWithProgressBar("Please wait...", true)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(140.dp)) {
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = GradientPathDrawer)
            Column {
                BackArrow(navController, Color.White)
                Text(
                    text = "Choose Your Plan",
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyle(fontSize = 22.sp, fontFamily = boldDmSans, color = Color.White)
                )
            }
        }
        Box(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Pricing for: ${priceItem.value}",
                modifier = Modifier.clickable { showMenu.value = true },
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blueButtonColor)
            )
            // Each entry of purchaseCompleted becomes one menu item. SelectCountryAction handles
            // the choice and is given showMenu.
            DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                purchaseCompleted.forEach { country ->
                    DropdownMenuItem(text = { CountryNameText(country)() }, onClick = SelectCountryAction(viewModel, country, showMenu))
                }
            }
        }
        // While loading, the shimmer placeholders are drawn above any cards already in
        // purchaseData.
        if (isLoading.value) {
            showProgramTittle()
            buttonShimmer()
        }
        // No cards are drawn while purchaseData, its data or its products is null. A null
        // selectedIndex counts as 0, so the first card has the 2 dp blue border until one is
        // tapped. With three plans, a tap on the third sets index 2 and the border moves there.
        purchaseData.value?.data?.products?.forEachIndexed { index, item ->
            val selected = (selectedIndex.value ?: 0) == index
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .border(if (selected) 2.dp else 1.dp, if (selected) blueButtonColor else Color.LightGray, RoundedCornerShape(12.dp))
                    .clickable {
                        viewModel.setSelectedIndex(index)
                        // The tap sets both the view model's index and the local product, so the
                        // border and the payment buttons follow the same card.
                        product.value = item
                    }
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(text = item.name ?: "", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
                Text(text = item.subText ?: "", style = TextStyle(fontSize = 13.sp, fontFamily = mediumDmSans, color = Color.DarkGray))
                Text(text = item.perMonth ?: "", style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blueButtonColor))
                item.offerList?.forEach { offer ->
                    Text(text = "• $offer", style = TextStyle(fontSize = 13.sp, fontFamily = mediumDmSans, color = Color.DarkGray))
                }
                val descButton = viewModel.showDescButtonText(item.id)
                // The tour button appears only for plans whose id gives a non-empty text from
                // showDescButtonText.
                if (descButton.isNotEmpty()) {
                    TextButton(onClick = { navController?.safeNavigation(NavigationList.free_program_tour) }) { Text(descButton) }
                }
            }
        }
        OutlinedTextField(
            value = couponCode.value,
            onValueChange = { couponCode.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text("Coupon Code") }
        )
        val chosen = product.value
        // The label comes from the tapped plan, and falls back to Join now. The coupon is trimmed
        // before sending, so " SAVE10 " is sent as SAVE10.
        BlueButtonWidget(chosen?.joiningButtonText ?: "Join now", 16, 16, 16, 8, isLoading = isLoadingPb.value) {
            viewModel.createOrder(chosen?.costingId, couponCode.value.trim())
        }
        // Google Play is offered only when the chosen plan has a Play product id. A missing
        // costing id is sent as an empty string.
        if (!chosen?.playStoreProductId.checkUserInput()) {
            TextButton(
                onClick = { viewModel.startInAppPurchase(chosen?.costingId ?: "", chosen?.playStoreProductId) },
                modifier = Modifier.padding(horizontal = 16.dp)
            ) { Text("Pay with Google Play") }
        }
        OutlinedButton(
            onClick = { navController?.safeNavigation(NavigationList.free_program_tour) },
            modifier = Modifier.padding(16.dp),
            content = ComposableSingletonsPurchaseProgramScreenKt.lambda_1
        )
    }
}

/** Closes the purchase screen's error sheet. */
internal class ClearPurchaseErrorAction(private val error: androidx.compose.runtime.MutableState<String>) : () -> Unit {
    /**
     * Emptying the text is what hides the sheet, because both purchase screens show it only while
     * error holds text.
     */
    override fun invoke() {
        error.value = ""
    }
}
