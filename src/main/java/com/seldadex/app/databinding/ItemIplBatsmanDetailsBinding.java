/*
 * Binds the seven TextViews of a batsman row in an IPL scorecard: name, description, runs, balls,
 * fours, sixes and strike rate. inflate creates the layout and calls bind, which finds each id in
 * turn and either builds the binding or throws, naming the first missing id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemIplBatsmanDetailsBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind requires the bound view to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView tv4s;

    public final TextView tv6s;

    public final TextView tvBall;

    public final TextView tvBatsman;

    public final TextView tvDescription;

    public final TextView tvRun;

    public final TextView tvSr;

    private ItemIplBatsmanDetailsBinding(LinearLayout rootView, TextView tv4s, TextView tv6s,
            TextView tvBall, TextView tvBatsman, TextView tvDescription, TextView tvRun,
            TextView tvSr) {
        this.rootView = rootView;
        this.tv4s = tv4s;
        this.tv6s = tv6s;
        this.tvBall = tvBall;
        this.tvBatsman = tvBatsman;
        this.tvDescription = tvDescription;
        this.tvRun = tvRun;
        this.tvSr = tvSr;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached row with no parent layout parameters applied.
     */
    public static ItemIplBatsmanDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIplBatsmanDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the row itself is returned; it is added to parent
        // below only on request.
        View root = inflater.inflate(R.layout.item_ipl_batsman_details, parent, false);
        // parent must not be null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIplBatsmanDetailsBinding bind(View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // A failed lookup leaves the block with id naming that view. For example, if tv_4s and
        // tv_6s are found but tv_ball is not, the error names tv_ball, and tv_batsman through
        // tv_sr are never looked up.
        missingId: {
            id = R.id.tv_4s;
            TextView tv4s = rootView.findViewById(id);
            if (tv4s == null) {
                break missingId;
            }

            id = R.id.tv_6s;
            TextView tv6s = rootView.findViewById(id);
            if (tv6s == null) {
                break missingId;
            }

            id = R.id.tv_ball;
            TextView tvBall = rootView.findViewById(id);
            if (tvBall == null) {
                break missingId;
            }

            id = R.id.tv_batsman;
            TextView tvBatsman = rootView.findViewById(id);
            if (tvBatsman == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_run;
            TextView tvRun = rootView.findViewById(id);
            if (tvRun == null) {
                break missingId;
            }

            id = R.id.tv_sr;
            TextView tvSr = rootView.findViewById(id);
            if (tvSr == null) {
                break missingId;
            }

            return new ItemIplBatsmanDetailsBinding((LinearLayout) rootView, tv4s, tv6s, tvBall,
                    tvBatsman, tvDescription, tvRun, tvSr);
        }
        // Turns the numeric id into a "package:id/name" string so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
