/*
 * Drives the quiz home screen: a drawer menu, a language chooser, a pager of quiz tabs and a
 * header showing the user's profile and scores. Quiz data comes from the quiz API and is split by
 * start and end time into a live-then-upcoming list and an ended list, which go into the shared
 * PageViewModel for the pager's fragments. Profile data is fetched on every resume, stored in
 * QuizPrefs and then painted from QuizPrefs by setData, so the header always shows the stored
 * copy. All network calls are asynchronous, and their failures are left silent, so the screen
 * keeps whatever it last had.
 */
package com.seldadex.app.ui.quiz.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.seldadex.app.R
import com.seldadex.app.ads.InterstitialAdHelper
import com.seldadex.app.model.TotalQuestionQuestionsAttempted
import com.seldadex.app.model.WithdrawPojo
import com.seldadex.app.network.ApiClient
import com.seldadex.app.network.ApiInterface
import com.seldadex.app.ui.auth.AuthActivity
import com.seldadex.app.ui.main.MainActivity
import com.seldadex.app.ui.main.home.adapter.HomeAdapter
import com.seldadex.app.ui.quiz.LoaderActivity
import com.seldadex.app.ui.quiz.QuizPrefs
import com.seldadex.app.ui.quiz.coins.ShareActivity
import com.seldadex.app.ui.quiz.home.ui.main.PageViewModel
import com.seldadex.app.ui.quiz.home.ui.main.SectionsPagerAdapter
import com.seldadex.app.ui.quiz.model.DataCommuter
import com.seldadex.app.ui.quiz.model.QuizData
import com.seldadex.app.ui.quiz.model.SignUpSignIn
import com.seldadex.app.ui.quiz.prizes.PrizeActivityB
import com.seldadex.app.ui.quiz.profile.ProfilesActivityX
import com.seldadex.app.utils.CircleTransform
import java.sql.Timestamp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the quiz home; views are looked up by id each time rather than held, except the drawer
 * pair used by the menu button and onPause.
 */
@Suppress("UNREACHABLE_CODE")
class AllQuizNewActivity : AppCompatActivity() {

    /**
     * Starts as an empty list and is replaced by the body of each quizList response, which may be
     * null if the body or its data is missing.
     */
    var data: List<QuizData.Data.Love>? = ArrayList()
    private var drawerLayout: DrawerLayout? = null
    private var layoutDrawer: LinearLayout? = null
    lateinit var viewModel: PageViewModel
    /**
     * Set from the total-questions call; observing it with this activity as owner means the label
     * only updates while the screen is started.
     */
    val totalQuestionsLiveData = MutableLiveData<String>()
    var cTimer: CountDownTimer? = null
    lateinit var dialogLanguage: Dialog
    private lateinit var dialogLoader: Dialog

