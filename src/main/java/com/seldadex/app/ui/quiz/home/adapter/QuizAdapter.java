/*
 * Binds a list of quiz entries to item cards in a RecyclerView. Each card shows the quiz's image,
 * title, player count, fees, spots and prize fields, plus a status of Live, End or Start At worked
 * out from its start and end dates against the device clock. onCreateViewHolder inflates the card
 * and ViewHolder caches its views, then onBindViewHolder fills them for each position. Tapping a
 * card copies that quiz's fields into static fields of DataCommuter, sets AllQuizActivity's static
 * type fields, and opens StartQuizNewActivity unless no spots are left.
 */
package com.seldadex.app.ui.quiz.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.QuizData;
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity;

import java.sql.Timestamp;
import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {

    /**
     * Used as the context for inflating, loading images and reading colours, and to start the next
     * screen on tap.
     */
    private Activity activity;
    /**
     * Rows are read by position on every bind and on every tap; the constructor keeps the caller's
     * list reference, so getItemCount follows that list's size.
     */
    private List<QuizData.Data.Love> quizList;

    public QuizAdapter(Activity activity, List<QuizData.Data.Love> quizList) {
        this.activity = activity;
        this.quizList = quizList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Glide loads the image address into the logo and shows the quiz icon drawable until the
        // image arrives.
        Glide.with(activity).load(Uri.parse(quizList.get(position).getImage())).placeholder(R.drawable.quiz_icon).into(holder.ivQuizLogo);
        holder.tvQuizTitle.setText(quizList.get(position).getTitle());

        holder.tvQuizLanguage.setText(" " + quizList.get(position).getTotalCountQuiz().toString() + " players");

        holder.tvEntryCoins.setText(quizList.get(position).getEntryFee());

        holder.tvWinningCoins.setText(quizList.get(position).getWinningPrice());

        holder.textViewSpots.setText(quizList.get(position).getSpots() + " spots");
        holder.textViewSpotsLeft.setText(quizList.get(position).getSpotsLeft() + " spots left");
        holder.textViewPrize.setText(quizList.get(position).getPrize1());
        holder.textViewPercent.setText(quizList.get(position).getWiningPercent() + "%");
        holder.textViewUpto.setText(quizList.get(position).getUpto().toString());

        // All three times stay 0 if parsing below fails, which makes startTime < currentTime false
        // and sends the card to the Start At branch with getTimeDifference(0, 0).
        long startTime = 0;
        long endTime = 0;
        long currentTime = 0;


        try {
            // Each time is cut from milliseconds to seconds by keeping the first 10 digits of the
            // millisecond string, e.g. 1234567890123 becomes 1234567890. The dates must be in the
            // form Timestamp.valueOf accepts (yyyy-mm-dd hh:mm:ss[.f...]), otherwise it throws
            // IllegalArgumentException and the catch logs it.
            endTime = Long.valueOf(String.valueOf(Timestamp.valueOf(quizList.get(position).getEndDate()).getTime()).substring(0, 10));
            startTime = Long.valueOf(String.valueOf(Timestamp.valueOf(quizList.get(position).getStartDate()).getTime()).substring(0, 10));
            currentTime = Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        } catch (Exception e) {
            // Logs the parse error together with both raw date strings, under a tag that carries
            // the position.
            Log.d("onBindViewHolder: " + position, e.getMessage() + " " + quizList.get(position).getEndDate() + " " + quizList.get(position).getStartDate());
        }


        // Started and not yet ended is Live with a countdown to the end; started and ended is End
        // with the clock set to "0"; not yet started is Start At with the time until the start.
        // The comparisons are strict, so a currentTime equal to startTime counts as not started
        // and one equal to endTime counts as ended.
        if (startTime < currentTime) {
            if (currentTime < endTime) {
                holder.textViewQuizStatus.setText("Live    ");
                holder.textViewQuizDot.setTextColor(activity.getResources().getColor(R.color.gnt_ad_green));
                holder.textViewQuizStatus.setTextColor(activity.getResources().getColor(R.color.gnt_ad_green));
                // getTimeDifference receives the later time first, both values in seconds.
                holder.tvQuizClock.setText(DataCommuter.getTimeDifference(endTime, currentTime));
            } else {
                holder.textViewQuizStatus.setText("End     ");
                holder.textViewQuizDot.setTextColor(activity.getResources().getColor(R.color.gnt_red));
                holder.textViewQuizStatus.setTextColor(activity.getResources().getColor(R.color.gnt_red));
                holder.tvQuizClock.setText("0");
            }
        } else {
            holder.textViewQuizStatus.setText("Start At");
            holder.textViewQuizDot.setTextColor(activity.getResources().getColor(R.color.gnt_blue));
            holder.textViewQuizStatus.setTextColor(activity.getResources().getColor(R.color.gnt_blue));
            holder.tvQuizClock.setText(DataCommuter.getTimeDifference(startTime, currentTime));
        }


        try {
            // Share of spots still open, computed in long arithmetic before the int cast, e.g. 25
            // left of 200 gives 25*100/200 = 12. Non-numeric values or zero spots throw, and the
            // catch shows an empty bar.
            int progress = (int) (Long.valueOf(quizList.get(position).getSpotsLeft()) * 100 / Long.valueOf(quizList.get(position).getSpots()));
            holder.progressBar.setProgress(progress);
        } catch (Exception e) {
            holder.progressBar.setProgress(0);
        }

        // The lambda captures the position passed to this bind.
        holder.layoutQuiz.setOnClickListener(v -> {
            try {
                // These static fields are all written before startActivity, so they already hold
                // this quiz's values when StartQuizNewActivity is launched.
                DataCommuter.quizId = quizList.get(position).getId().toString();
                DataCommuter.quizImage = quizList.get(position).getImage();
                DataCommuter.quizTitle = quizList.get(position).getTitle();
                DataCommuter.quizDescription = quizList.get(position).getDescription();
                DataCommuter.quizEntryCoins = quizList.get(position).getEntryFee();
                DataCommuter.quizPrizePool = quizList.get(position).getWinningPrice();
                DataCommuter.quizWinningCoins = quizList.get(position).getQuizCoin();
                DataCommuter.spots = quizList.get(position).getSpots();
                DataCommuter.spotsLeft = quizList.get(position).getSpotsLeft();
                DataCommuter.percent = quizList.get(position).getWiningPercent().toString();
                DataCommuter.upTo = quizList.get(position).getUpto().toString();
                DataCommuter.prize1 = quizList.get(position).getPrize1();
                DataCommuter.startDate = quizList.get(position).getStartDate();
                DataCommuter.endDate = quizList.get(position).getEndDate();
                DataCommuter.date = quizList.get(position).getDate();

                // Marks the selection as live and clears the end type in AllQuizActivity's static
                // fields before any navigation happens.
                AllQuizActivity.type = "live";
                AllQuizActivity.endtype = "";

                // Only the string "0", in any case, blocks entry; the DataCommuter fields above
                // are still overwritten in that case. Exceptions anywhere in this handler are
                // swallowed, so a tap on a row with bad data does nothing.
                if (quizList.get(position).getSpotsLeft().equalsIgnoreCase("0")) {
                    Toast.makeText(activity, "No spots left!", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, StartQuizNewActivity.class));
                }
            } catch (Exception e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    /**
     * Looks up the views of R.layout.item_quiz once per inflated card, so later binds reuse the
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutQuiz, layoutTotal;

        private TextView textViewSpots, textViewSpotsLeft, textViewPrize, textViewPercent, textViewUpto, textViewQuizStatus, textViewQuizDot;

        private TextView tvQuizTitle, tvQuizLanguage, tvEntryCoins, tvWinningCoins, tvQuizClock, tvPlay;

        private ImageView ivQuizLogo;
        private ProgressBar progressBar;

        ViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_spots);
            layoutQuiz = view.findViewById(R.id.ll_quiz);
            ivQuizLogo = view.findViewById(R.id.iv_logo);
            textViewSpots = view.findViewById(R.id.tv_spots);
            textViewSpotsLeft = view.findViewById(R.id.tv_spots_left);
            textViewPrize = view.findViewById(R.id.tv_prize);
            textViewPercent = view.findViewById(R.id.tv_prcnt);
            textViewUpto = view.findViewById(R.id.tv_upto);
            textViewQuizStatus = view.findViewById(R.id.tv_quiz_status_text);
            textViewQuizDot = view.findViewById(R.id.tv_quiz_status_dot);
            tvQuizClock = view.findViewById(R.id.tv_quiz_clock);
            tvQuizTitle = view.findViewById(R.id.tv_quiz_title);
            tvWinningCoins = view.findViewById(R.id.tv_winning_coins);
            tvQuizLanguage = view.findViewById(R.id.tv_players);
            tvEntryCoins = view.findViewById(R.id.tv_entry_coins);
            tvPlay = view.findViewById(R.id.tv_play);
            layoutTotal = view.findViewById(R.id.t_que);
        }
    }
}
