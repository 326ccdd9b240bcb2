/*
 * Shows a list of live quizzes fetched from the quiz backend, along with a total-question count in
 * a header view. onCreateView starts the count request. onViewCreated binds the views, makes the
 * refresh label call quizList, and starts a once-a-second chain on updateHandler that redraws
 * whichever adapter quizList last installed. quizList and both network callbacks write into the
 * view fields set in onViewCreated, so they depend on it having run. onDestroyView clears the
 * handler so the chain stops with the view.
 */
package com.seldadex.app.ui.quiz.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.seldadex.app.R
import com.seldadex.app.model.TotalQuestionQuestionsAttempted
import com.seldadex.app.network.ApiClient
import com.seldadex.app.network.ApiInterface
import com.seldadex.app.ui.quiz.QuizPrefs
import com.seldadex.app.ui.quiz.home.adapter.QuizAdapter
import com.seldadex.app.ui.quiz.model.QuizData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabFragment : Fragment() {

    /**
     * The list handed to the adapter. quizList replaces it with a new empty list before each
     * request and fills it only with quizzes whose contestStatus is "1".
     */
    private var filteredQuizListMain: MutableList<QuizData.Data.Love>? = null
    private var quizAdapter: QuizAdapter? = null

    private var progressApi: Int = 0
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var textViewRefresh: TextView? = null
    private var totalque: TextView? = null
    private var TotalQuestionQuestionsAttempted: TotalQuestionQuestionsAttempted? = null
    /**
     * Main-looper handler that carries the redraw chain; onDestroyView removes everything posted
     * to it.
     */
    private val updateHandler = Handler(Looper.getMainLooper())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The count arrives through an asynchronous callback, so totalque is written when the
        // response comes back rather than here.
        getTotalNoQuestions()
        return inflater.inflate(R.layout.fragment_tab_quiz, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        totalque = view.findViewById(R.id.totalque)
        recyclerView = view.findViewById(R.id.recycler_view)
        progressBar = view.findViewById(R.id.progress_bar)
        textViewRefresh = view.findViewById(R.id.tv_refresh)
        // With no item animator, the notifyDataSetChanged that runs every second rebinds rows
        // without change animations, and up to 100 off-screen rows stay cached.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.itemAnimator = null
        recyclerView?.setItemViewCacheSize(100)
        // The refresh label doubles as a retry button that reruns the whole request.
        textViewRefresh?.setOnClickListener {
            quizList()
        }

        quizList()
        //redraw the adapter every second
        upDateDataHandler()
    }

    override fun onDestroyView() {
        // Passing null removes every pending post on updateHandler, so a later onViewCreated
        // starts from a single chain rather than stacking a second one.
        updateHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Both progressBar and textViewRefresh are dereferenced with !!, so this must run after
     * onViewCreated. It shows the spinner, hides the refresh label, posts the language and user
     * id, and rebuilds the adapter from the reply.
     */
    fun quizList() {


        progressBar!!.visibility = View.VISIBLE
        textViewRefresh!!.visibility = View.GONE


        // Quizzes are split by contestStatus into three buckets for "1", "2" and "3"; any other
        // value is dropped.
        val liveQuizList = ArrayList<QuizData.Data.Love>()
        val upcomingQuizListLive  = ArrayList<QuizData.Data.Love>()
        val upcomingQuizListold = ArrayList<QuizData.Data.Love>()



        val params = JsonObject()
        // The match ignores case, so a stored "Hindi" or "HINDI" also sends "hn"; every other
        // value sends "en".
        if (QuizPrefs(activity).quizLanguage.equals("hindi",true)){
            params.addProperty("language","hn")
        }else{
            params.addProperty("language","en")

        }
        params.addProperty("user_id",QuizPrefs(activity).userId)

        // Reset before the request is sent, so the empty check in onFailure sees this call's list.
        filteredQuizListMain = ArrayList<QuizData.Data.Love>()
        ApiClient.getRetrofit("https://quiz-backend.example/api/")
            .create(ApiInterface.QuizApis::class.java)
            .quizList("application/json",params)
            .enqueue(object : Callback<QuizData> {
                override fun onResponse(call: Call<QuizData>, response: Response<QuizData>) {
                    // Only status 200 counts as success; any other code, such as 204 or 404, shows
                    // the "#1" retry text.
                    if (response.code()==200){
                         try{

                             activity?.let { activity ->
                                 QuizPrefs(activity).players = response.body()?.totalLiveUsers
                                 response.body()?.data?.love?.forEach { quizlistdata ->

                                     if (quizlistdata.contestStatus.equals("1")) {
                                         liveQuizList.add(quizlistdata)
                                     } else if (quizlistdata.contestStatus.equals("2")) {
                                         upcomingQuizListLive.add(quizlistdata)
                                     } else if (quizlistdata.contestStatus.equals("3")){
                                         upcomingQuizListold.add(quizlistdata)
                                     }
                                 }

                                 // Only the "1" bucket reaches the adapter. A new adapter replaces
                                 // the old one, so a refresh swaps the whole list rather than
                                 // appending to it.
                                 filteredQuizListMain?.addAll(liveQuizList)
                                 quizAdapter = QuizAdapter(activity,filteredQuizListMain)
                                 recyclerView?.adapter = quizAdapter
                                 progressBar?.visibility = View.GONE
                                 if (liveQuizList.size !=0){
                                     // layout_live_head belongs to the host activity's layout, not
                                     // this fragment's, so it is looked up through the activity.
                                     // It is shown only when at least one quiz has status "1".
                                     if (activity!=null) activity!!.findViewById<View>(R.id.layout_live_head).visibility = View.VISIBLE
                                 }else{
                                     if (activity!=null) activity!!.findViewById<View>(R.id.layout_live_head).visibility = View.GONE
                                 }

                                 // A 200 reply with no live quiz is treated as a full schedule
                                 // rather than an error, and the label shows that text instead.
                                 if (filteredQuizListMain?.size == 0){
                                     if(response.code() == 200)
                                         textViewRefresh!!.text = "All Slot Filled, Next Quiz will Live Tomorrow!" else textViewRefresh!!.text = "Failed to load..  Click to refresh! #1"
                                     textViewRefresh!!.visibility = View.VISIBLE
                                 }
                             }

                         }catch (e: Exception){
                             // Any exception while reading the reply or updating the views is
                             // logged and recorded to Crashlytics, and the label then shows "#2"
                             // so the user can retry.
                             FirebaseCrashlytics.getInstance().log("QUIZ Error " + e.message)
                             FirebaseCrashlytics.getInstance().recordException(e)
                             textViewRefresh?.text = "Failed to load..  Click to refresh! #2"
                             textViewRefresh?.visibility = View.VISIBLE
                             progressBar?.visibility = View.GONE
                         }
                    }else{
                        progressBar?.visibility = View.GONE
                        textViewRefresh?.text = "Failed to load..  Click to refresh! #1"
                        textViewRefresh?.visibility = View.VISIBLE
                    }

                }

                override fun onFailure(call: Call<QuizData>, t: Throwable) {
                    // Network or conversion failures hide the spinner; the "#3" retry text appears
                    // only while the list is still empty.
                    progressBar!!.visibility  =  View.GONE
                    if (filteredQuizListMain?.size == 0){
                        textViewRefresh!!.text = "Failed to load..  Click to refresh! #3"
                        textViewRefresh!!.visibility = View.VISIBLE
                    }
                }

            })

    }


    /**
     * Reposts itself every 1000 ms so each row is rebound once a second. Each call starts a
     * separate chain on the main looper; the chains end when the view is destroyed.
     */
    private fun upDateDataHandler() {
        val handler = updateHandler
        handler.postDelayed({
            // quizAdapter stays null until the first successful reply, so ticks before that only
            // repost.
            quizAdapter?.notifyDataSetChanged()
            upDateDataHandler()
        }, 1000)
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Requests the overall question count and writes it into totalque. isSuccessful accepts any
     * 2xx code; any other reply, or a failure, only shows a short toast.
     */
    fun getTotalNoQuestions(){
        ApiClient.getRetrofit("https://quiz-backend.example/api/")
            .create(ApiInterface.QuizApis::class.java)
            .totalque("application/json")
            .enqueue(object : Callback<TotalQuestionQuestionsAttempted> {
                override fun onResponse(
                    call: Call<TotalQuestionQuestionsAttempted>,
                    response: Response<TotalQuestionQuestionsAttempted>
                ) {
                    if (response.isSuccessful){
                        totalque!!.text = response.body()!!.data.totalQuestion
                    }else{
                        // activity?.let skips the toast when the fragment is no longer attached.
                        activity?.let { Toast.makeText(it, "Load Failed", Toast.LENGTH_SHORT).show() }
                    }
                }

                override fun onFailure(call: Call<TotalQuestionQuestionsAttempted>, t: Throwable) {
                    activity?.let { Toast.makeText(it, "Failure", Toast.LENGTH_SHORT).show() }
                }

            })
    }


}
