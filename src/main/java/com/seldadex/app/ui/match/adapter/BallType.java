/*
 * Feeds a spinner one row per ball picture and gives the drawable id as each item. Each row is
 * inflated from item_ball_spinner or reused from convertView, and only its image is set.
 */
package com.seldadex.app.ui.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldadex.app.R;

/**
 * Ball type spinner: position 0 the tennis ball ("T"), position 1 the leather ball ("L").
 */
public class BallType extends BaseAdapter {

    /**
     * Each drawable's index is its spinner position, and getItemId returns that same position.
     */
    private static final int[] BALLS = {R.drawable.boll_g, R.drawable.boll_r};
    private final Context context;

    public BallType(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return BALLS.length;
    }

    @Override
    public Object getItem(int position) {
        return BALLS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its image is swapped, so no new view is inflated for
        // it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ball_spinner, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_ball)).setImageResource(BALLS[position]);
        return convertView;
    }
}
