/*
 * Hosts the Compose UI and receives the Razorpay payment callbacks. On a fresh start, onCreate
 * reads the launch intent into static companion state (Nav_PATH, Nav_item, soSupportTicket), may
 * report a notification view, starts the country download and then sets the content. Public
 * helpers let callers check and request permissions and register receivers for download completion
 * and SMS retrieval. The download receiver is unregistered in onDestroy, and the SMS receiver in
 * destroyBroadcasterSMS. A payment success goes to purchaseViewModel for verification, and a
 * payment error goes to showPaymentScreen when it is set.
 */
package com.talvanor.uptoddapp.host

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.domain.network.receivers.SmsBroadcastReceiver
import com.talvanor.uptoddapp.host.domain.network.service.SaveCountryInformation
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg
import com.talvanor.uptoddapp.host.utils.payment.PaymentInfo
import org.json.JSONObject

class TalvanorMainActivity : ComponentActivity(), PaymentResultWithDataListener {

    // Required permissions for your app
    private val requiredPermissions = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.POST_NOTIFICATIONS,
        android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_VIDEO
    )


    val purchaseViewModel : PurchaseViewModel by viewModels()
    private val notificationViewModel : NotificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The launch intent is read on every fresh start. A recreated activity (saved state present)
        // skips it once isNavigationDone is set, so it does not apply the same notification twice.
        if (!isNavigationDone || savedInstanceState == null){
            // Reads ticketNumber from the JSON in the "addInfo" extra. A missing extra parses as
            // "{}", and then getString throws, as it also does for malformed JSON; either case
            // yields null.
            val support_ticket_number = try {JSONObject(getIntent().getStringExtra("addInfo") ?: "{}").getString("ticketNumber")}catch (_:Exception){ null}
           // When checkUserInput returns true for the ticket number, the notification navigation
           // fields are read; otherwise only soSupportTicket is raised.
           if (checkUserInput(support_ticket_number)){
               // The deep-link query parameter is used unless checkUserInput returns true for it;
               // in that case the "fromSection" extra is used. If the chosen source is null, the
               // result is "".
               Nav_PATH = if (checkUserInput( this.getIntent().data?.getQueryParameter(FCM_NAVIGATION))) this.getIntent().getStringExtra(
                   FCM_NAVIGATION) ?:"" else this.getIntent().data?.getQueryParameter(FCM_NAVIGATION) ?:""
               setLogCat("TAG_KIT_TUTORIAL", "NAV VALUE -> ${this.getIntent().data?.getQueryParameter(FCM_NAVIGATION) }")
               val noficationId  = getIntent().getStringExtra(FCM_NOTIFATION_ID)


               // Uses the same query-or-extra choice as Nav_PATH. For example, a link ending in
               // ?itemId=42 gives "42", which becomes the Long 42 below.
               var getNavItemId =  if (checkUserInput( this.getIntent().data?.getQueryParameter(FCM_ITEM_ID))) this.getIntent().getStringExtra(FCM_ITEM_ID) ?:""  else this.getIntent().data?.getQueryParameter(FCM_ITEM_ID)?:""
               setLogCat("TAG_INFO_NOFICATION_ITEM_VALUE", getNavItemId)
               // Numeric ids are kept as Long, other non-empty ids as String; otherwise the previous value stays
               if (getNavItemId.toLongOrNull() != null) Nav_item = getNavItemId.toLongOrNull() else if (!checkUserInput(getNavItemId)) Nav_item = getNavItemId

               // The view is reported only when checkUserInput returns false for the id.
               // viaNotification = true marks it as opened from a notification.
               if (!checkUserInput(noficationId)) notificationViewModel.submitNotificationView(NotificationRequest(noficationId?.let { it } ?: "", viaNotification = true))
           }else{
               soSupportTicket = true


           }

            // Set on both branches, so a recreated activity skips intent parsing even if nothing was
            // navigated.
            isNavigationDone = true
        }

        // Fills the country cache that the country and delivery pickers read (CityStateRepository);
        // constructing it starts the download, cancelled with this activity.
        SaveCountryInformation(applicationContext, lifecycleScope.coroutineContext)

        setContent {
            TalvaNorTheme {
                TalvanorMainActivityContent(activity = this)
            }
        }

    }



    // Permission check function
     fun askPermission(vararg permission : String){
        // Requests every given permission, but only when at least one of them is not granted. The
        // answer arrives under PERMISSION_REQUEST_CODE.
        if (!checkForRequiredPermissions(*permission)){
            ActivityCompat.requestPermissions( this,permission,PERMISSION_REQUEST_CODE)
        }
    }

     /**
      * Stops at the first permission that is not granted. With no arguments, it returns true.
      */
     fun checkForRequiredPermissions(vararg pre : String):Boolean{
        pre.forEach {
            if (ContextCompat.checkSelfPermission(this,it) != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }

    /**
     * Returns true only if all six entries in requiredPermissions are granted.
     */
    fun checkForRequiredPermissions():Boolean{
        requiredPermissions.forEach {
            if (ContextCompat.checkSelfPermission(this,it) != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }

    fun checkIfCameraAllowed() : Boolean {
        return  ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
    fun askCameraPermission(){
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA),PERMISSION_REQUEST_CODE)
    }


    /**
     * lateinit, so onDestroy reading it before getDownloadResponse has run throws, and that
     * try/catch absorbs it. Each call to getDownloadResponse replaces the field.
     */
    private lateinit var downlaoadReciver : BroadcastReceiver
    /**
     * Builds a receiver that reports the outcome of one DownloadManager job by toast, then listens
     * for the DOWNLOAD_COMPLETE broadcast. fileName and contetnId are not read.
     */
    fun getDownloadResponse(  downloadManager :DownloadManager, downlaodId:Long, fileName:String , contetnId :Int){
        downlaoadReciver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
               // -1 is returned when the extra is absent, and it never matches a real download id.
               val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                setLogCat("TAG_DOWNLAOD_VALUE","Downlaoding.. ${id}${"  and "}Download ID $downlaodId")
                // The broadcast covers every completed download, so other ids are ignored here.
                if (id == downlaodId) {
                    setLogCat("TAG_DOWNLAOD_VALUE","Downlaoding..")
                    val query = DownloadManager.Query().setFilterById(downlaodId)
                    val cursor = downloadManager.query(query)
                    // If the query returns no row, nothing is shown. Statuses other than
                    // successful and failed are also silent.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        setLogCat("TAG_DOWNLAOD_VALUE",status.toString())
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))

                                toastMsg("Download Success: $uri")
                            }
                            DownloadManager.STATUS_FAILED -> {
                                toastMsg("Download Failed")

                            }
                        }
                    }
                    // Closed only after the row has been read; the URI string is already copied
                    // out by then.
                    cursor.close()
                }
            }
        }
        val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")

        // On API levels below 26, the receiver is built but never registered, so no toast ever
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setLogCat("TAG_COLOUM", "TAG_ITEM SDK ITEM")
            registerReceiver(downlaoadReciver,filter, Context.RECEIVER_EXPORTED)
        }


    }


    private var smsBroadcastReceiver : SmsBroadcastReceiver? = null

    fun registerBroadcasterSMS(){
        // The SMS Retriever broadcast action. Only a sender holding the matching SEND permission,
        // passed below, can deliver it.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val receiver = SmsBroadcastReceiver()
            smsBroadcastReceiver = receiver
            // A null handler delivers onReceive on the main thread.
            registerReceiver(receiver,intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null,
                Context.RECEIVER_EXPORTED)
        }
    }

    /**
     * Unregistering a receiver that is not registered throws. That is absorbed here, but then the
     * field is not cleared.
     */
    fun destroyBroadcasterSMS(){
        try {
            smsBroadcastReceiver?.let { unregisterReceiver(it) }
            smsBroadcastReceiver = null
        }catch (e:Exception){

        }

    }



    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(downlaoadReciver)
        }catch (e:Exception){

        }
    }


    /**
     * Companion fields are static. They outlive this activity instance, so isNavigationDone
     * survives recreation, and Nav_PATH and Nav_item keep their last values.
     */
    companion object{
        private const val PERMISSION_REQUEST_CODE = 100
        var isNavigationDone = false
        var soSupportTicket = false
        /**
         * These three keys serve both as intent extra names and as deep-link query parameter
         * names.
         */
        const val  FCM_NAVIGATION  = "fromSection"
        const val FCM_ITEM_ID = "itemId"
        const val FCM_NOTIFATION_ID = "notificationId"
         var Nav_PATH : String = ""
        var Nav_item : Any? = null


    }

    /**
     * When null, a payment error produces only the toast and log; no screen is told.
     */
    var showPaymentScreen : PaymentInfo?= null

    /**
     * p1 can be null; then orderId, paymentId and signature are all passed as null.
     */
    override fun onPaymentSuccess(p0: String?, p1: PaymentData?) {
      val paymentId = p1?.paymentId
        // Success is only forwarded for server verification. The cost id is sent empty.
        purchaseViewModel.verifyPaymentForRazorPay(
            orderId = p1?.orderId,
            paymentId = paymentId,
            signature = p1?.signature,
            costId = ""
        )
      toastMsg("Payment Success")
        setLogCat("TAG_SUCCESS_PAYMENSE","Success TIEM $p0 $p1")
    }

    /**
     * p0 is the Razorpay error code and p1 its description, and both are passed unchanged to the
     * screen.
     */
    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        toastMsg("Payment Failed")
        setLogCat("TAG_SUCCESS_PAYMENSE","ERROR TIEM $p0 $p1  $p2")
            showPaymentScreen?.onPaymentError(p0,p1,p2)
    }
}