    var showAd = false
    /**
     * The view model is obtained before setContentView so it exists when the pager's fragments and
     * the async quizList callback read or write it.
     */
    override fun onCreate(instanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(PageViewModel::class.java)
        super.onCreate(instanceState)
        setContentView(R.layout.activity_all_quiz_new)

        // Both requests are started before the views are wired; their results arrive later through
        // callbacks, so the order here does not matter for them.
        getLiveQuestions()

        quizList()
        // Must run after setContentView because it writes the tv_lan and tv_home labels of this
        // layout.
        initLanguageDialog()

        findViewById<LinearLayout>(R.id.layout_logout_new)?.setOnClickListener {
            startActivity(Intent(this, AuthActivity::class.java))
            this.finishAffinity()
        }
        findViewById<LinearLayout>(R.id.layout_more_coins_new)?.setOnClickListener {
            val quizPrefrences = QuizPrefs(this)
            // A profile with no stored phone number goes to the profile screen first; only then is
            // the loader opened.
            if (quizPrefrences.phoneNumber.isEmpty()) {
                startActivity(Intent(this, ProfilesActivityX::class.java))
            } else {
                DataCommuter.activity = 3
                startActivity(Intent(this, LoaderActivity::class.java))
            }
        }
        findViewById<LinearLayout>(R.id.layout_share_app_new)?.setOnClickListener {
            startActivity(Intent(this, ShareActivity::class.java))
        }
        val sectionsPagerAdapter: SectionsPagerAdapter =
            SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs = findViewById<TabLayout>(R.id.quiztabs)
        // Links the tab strip to the same pager so tab titles come from SectionsPagerAdapter and
        // tab taps move the pages.
        tabs.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))

        totalQuestionsLiveData.observe(this) {
            findViewById<TextView>(R.id.livetotalQuestions).text = it
        }

        layoutDrawer = findViewById(R.id.layout_new_drawer)
        drawerLayout = findViewById(R.id.drawer_layout_new)
        findViewById<ImageView>(R.id.iv_new_menu)?.setOnClickListener {
            // Assumes layout_new_drawer is present in the layout, since the drawer is opened with
            // that view.
            drawerLayout?.openDrawer(layoutDrawer!!)
        }
        findViewById<RelativeLayout>(R.id.rl_new_language)?.setOnClickListener {
            dialogLanguage.show()
        }
        findViewById<RelativeLayout>(R.id.rl_new_home)?.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra("fragment", "0"))
            finish()
        }
        findViewById<View>(R.id.layout_rules_new).setOnClickListener {
            startActivity(Intent(this, PrizeActivityB::class.java))
        }
        findViewById<View>(R.id.layout_rate_us_new).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp")
                )
            )
        }
        findViewById<LinearLayout>(R.id.layout_coins_new).setOnClickListener {
            withdrawAmount()
        }
        findViewById<RelativeLayout>(R.id.rl_get_coins_new).setOnClickListener {
            val quizPrefrences = QuizPrefs(this)
            // Unlike the more-coins item above, this entry is gated on the stored user name rather
            // than the phone number.
            if (quizPrefrences.userName.isEmpty()) {
                startActivity(Intent(this, ProfilesActivityX::class.java))
            } else {
                DataCommuter.activity = 3
                startActivity(Intent(this, LoaderActivity::class.java))
            }
        }
        findViewById<View>(R.id.rl_share_new).setOnClickListener {
            startActivity(Intent(this, ShareActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.privacy_policy)?.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200))
            // Each policy link opens the page in a Custom Tab with the purple_200 toolbar colour
            // through the HomeAdapter helper.
            HomeAdapter.openCustomTab(this, builder.build(), Uri.parse("https://quizportal.example/privacy-policy"))
        }
        findViewById<LinearLayout>(R.id.termsAndConditions)?.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200))
            HomeAdapter.openCustomTab(
                this,
                builder.build(),
                Uri.parse("https://quizportal.example/terms-and-condition")
            )
        }

        findViewById<LinearLayout>(R.id.communityGuidelines)?.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200))
            HomeAdapter.openCustomTab(
                this,
                builder.build(),
                Uri.parse("https://quizportal.example/content-policy")
            )
        }

        findViewById<LinearLayout>(R.id.contact_us)?.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200))
            HomeAdapter.openCustomTab(
                this,
                builder.build(),
                Uri.parse("https://quizportal.example/contact")
            )
        }
    }


    /**
     * Sends the stored mobile, name and email to the sign-up-or-sign-in endpoint and copies the
     * returned profile fields into QuizPrefs. Only HTTP 200 is handled; other codes and transport
     * failures leave QuizPrefs as it was. If any field copy throws, for example on a null body,
     * the exception is swallowed and the fields written before it stay saved, after which setData
     * still repaints from whatever QuizPrefs now holds.
     */
    fun signUpOrSignIn() {
        val gsonObject = JsonObject()
        gsonObject.addProperty("mobile", QuizPrefs(this).phoneNumber)
        gsonObject.addProperty("name", QuizPrefs(this).userName)
        gsonObject.addProperty("email", QuizPrefs(this).gmailId)
        gsonObject.addProperty("referral_code", "")
        gsonObject.addProperty("image", "")

        val call = ApiClient.getRetrofit("https://quizportal.example/api/")
            .create(ApiInterface.QuizApis::class.java)
            .signUpOrSignIn("application/json", gsonObject)
        // Retrofit on Android delivers this callback on the main thread, which is why setData can
        // touch views directly here.
        call.enqueue(object : Callback<SignUpSignIn?> {
            override fun onResponse(
                call: Call<SignUpSignIn?>,
                response: Response<SignUpSignIn?>
            ) {
                if (response.code() == 200) {
                    try {
                        QuizPrefs(this@AllQuizNewActivity).userName = response.body()!!.data.name
                        QuizPrefs(this@AllQuizNewActivity).phoneNumber =
                            QuizPrefs(this@AllQuizNewActivity).phoneNumber
                        QuizPrefs(this@AllQuizNewActivity).referralCode =
                            response.body()!!.data.customerCode
                        QuizPrefs(this@AllQuizNewActivity).userId =
                            response.body()!!.data.userId
                        QuizPrefs(this@AllQuizNewActivity).dailyScore =
                            response.body()!!.data.dailyScore
                        QuizPrefs(this@AllQuizNewActivity).weeklyScore =
                            response.body()!!.data.weeklyScore
                        QuizPrefs(this@AllQuizNewActivity).coins =
                            response.body()!!.data.coins
                        // Scores from the response are stored as strings, so setData can
                        // concatenate them without conversion.
                        QuizPrefs(this@AllQuizNewActivity).lastDayScore =
                            response.body()!!.data.lastDayScore.toString()
                        QuizPrefs(this@AllQuizNewActivity).lastWeekScore =
                            response.body()!!.data.lastWeekScore.toString()

                        QuizPrefs(this@AllQuizNewActivity).image =
                            response.body()!!.data.image
                        QuizPrefs(this@AllQuizNewActivity).walletBalance =
                            response.body()!!.data.walletBalance
                    } catch (e: Exception) {
                    }
                    // Called even when the copy above failed partway, so the header always
                    // reflects the current QuizPrefs contents after a 200.
                    setData()
                }
            }

            override fun onFailure(call: Call<SignUpSignIn?>, t: Throwable) {}
        })
    }

    /**
     * Paints the header from QuizPrefs; it is called both directly from onResume and from the
     * sign-in callback. The isDestroyed check stops a late network callback from touching views
     * after the activity is gone.
     */
    fun setData() {
        if (isDestroyed) return
        findViewById<TextView>(R.id.tv_name).text = QuizPrefs(this).userName
        // trimIndent strips the shared indentation, leaving the phone number, a blank line, then
        // the referral code on three lines.
        findViewById<TextView>(R.id.tv_number).text = """
            ${QuizPrefs(this).phoneNumber}
            
            ${QuizPrefs(this).referralCode}
          """.trimIndent()
        findViewById<TextView>(R.id.tv_points).text = QuizPrefs(this).dailyScore + " Pts"
        // An empty wallet balance is shown as 0.00 rather than as a bare unit.
        findViewById<TextView>(R.id.tv_coins).text =
            if (QuizPrefs(this).walletBalance.isEmpty()) "0.00 pts" else QuizPrefs(this).walletBalance + " pts"
        findViewById<TextView>(R.id.tv_authenticate).text = "SignOut"
        Glide.with(this)
            .load(QuizPrefs(this).image)
            .transform(CircleTransform(this))
            .placeholder(getDrawable(R.drawable.ic_user))
            .into(findViewById<ImageView>(R.id.iv_user))

        // With no stored user name the guest texts below replace everything written above, so this
        // block must stay after the normal painting.
        if (QuizPrefs(this).userName.isEmpty()) {
            findViewById<TextView>(R.id.tv_name).text = "Welcome!"
            findViewById<TextView>(R.id.tv_number).text = "+91 XXXXXXXXXX" + QuizPrefs(this).referralId
            findViewById<TextView>(R.id.tv_points).text = "0 Pts"
            findViewById<TextView>(R.id.tv_coins).text = "0.00 pts"
            findViewById<TextView>(R.id.tv_authenticate).text = "SignUp / SignIn"
            Glide.with(this)
                .load(Uri.parse("url"))
                .transform(CircleTransform(this))
                .placeholder(getDrawable(R.drawable.ic_user))
                .into(findViewById<View>(com.pelmezo.R.id.iv_user) as ImageView)
        }
    }

    /**
     * Fetches the total question count and posts it to totalQuestionsLiveData; a failed call or
     * empty body leaves the label unchanged.
     */
    fun getLiveQuestions() {
        ApiClient.getRetrofit("https://quizportal.example/api/")
            .create(ApiInterface.QuizApis::class.java)
            .totalque("application/json")
            .enqueue(object : Callback<TotalQuestionQuestionsAttempted?> {
                override fun onResponse(
                    call: Call<TotalQuestionQuestionsAttempted?>,
                    response: Response<TotalQuestionQuestionsAttempted?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        // postValue is used so the update is valid from any thread; the observer
                        // set in onCreate writes it to the label.
                        totalQuestionsLiveData.postValue(response.body()!!.data.totalQuestion)
                    }
                }

                override fun onFailure(
                    call: Call<TotalQuestionQuestionsAttempted?>,
                    t: Throwable
                ) {
                }
            })
    }


    override fun onPause() {
        super.onPause()
        // Closing here means the drawer is already shut when the user comes back from any screen
        // opened from it.
        drawerLayout?.closeDrawer(layoutDrawer!!)
    }

    override fun onResume() {
        super.onResume()
        // The network refresh is started first, but setData right after paints the stored values
        // at once; the callback repaints when fresh data arrives.
        signUpOrSignIn()
        setData()

        // The flag is read once and cleared right after, so the interstitial shows only on the
        // first resume after returning from a quiz.
        if (AllQuizActivity.isFromQuiz) {
            InterstitialAdHelper.showInterstitialAd(this)
        }
        AllQuizActivity.isFromQuiz = false
    }

    /**
     * Builds the language dialog once and sets the initial radio choice and header labels from the
     * stored language. Any stored value other than english, compared case-insensitively, is
     * treated as Hindi, and an empty value as English.
     */
    private fun initLanguageDialog() {
        dialogLanguage = Dialog(this)
        val window = dialogLanguage.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLanguage.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLanguage.setCancelable(true)
        dialogLanguage.setContentView(R.layout.dialog_quiz_language)

        if (QuizPrefs(this).quizLanguage.isNotEmpty() && !QuizPrefs(this).quizLanguage.equals(
                "english",
                true
            )
        ) {
            // performClick runs before the click listeners below are attached, so it only checks
            // the radio button; attaching listeners first would make this call save the language
            // and restart the activity on every create.
            dialogLanguage.findViewById<View>(R.id.rb_hindi).performClick()
            (findViewById<View>(R.id.tv_lan) as TextView).text = "En."
            (findViewById<View>(R.id.tv_home) as TextView).text = "Eng. में Quiz"
        } else {
            dialogLanguage.findViewById<View>(R.id.rb_english).performClick()
            (findViewById<View>(R.id.tv_lan) as TextView).text = "हि."
            (findViewById<View>(R.id.tv_home) as TextView).text = "हिंदी में Quiz"
        }
        // Tapping a language closes the dialog, saves the choice and restarts this activity so
        // quizList runs again with the new language.
        dialogLanguage.findViewById<View>(R.id.rb_english).setOnClickListener {
            dialogLanguage.dismiss()
            if ((dialogLanguage.findViewById<View>(R.id.rb_english) as RadioButton).isChecked) {
                (dialogLanguage.findViewById<View>(R.id.rb_hindi) as RadioButton).isChecked = false
                QuizPrefs(this).quizLanguage = "english"
                // Restarting with finish means the replacement activity reads the new quizLanguage
                // in onCreate and initLanguageDialog.
                startActivity(Intent(this, AllQuizNewActivity::class.java))
                finish()
            }
            // The labels switch to offer the other language, so they read Hindi after choosing
            // English.
            runOnUiThread {
                (findViewById<View>(R.id.tv_lan) as TextView).text = "हि."
                (findViewById<View>(R.id.tv_home) as TextView).text = "हिंदी में Quiz"
            }
        }
        dialogLanguage.findViewById<View>(R.id.rb_hindi).setOnClickListener {
            dialogLanguage.dismiss()
            if ((dialogLanguage.findViewById<View>(R.id.rb_hindi) as RadioButton).isChecked) {
                (dialogLanguage.findViewById<View>(R.id.rb_english) as RadioButton).isChecked =
                    false
                QuizPrefs(this).quizLanguage = "hindi"
                startActivity(Intent(this, AllQuizNewActivity::class.java))
                finish()
            }

            // Mirror of the English handler: after choosing Hindi, the labels offer English.
            runOnUiThread {
                (findViewById<View>(R.id.tv_lan) as TextView).text = "En."
                (findViewById<View>(R.id.tv_home) as TextView).text = "Eng. में Quiz"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUsers() {
        (findViewById<View>(R.id.tv_participants) as TextView).text =
            "Total Live participants " + QuizPrefs(this).players
    }

    /**
     * Requests the quiz list for the stored language and user, then hands the result to
     * sequenceData. A stored language of hindi, in any case, is sent as hn; anything else,
     * including empty, as en.
     */
    fun quizList() {
        val gsonObject = JsonObject()
        gsonObject.addProperty(
            "language",
            if (QuizPrefs(this).quizLanguage.equals("hindi", true)) "hn" else "en"
        )
        gsonObject.addProperty("user_id", QuizPrefs(this).userId)
        val call = ApiClient.getRetrofit("https://quizportal.example/api/")
            .create(ApiInterface.QuizApis::class.java)
            .quizList("application/json", gsonObject)
        call.enqueue(object : Callback<QuizData?> {
            override fun onResponse(call: Call<QuizData?>, response: Response<QuizData?>) {
                // Only HTTP 200 is processed; exceptions while splitting the list are logged and
                // recorded in Crashlytics instead of crashing the callback.
                if (response.code() == 200) {
                    try {
                        data = response.body()?.data?.love
                        sequenceData(data)

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().log("QUIZ Error " + e.message)
                        FirebaseCrashlytics.getInstance().recordException(
                            e
                        )
                    }
                }
            }
            override fun onFailure(call: Call<QuizData?>, t: Throwable) {}
        })
    }


    // Splits the quizzes by comparing their start/end times (epoch seconds) with the current time
    private fun sequenceData(data: List<QuizData.Data.Love>?) {

        // Order inside each group follows the order of the response.
        val sortedList = mutableListOf<QuizData.Data.Love>()

        val priorityList = ArrayList<QuizData.Data.Love>()
        val liveQuizzes = ArrayList<QuizData.Data.Love>()
        val declaredQuizzes = ArrayList<QuizData.Data.Love>()


        // A null data list leaves all three groups empty, so both view model lists are cleared.
        data?.forEach {
            var endDateInt: Long = 0
            var startDateInt: Long = 0
            var presentDateInt: Long = 0
            try {
                // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss form and reads it in the
                // device's default time zone; any other form throws here.
                val endTime: Timestamp = Timestamp.valueOf(it.endDate)
                val startTime: Timestamp = Timestamp.valueOf(it.startDate)
                // the first 10 digits of the millisecond value are the seconds
                endDateInt = endTime.time.toString().substring(0,10).toLong()
                // Taking ten digits divides by 1000 only while the millisecond value has thirteen
                // digits: 1700000000123 ms becomes 1700000000 s.
                startDateInt = startTime.time.toString().substring(0,10).toLong()
                presentDateInt = System.currentTimeMillis().toString().substring(0,10).toLong()
            } catch (e: Exception) {
                // When parsing throws, the start and current values are still 0, so 0 < 0 is false
                // and the quiz lands in the upcoming list.
                endDateInt = 0
            }
            // The comparisons are strict: a quiz starting in the current second counts as
            // upcoming, and one ending in the current second counts as ended.
            if (startDateInt < presentDateInt) {
                if (presentDateInt < endDateInt) {
                    liveQuizzes.add(it) // live zone
                } else {
                    declaredQuizzes.add(it) // ended zone
                }
            } else {
                priorityList.add(it) // upcoming zone
            }
        }

        // Live quizzes are added before upcoming ones so the pager shows running quizzes at the
        // top.
        if (liveQuizzes.isNotEmpty())
            sortedList.addAll(liveQuizzes)
        if (priorityList.isNotEmpty())
            sortedList.addAll(priorityList)

        // The view model lists are replaced, not merged, each time a quiz list arrives.
        viewModel.liveData = sortedList
        viewModel.declaredData = declaredQuizzes

    }

    /**
     * Asks the withdraw endpoint for a wallet page for the stored phone number and, on HTTP 200,
     * opens the returned walletUrl in whatever app handles ACTION_VIEW for it.
     */
    fun withdrawAmount() {
        val progressBar = ProgressBar(this)
        val profileVerificationRequest = JsonObject()
        profileVerificationRequest.addProperty("mobile", QuizPrefs(this).phoneNumber)
        ApiClient.getRetrofit("https://quizportal.example/api/").create(ApiInterface::class.java)
            .withdrawAmount(QuizPrefs(this).phoneNumber)
            .enqueue(object : Callback<WithdrawPojo> {
                override fun onResponse(
                    call: Call<WithdrawPojo>,
                    response: Response<WithdrawPojo>
                ) {
                    if (response.code() == 200) {
                        val i = Intent(Intent.ACTION_VIEW)
                        // A 200 with a null body throws here on the main thread, since the body is
                        // not checked first.
                        i.data = Uri.parse(response.body()!!.walletUrl)
                        startActivity(i)
                    }
                    progressBar.visibility = View.GONE
                }

                // A transport failure opens nothing and shows no message to the user.
                override fun onFailure(call: Call<WithdrawPojo>, t: Throwable) {
                    progressBar.visibility = View.GONE
                }

            })

    }
}
