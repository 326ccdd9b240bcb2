/*
 * Fills one card of the winners pager with the rank label, background, name and masked mobile
 * number of the first, second or third entry of a shared leaderboard result. The static posit of
 * ScoreBoardsActivity, when that is the host, or else that of PavilionFragment, picks the board: 0
 * reads WinnersPagerAdapter.liveScoresDaily and any other value reads liveScoresWeekly. These
 * static fields are read only once, when the view is created, so they must already be set by then.
 */
package com.seldadex.app.ui.quiz.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldadex.app.R;
import com.seldadex.app.ui.main.winners.PavilionFragment;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.score.ScoreBoardsActivity;
import com.seldadex.app.ui.quiz.score.adapter.WinnersPagerAdapter;

public class WinnersFragment extends Fragment {

    private TextView textViewName, textViewPhone, textViewRank;
    
    private LinearLayout linearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winners, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewName = view.findViewById(com.pelmezo.R.id.tv_name);
        textViewPhone = view.findViewById(R.id.tv_phone);
        textViewRank = view.findViewById(R.id.tv_rank);
        linearLayout = view.findViewById(R.id.layout);


        // posit 0 selects the daily board. Within each board the "position" argument selects the
        // entry: "0" the first, "1" the second, and any other value the third.
        if ((getActivity() instanceof ScoreBoardsActivity ? ScoreBoardsActivity.posit : PavilionFragment.posit) == 0){

            if (getArguments().getString("position").equalsIgnoreCase("0")){
                // A missing result, too few entries or a mobile number shorter than 10 characters
                // throws and is swallowed. Steps before the failure still take effect, so a card
                // can show its rank and background while keeping the layout's own name and phone
                // text.
                try {
                    textViewRank.setText("Rank 1");
                    linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank11));
                    textViewName.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(0).getName());
                    // For 9876543210 the phone shows 987XXXX3210: the first three and last four
                    // characters are kept, and characters 3 to 5 become four X's.
                    textViewPhone.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(0).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(0).getMobile().substring(6, 10));
                }catch (Exception ignored){

                }

            }else if (getArguments().getString("position").equalsIgnoreCase("1")){
                try {
                    textViewRank.setText("Rank 2");
                    linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank22));
                    textViewName.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(1).getName());
                    textViewPhone.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(1).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(1).getMobile().substring(6, 10));
                }catch (Exception ignored){

                }
                
            }else {
                try {
                    textViewRank.setText("Rank 3");
                    linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank33));
                    textViewName.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(2).getName());
                    textViewPhone.setText(WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(2).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresDaily.getDailyUsersData().get(2).getMobile().substring(6, 10));
                }catch (Exception ignored){

                }
            }
        }else {
            // The weekly cards use different backgrounds from the daily ones, with the same entry
            // indexes and the same masking.
            if (getArguments().getString("position").equalsIgnoreCase("0")){
                    try {
                        textViewRank.setText("Rank 1");
                        linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank1));
                        textViewName.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(0).getName());
                        textViewPhone.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(0).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(0).getMobile().substring(6, 10));
                    }catch (Exception ignored){

                    }

            }else if (getArguments().getString("position").equalsIgnoreCase("1")){
                try {
                    textViewRank.setText("Rank 2");
                    linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank2));
                    textViewName.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(1).getName());
                    textViewPhone.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(1).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(1).getMobile().substring(6, 10));
                }catch (Exception ignored){

                }

            }else {
                // Any position other than "0" or "1" reaches this branch and reads the entry at
                // index 2.
                try {
                    textViewRank.setText("Rank 3");
                    linearLayout.setBackground(getActivity().getDrawable(R.drawable.rank3));
                    textViewName.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(2).getName());
                    textViewPhone.setText(WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(2).getMobile().substring(0, 3) + "XXXX" + WinnersPagerAdapter.liveScoresWeekly.getWeeklyUsersData().get(2).getMobile().substring(6, 10));
                }catch (Exception ignored){

                }
            }
        }


    }
}
