/*
 * Holds typed references to the views of the item_quiz layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an existing root view straight to bind. bind looks up eighteen
 * child views by ID in a fixed order, and the first one not found stops the search and raises a
 * NullPointerException naming that ID. On success every field is set once in the private
 * constructor and never changes afterwards, and getRoot returns the CardView at the top of the
 * layout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemQuizBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private so callers reach it only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Every public view field below is final and non-null once construction succeeds, because bind
     * calls the constructor only after each lookup has returned a view.
     */
    @NonNull
    public final TextView bullet;

    @NonNull
    public final ImageView iv;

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
    public final TextView tvQuizClock;

    @NonNull
    public final TextView tvQuizStatusDot;

    @NonNull
    public final TextView tvQuizStatusText;

    @NonNull
    public final TextView tvQuizTitle;

    @NonNull
    public final TextView tvSpots;

    @NonNull
    public final TextView tvSpotsLeft;

    @NonNull
    public final TextView tvUpto;

    @NonNull
    public final TextView tvWinningCoins;

    /**
     * Private so that instances come only from bind, which has already confirmed that each
     * argument was found; the constructor stores the references and does no checks of its own.
     */
    private ItemQuizBinding(@NonNull CardView rootView, @NonNull TextView bullet, @NonNull ImageView iv,
            @NonNull ImageView ivLogo, @NonNull LinearLayout llQuiz, @NonNull ProgressBar progressSpots,
            @NonNull TextView tvEntryCoins, @NonNull TextView tvPlay, @NonNull TextView tvPlayers,
            @NonNull TextView tvPrcnt, @NonNull TextView tvPrize, @NonNull TextView tvQuizClock,
            @NonNull TextView tvQuizStatusDot, @NonNull TextView tvQuizStatusText, @NonNull TextView tvQuizTitle,
            @NonNull TextView tvSpots, @NonNull TextView tvSpotsLeft, @NonNull TextView tvUpto,
            @NonNull TextView tvWinningCoins) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.iv = iv;
        this.ivLogo = ivLogo;
        this.llQuiz = llQuiz;
        this.progressSpots = progressSpots;
        this.tvEntryCoins = tvEntryCoins;
        this.tvPlay = tvPlay;
        this.tvPlayers = tvPlayers;
        this.tvPrcnt = tvPrcnt;
        this.tvPrize = tvPrize;
        this.tvQuizClock = tvQuizClock;
        this.tvQuizStatusDot = tvQuizStatusDot;
        this.tvQuizStatusText = tvQuizStatusText;
        this.tvQuizTitle = tvQuizTitle;
        this.tvSpots = tvSpots;
        this.tvSpotsLeft = tvSpotsLeft;
        this.tvUpto = tvUpto;
        this.tvWinningCoins = tvWinningCoins;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached; the caller must add it somewhere itself.
     */
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build LayoutParams for the root during inflation, and attaching is
     * done separately by addView; when attachToParent is true, parent must be non-null because
     * addView is then called on it directly.
     */
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater returns the inflated root itself rather than the parent,
        // and bind needs that root as its starting point.
        View root = inflater.inflate(R.layout.item_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a CardView whose subtree holds every required ID; a root of
     * another type fails at the cast with ClassCastException even when every child is found.
     */
    @NonNull
    public static ItemQuizBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when a lookup fails it names the
        // missing view for the message below.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the error
        // path; only a full pass reaches the return.
        missingId: {
            id = R.id.bullet;
            // findViewById searches rootView and all of its descendants, so these views may sit at
            // any depth in the layout.
            TextView bullet = rootView.findViewById(id);
            if (bullet == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_logo;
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

            id = R.id.tv_quiz_clock;
            TextView tvQuizClock = rootView.findViewById(id);
            if (tvQuizClock == null) {
                break missingId;
            }

            id = R.id.tv_quiz_status_dot;
            TextView tvQuizStatusDot = rootView.findViewById(id);
            if (tvQuizStatusDot == null) {
                break missingId;
            }

            id = R.id.tv_quiz_status_text;
            TextView tvQuizStatusText = rootView.findViewById(id);
            if (tvQuizStatusText == null) {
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

            // The cast comes only after all lookups succeed, so a missing child is reported before
            // a wrong root type is noticed.
            return new ItemQuizBinding((CardView) rootView, bullet, iv, ivLogo, llQuiz, progressSpots, tvEntryCoins,
                    tvPlay, tvPlayers, tvPrcnt, tvPrize, tvQuizClock, tvQuizStatusDot, tvQuizStatusText, tvQuizTitle,
                    tvSpots, tvSpotsLeft, tvUpto, tvWinningCoins);
        }
        // Example: if tv_prize is absent while the views before it are present, id was last set to
        // R.id.tv_prize, and getResourceName yields a name of the form package:id/tv_prize for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, because the IDs after it in the order are never
        // looked up once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
