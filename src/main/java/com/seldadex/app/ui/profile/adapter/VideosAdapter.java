/*
 * Shows a user's videos in a RecyclerView, loading each thumbnail with Glide and showing a
 * violation label only for items whose verified value is "2". Each view holder listens for taps on
 * its thumbnail. A tap stores the tapped item's one-based position in the shared static
 * DataCommutor.currentPosition and may then open MyVideosActivity. The hosting Activity inflates
 * the rows and loads the images, and at click time its launching intent's "type" extra decides how
 * every row reacts.
 */
package com.seldadex.app.ui.profile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.MyVideos;
import com.seldadex.app.ui.videos.MyVideosActivity;
import com.seldadex.app.utils.DataCommutor;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

  private Activity activity;
  /**
   * Kept by reference, not copied, so a caller that changes this list must notify the adapter
   * itself.
   */
  private List<MyVideos.Msg.UserVideo> myVideoList;

  public VideosAdapter(Activity activity, List<MyVideos.Msg.UserVideo> myVideoList) {
    this.myVideoList = myVideoList;
    this.activity = activity;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.item_my_videos, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
    Glide.with(activity)
        .load(myVideoList.get(position).getThum())
        .placeholder(activity.getDrawable(R.drawable.ic_place_holder))
        .into(viewHolder.imageViewThumbnail);

    // Both branches set the visibility because holders are recycled. A holder that showed the
    // label for a "2" item must hide it again when it is bound to another item.
    if (!myVideoList.get(position).getVerified().equalsIgnoreCase("2"))
      viewHolder.textViewViolation.setVisibility(View.GONE);
    else viewHolder.textViewViolation.setVisibility(View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return myVideoList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageViewThumbnail;
    private TextView textViewViolation;

    /**
     * Only the thumbnail is clickable. The holder is its own listener, so onClick reads the
     * holder's current adapter position rather than a position captured at bind time.
     */
    ViewHolder(@NonNull View itemView) {
      super(itemView);
      imageViewThumbnail = itemView.findViewById(R.id.iv_place_holder);
      textViewViolation = itemView.findViewById(R.id.tv_violation);

      imageViewThumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // Stored one-based, so tapping the first row stores 1. A row with no adapter position stores
      // NO_POSITION + 1, which is 0.
      DataCommutor.currentPosition = getAdapterPosition() + 1;
      // When the launching intent's "type" extra is "1", every item opens the videos screen
      // whatever its verified value. Otherwise a row with no adapter position, or an item whose
      // verified value is "2", opens nothing.
      if (activity.getIntent().getStringExtra("type").equalsIgnoreCase("1"))
        activity.startActivity(new Intent(activity, MyVideosActivity.class));
      else if (getAdapterPosition() == RecyclerView.NO_POSITION) {

      } else if (myVideoList.get(getAdapterPosition()).getVerified().equalsIgnoreCase("2")) {

      } else activity.startActivity(new Intent(activity, MyVideosActivity.class));
    }
  }
}
