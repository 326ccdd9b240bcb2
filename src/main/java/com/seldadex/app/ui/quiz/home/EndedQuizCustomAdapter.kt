/*
 * Binds a list of quiz rows to cards built from quiz_all_quiz_live, showing each row's end time as
 * a 12-hour clock plus its coins, spot counts, prize details and a spots progress bar. Tapping a
 * card copies every field of its row into the shared DataCommuter object, sets
 * AllQuizActivity.endtype to "end" and opens StartQuizNewActivity, or shows a toast when no spots
 * are left. addData swaps in a new list and redraws every row. repeatFunction is a separate helper
 * that pushes a countdown string into LiveData once a second.
 */
package com.seldadex.app.ui.quiz.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.seldadex.app.R
import com.seldadex.app.ui.quiz.model.DataCommuter
import com.seldadex.app.ui.quiz.model.QuizData
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity

import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar

class EndedQuizCustomAdapter : RecyclerView.Adapter<EndedQuizCustomAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount reports 0 until addData is called.
     */
    private var mList: List<QuizData.Data.Love> = ArrayList()
    /**
     * Keeps the given list as is and redraws every row, so any later change to that list shows
     * only after another call.
     */
    fun addData(list: List<QuizData.Data.Love>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.quiz_all_quiz_live, parent, false)
        return ViewHolder(v)
    }

    /**
     * The runnable reposts itself 1000 ms after each run, so updates continue for as long as the
     * Handler's looper runs. The no-argument Handler binds to the calling thread's looper, so this
     * must be called on a thread that has one.
     */
    fun repeatFunction(endTime: Long, liveDate: MutableLiveData<String>) {
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                // current time in seconds
                val currentTimeStamp = System.currentTimeMillis().toString().substring(0,10).toLong()
                liveDate.postValue(DataCommuter.getTimeDifference(endTime,currentTimeStamp))
                handler.postDelayed(this, 1000) // every second
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        // Always replaced below, because hours 0 to 23 fall into exactly one branch.
        holder.tvQuizDateNew.text = item.date

        var cal: Calendar = Calendar.getInstance()
        // Timestamp.valueOf accepts only the "yyyy-mm-dd hh:mm:ss[.fff]" layout. The hour and
        // minute are then read in the device's default time zone.
        cal.setTimeInMillis(Timestamp.valueOf(item.endDate).time.toString().toLong())
        var hours: Int = cal.get(Calendar.HOUR_OF_DAY)
        var minute:Int = cal.get(Calendar.MINUTE)
        val f: NumberFormat = DecimalFormat("00")
        // Cleared on every bind because rows are recycled and may still hold another quiz's text.
        holder.allQuizTimer.text = ""
        // Converts to 12-hour form with two-digit padding. Hour 15 with minute 5 gives "03:05 PM",
        // 12 gives "12:xx PM", 0 gives "12:xx AM" and 9 gives "09:xx AM".
        if(hours > 12) {
            holder.tvQuizDateNew.text = "Quiz Time - " + f.format((hours - 12)) + ":" + f.format(minute) + " PM"
        } else if(hours == 12) {
            holder.tvQuizDateNew.text = "Quiz Time - " + f.format(hours) + ":" + f.format(minute) + " PM"
        } else if(hours < 12) {
            if(hours == 0) {
                holder.tvQuizDateNew.text = "Quiz Time - " + f.format(12) + ":" + f.format(minute) + " AM"
            } else {
                holder.tvQuizDateNew.text = "Quiz Time - " + f.format((hours)) + ":" + f.format(minute) + " AM"
            }
        }

        // Set again on each bind so the listener captures this position's item, not the one the
        // recycled row last showed.
        holder.allQuizBackground.setOnClickListener {
            openQuizPage(item, holder,true)
        }
        holder.allEntryCoins.text = item.entryFee
        holder.allWinningCoins.text = item.winningPrice
        holder.totalAllSpots.text = item.spots + " spots"
        holder.allSpotsLeft.text = item.spotsLeft + " spots left"
        holder.firstPrize.text = item.prize1
        holder.allPercentSpots.text = item.winingPercent.toLong().toString()+ "%"
        holder.allUptoPosition.text = item.upto.toString()
        try {
            // Shows spotsLeft as a percentage of spots, so 30 left of 120 gives 25; zero or
            // non-numeric counts throw and reset the bar to 0.
            holder.allProgressSpots.progress =
                ((item.spotsLeft.toLong() * 100) / item.spots.toLong()).toInt()
        } catch (e: Exception) {
            holder.allProgressSpots.progress = 0
        }
    }

    /**
     * DataCommuter is filled before the spots check, so the shared fields change even when only
     * the toast appears. Any exception thrown here ends the method with nothing shown.
     */
    private fun openQuizPage(item: QuizData.Data.Love, holder: ViewHolder, end: Boolean) {
        try {
            DataCommuter.quizId = item.id.toString()
            DataCommuter.quizImage = item.image
            DataCommuter.quizTitle = item.title
            DataCommuter.quizDescription = item.description
            DataCommuter.quizEntryCoins = item.entryFee
            DataCommuter.quizPrizePool = item.winningPrice
            DataCommuter.quizWinningCoins = item.quizCoin
            DataCommuter.spots = item.spots
            DataCommuter.spotsLeft = item.spotsLeft
            DataCommuter.percent = item.winingPercent.toString()
            DataCommuter.upTo = item.upto.toString()
            DataCommuter.prize1 = item.prize1
            DataCommuter.startDate = item.startDate
            DataCommuter.endDate = item.endDate
            DataCommuter.date = item.date
            if(end) {
                AllQuizActivity.endtype = "end"
            }
            // Compares text, so only the exact string "0" blocks the launch, while "00" or " 0"
            // does not.
            if (item.spotsLeft.equals("0", ignoreCase = true)) {
                Toast.makeText(holder.itemView.context, "No spots left!", Toast.LENGTH_SHORT).show()
            } else {
                holder.itemView.context
                    .startActivity(
                        Intent(
                            holder.itemView.context,
                            StartQuizNewActivity::class.java
                        )
                    )
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up each child view once, when a row is inflated, so binding only sets values.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val allQuizTimer: TextView = itemView.findViewById(R.id.all_quiz_timer)
        val allQuizBackground: LinearLayout = itemView.findViewById(R.id.all_quiz_background)
        val allEntryCoins: TextView = itemView.findViewById(R.id.all_entry_coins)
        val allWinningCoins: TextView = itemView.findViewById(R.id.all_winning_coins)
        val allProgressSpots: ProgressBar = itemView.findViewById(R.id.all_progress_spots)
        val allSpotsLeft: TextView = itemView.findViewById(R.id.all_spots_left)
        val totalAllSpots: TextView = itemView.findViewById(R.id.total_all_spots)
        val firstPrize: TextView = itemView.findViewById(R.id.first_prize)
        val allPercentSpots: TextView = itemView.findViewById(R.id.all_percent_spots)
        val allUptoPosition: TextView = itemView.findViewById(R.id.all_upto_position)
        val tvQuizDateNew: TextView = itemView.findViewById(R.id.tv_quiz_date_new)

    }
}
