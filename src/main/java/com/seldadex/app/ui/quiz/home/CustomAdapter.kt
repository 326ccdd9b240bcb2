/*
 * Binds contests to rows that show a live or upcoming badge, fees, prizes, spot counts and a clock
 * that ticks every second. onBindViewHolder parses the start and end times, picks live or
 * upcoming, and stores that choice and the target second in the ViewHolder, whose ticker Runnable
 * reposts itself on the row view. A tap copies the contest into DataCommuter's static fields and
 * starts StartQuizNewActivity. Tickers are removed on rebind and on recycle so that no row runs
 * two.
 */
package com.seldadex.app.ui.quiz.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.seldadex.app.R
import com.seldadex.app.ui.quiz.model.DataCommuter
import com.seldadex.app.ui.quiz.model.QuizData
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity

import java.sql.Timestamp
import java.util.ArrayList

/**
 * Rows of the quiz home's Live tab: live quizzes, then upcoming ones, each with a running clock
 * (time left, or time to the start).
 */
class CustomAdapter : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy. addData swaps the reference, so later changes to
     * that list show only after another notify.
     */
    private var mList: List<QuizData.Data.Love> = ArrayList()

    fun addData(list: List<QuizData.Data.Love>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.all_quiz_live, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        val context = holder.itemView.context
        var startTime: Long = 0
        var endTime: Long = 0
        try {
            // Timestamp.valueOf expects "yyyy-mm-dd hh:mm:ss" in the device time zone. While the
            // millisecond count has 13 digits, its first ten digits are the epoch seconds:
            // 1700000000123 becomes 1700000000. A date that fails to parse throws into the empty
            // catch, which leaves its time at 0.
            startTime = Timestamp.valueOf(item.startDate).time.toString().substring(0, 10).toLong()
            endTime = Timestamp.valueOf(item.endDate).time.toString().substring(0, 10).toLong()
        } catch (e: Exception) {
        }
        // A start of 0 (unparsed) or any past start counts as live, while a start equal to the
        // current second counts as upcoming. If endTime was left at 0, a live row shows 00:00:00,
        // because getTimeDifference clamps negative gaps to zero.
        val live = startTime < System.currentTimeMillis().toString().substring(0, 10).toLong()
        // live and target are fixed here for the ticker. A row whose start time passes keeps its
        // upcoming label until it is bound again.
        holder.live = live
        holder.target = if (live) endTime else startTime
        if (live) {
            holder.contestColor.text = "Live"
            holder.contestColor.setTextColor(context.resources.getColor(R.color.gnt_red))
            holder.upcomingContest.visibility = View.GONE
            holder.readyUpcoming.visibility = View.GONE
        } else {
            holder.contestColor.text = "Upcoming"
            holder.contestColor.setTextColor(context.resources.getColor(R.color.gnt_blue))
            holder.upcomingContest.visibility = View.VISIBLE
            holder.upcomingContest.text = "Upcoming Contest"
            holder.readyUpcoming.visibility = View.VISIBLE
            holder.readyUpcoming.text = "Starts at " + item.startDate
        }
        // A reused holder may still have its old ticker posted. Removing it first keeps one chain
        // per row; otherwise each rebind would add one more update every second.
        holder.itemView.removeCallbacks(holder.ticker)
        // Runs once now so the clock appears at once; run() then reposts itself every 1000 ms.
        holder.ticker.run()

        holder.tvQuizDateNew.text = item.date
        holder.allQuizBackground.setOnClickListener {
            openQuizPage(item, holder, live)
        }
        holder.allEntryCoins.text = item.entryFee
        holder.allWinningCoins.text = item.winningPrice
        holder.totalAllSpots.text = item.spots + " spots"
        holder.allSpotsLeft.text = item.spotsLeft + " spots left"
        holder.firstPrize.text = item.prize1
        holder.allPercentSpots.text = item.winingPercent.toLong().toString() + "%"
        holder.allUptoPosition.text = item.upto.toString()
        try {
            // The bar shows the share of spots still open: 30 left of 120 gives 25. A non-numeric
            // count or zero spots throws, and the catch then shows 0.
            holder.allProgressSpots.progress =
                ((item.spotsLeft.toLong() * 100) / item.spots.toLong()).toInt()
        } catch (e: Exception) {
            holder.allProgressSpots.progress = 0
        }
    }

    private fun openQuizPage(item: QuizData.Data.Love, holder: ViewHolder, live: Boolean) {
        // The Intent below carries no extras. The contest reaches the next screen only through
        // these static fields, so all of them must be set before startActivity.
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
        // A live quiz is played at once; an upcoming one needs a registration first.
        AllQuizActivity.type = if (live) "live" else "mega"
        AllQuizActivity.endtype = ""
        StartQuizNewActivity.isRegistered = item.isRegister
        // Only the exact text "0" blocks the start and shows a toast. The static fields above are
        // overwritten either way.
        if (item.spotsLeft.equals("0", ignoreCase = true)) {
            Toast.makeText(holder.itemView.context, "No spots left!", Toast.LENGTH_SHORT).show()
        } else {
            holder.itemView.context.startActivity(Intent(holder.itemView.context, StartQuizNewActivity::class.java))
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Stops the self-reposting ticker when the row leaves use, so a recycled view is not
        // updated for a contest it no longer shows.
        holder.itemView.removeCallbacks(holder.ticker)
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var live = false
        var target: Long = 0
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
        val contestColor: TextView = itemView.findViewById(R.id.contest_color)
        val upcomingContest: TextView = itemView.findViewById(R.id.upcoming_contest)
        val readyUpcoming: TextView = itemView.findViewById(R.id.ready_upcoming)

        /** Shows the time left (live) or the time to the start (upcoming), once a second. */
        val ticker: Runnable = object : Runnable {
            override fun run() {
                val now = System.currentTimeMillis().toString().substring(0, 10).toLong()
                allQuizTimer.text = (if (live) "Ends in " else "Starts in ") + DataCommuter.getTimeDifference(target, now)
                itemView.postDelayed(this, 1000)
            }
        }
    }
}
