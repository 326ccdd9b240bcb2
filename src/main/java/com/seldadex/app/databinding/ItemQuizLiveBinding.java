/*
 * Gives typed access to the views of the item_quiz_live layout, whose root is a LinearLayout. Both
 * inflate methods end in bind, which first takes the root as cvMegaQuiz by cast. It then finds
 * sixteen child views by ID in a fixed order, stopping at the first one missing and raising a
 * NullPointerException with its resource name. Only a complete pass reaches the private
 * constructor, so every public field is non-null and fixed for the life of the binding.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemQuizLiveBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; cvMegaQuiz points at the same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by ID: bind reuses the root for this field, so it is always the same object
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout cvMegaQuiz;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llQuiz;

    @NonNull
    public final ProgressBar progressSpots;

    @NonNull
    public final TextView tvEntryCoins;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvPlayers;

    @NonNull
    public final TextView tvPrcnt;

    @NonNull
    public final TextView tvPrize;

    @NonNull
    public final TextView tvQuizDate;

    @NonNull
    public final TextView tvQuizTime;

    @NonNull
    public final TextView tvQuizTitle;

    @NonNull
    public final TextView tvSpots;

    @NonNull
    public final TextView tvSpotsLeft;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUpto;

    @NonNull
    public final TextView tvWinningCoins;

    /**
     * Private and reached only from bind after every lookup has succeeded; it stores the arguments
     * without checking them.
     */
    private ItemQuizLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvMegaQuiz,
            @NonNull ImageView ivLogo, @NonNull LinearLayout llQuiz, @NonNull ProgressBar progressSpots,
            @NonNull TextView tvEntryCoins, @NonNull TextView tvPlay, @NonNull TextView tvPlayers,
            @NonNull TextView tvPrcnt, @NonNull TextView tvPrize, @NonNull TextView tvQuizDate,
            @NonNull TextView tvQuizTime, @NonNull TextView tvQuizTitle, @NonNull TextView tvSpots,
            @NonNull TextView tvSpotsLeft, @NonNull TextView tvStatus, @NonNull TextView tvUpto,
            @NonNull TextView tvWinningCoins) {
        this.rootView = rootView;
        this.cvMegaQuiz = cvMegaQuiz;
        this.ivLogo = ivLogo;
        this.llQuiz = llQuiz;
        this.progressSpots = progressSpots;
        this.tvEntryCoins = tvEntryCoins;
        this.tvPlay = tvPlay;
        this.tvPlayers = tvPlayers;
        this.tvPrcnt = tvPrcnt;
        this.tvPrize = tvPrize;
        this.tvQuizDate = tvQuizDate;
        this.tvQuizTime = tvQuizTime;
        this.tvQuizTitle = tvQuizTitle;
        this.tvSpots = tvSpots;
        this.tvSpotsLeft = tvSpotsLeft;
        this.tvStatus = tvStatus;
        this.tvUpto = tvUpto;
        this.tvWinningCoins = tvWinningCoins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no container LayoutParams
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ItemQuizLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies LayoutParams during inflation, and attaching happens
     * afterwards through addView; attachToParent true therefore requires a non-null parent.
     */
    @NonNull
    public static ItemQuizLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is returned and passed to
        // bind.
        View root = inflater.inflate(R.layout.item_quiz_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any ID is set, so a root that is not a LinearLayout fails with
            // ClassCastException before any child lookup happens.
            LinearLayout cvMegaQuiz = (LinearLayout) rootView;

            // Each lookup below first stores its ID in id, so a break leaves id naming exactly the
            // view that was not found.
            id = R.id.iv_logo;
            // findViewById searches the whole subtree under the root, so how deeply a view is
            // nested in the layout does not matter.
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_quiz;
            LinearLayout llQuiz = rootView.findViewById(id);
            if (llQuiz == null) {
                break missingId;
            }

            id = R.id.progress_spots;
            ProgressBar progressSpots = rootView.findViewById(id);
            if (progressSpots == null) {
                break missingId;
            }

            id = R.id.tv_entry_coins;
            TextView tvEntryCoins = rootView.findViewById(id);
            if (tvEntryCoins == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_players;
            TextView tvPlayers = rootView.findViewById(id);
            if (tvPlayers == null) {
                break missingId;
            }

            id = R.id.tv_prcnt;
            TextView tvPrcnt = rootView.findViewById(id);
            if (tvPrcnt == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            TextView tvPrize = rootView.findViewById(id);
            if (tvPrize == null) {
                break missingId;
            }

            id = R.id.tv_quiz_date;
            TextView tvQuizDate = rootView.findViewById(id);
            if (tvQuizDate == null) {
                break missingId;
            }

            id = R.id.tv_quiz_time;
            TextView tvQuizTime = rootView.findViewById(id);
            if (tvQuizTime == null) {
                break missingId;
            }

            id = R.id.tv_quiz_title;
            TextView tvQuizTitle = rootView.findViewById(id);
            if (tvQuizTitle == null) {
                break missingId;
            }

            id = R.id.tv_spots;
            TextView tvSpots = rootView.findViewById(id);
            if (tvSpots == null) {
                break missingId;
            }

            id = R.id.tv_spots_left;
            TextView tvSpotsLeft = rootView.findViewById(id);
            if (tvSpotsLeft == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_upto;
            TextView tvUpto = rootView.findViewById(id);
            if (tvUpto == null) {
                break missingId;
            }

            id = R.id.tv_winning_coins;
            TextView tvWinningCoins = rootView.findViewById(id);
            if (tvWinningCoins == null) {
                break missingId;
            }

            // Reaching this line means all sixteen lookups returned views; the second cast of
            // rootView cannot fail, because the first cast at the top already succeeded.
            return new ItemQuizLiveBinding((LinearLayout) rootView, cvMegaQuiz, ivLogo, llQuiz, progressSpots,
                    tvEntryCoins, tvPlay, tvPlayers, tvPrcnt, tvPrize, tvQuizDate, tvQuizTime, tvQuizTitle, tvSpots,
                    tvSpotsLeft, tvStatus, tvUpto, tvWinningCoins);
        }
        // Example: with tv_quiz_date absent but the views before it present, id equals
        // R.id.tv_quiz_date and the message ends in id/tv_quiz_date; tv_quiz_time and every later
        // ID are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
