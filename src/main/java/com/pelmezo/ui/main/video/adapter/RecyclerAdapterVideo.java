/*
 * Binds the video items of one category page to grid cards. For each card it sets the size, loads
 * a static thumbnail and, for the first card only, an animated one. A click hands the list,
 * category, page number and position to VideoPlayerActivity through static fields on
 * SharedPrefsHelper. Binding the first card can also trigger that click once for a deep link.
 * Position decides the card ratio, the GIF, the trailer layout and deep-link handling, so each of
 * these is reset on every bind of a recycled holder.
 */
package com.pelmezo.ui.main.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmezo.R;
import com.pelmezo.model.VideosData;
import com.pelmezo.ui.player.VideoPlayerActivity;
import com.pelmezo.utils.SharedPrefsHelper;

import java.util.List;

public class RecyclerAdapterVideo extends RecyclerView.Adapter<RecyclerAdapterVideo.CustomViewHolder>
{
    private Context context;
    private List<VideosData> videosList;
    private SharedPrefsHelper sharedPrefsHelper;
    private String categoryId, itemId;
    /**
     * The page of this category in the outer pager, passed on to the player unchanged.
     */
    private int pageNumber;

    public RecyclerAdapterVideo(Context context , List<VideosData> list , String categoryId , int viewPagerPageNumber , String itemId)
    {
        this.context = context;
        videosList = list;
        this.categoryId = categoryId;
        this.pageNumber = viewPagerPageNumber;
        this.itemId = itemId;
        sharedPrefsHelper = new SharedPrefsHelper(context);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent , int viewType)
    {
        return new CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_recycler_tab , parent , false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder , final int position)
    {
        // Cloned from the holder's current constraints and reapplied, so each bind overrides the
        // ratio left by whatever position the holder showed before.
        ConstraintSet set = new ConstraintSet();
        set.clone(holder.constraintLayout);
        // Every card is 1:1 except positions 16k+8 and 16k+15, which get 1:2; for example,
        // position 8 gives 8/8=1, odd, so 1:2, position 15 gives (15+1)/8=2, even, so 1:2, and
        // position 16 gives 16/8=2, even, so 1:1.
        if(position == 0)
        {
            set.setDimensionRatio(holder.layoutChild.getId() , "1:1");
        }
        else
        {
            // Last slot of each group of eight.
            if((position + 1) % 8 == 0)
            {
                if(((position + 1) / 8) % 2 == 0)
                {
                    set.setDimensionRatio(holder.layoutChild.getId() , "1:2");
                }
                else
                {
                    set.setDimensionRatio(holder.layoutChild.getId() , "1:1");
                }
            }
            else if(position % 8 == 0)
            {
                if(((position) / 8) % 2 == 0)
                {
                    set.setDimensionRatio(holder.layoutChild.getId() , "1:1");
                }
                else
                {
                    set.setDimensionRatio(holder.layoutChild.getId() , "1:2");
                }
            }
            else
            {
                set.setDimensionRatio(holder.layoutChild.getId() , "1:1");
            }
        }
        set.applyTo(holder.constraintLayout);

        // Set video thumbnails
        holder.imageViewThumbnailImage.setVisibility(View.VISIBLE);
        // Made visible again on every bind, because a GIF load for position 0 may have hidden it
        // on this recycled holder; the getImageLcf URL is tried first, and on failure the
        // getImageUrl one is loaded into the same view.
        Glide.with(context)
                .load(videosList.get(position).getImageLcf())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .listener(new RequestListener<String, GlideDrawable>()
                {
                    @Override
                    public boolean onException(Exception e , String model , Target<GlideDrawable> target ,
                                               boolean isFirstResource)
                    {
                        Glide.with(context)
                                .load(videosList.get(position).getImageUrl())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true)
                                .into(holder.imageViewThumbnailImage);
                        // true skips Glide's own failure handling, since the fallback request now
                        // owns the same view.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource , String model ,
                                                   Target<GlideDrawable> target , boolean isFromMemoryCache ,
                                                   boolean isFirstResource)
                    {
                        // Returning false lets Glide put the image into the view as usual.
                        return false;
                    }
                })
                .into(holder.imageViewThumbnailImage);

        // Gif load
        if(position == 0)
        {
            // The animated thumbnail loads into its own view, and once it is ready the static one
            // is hidden so the GIF shows alone.
            Glide
                    .with(context)
                    .load(videosList.get(position).getImageLcfGif())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<String, GlideDrawable>()
                    {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource , String model ,
                                                       Target<GlideDrawable> target , boolean isFromMemoryCache ,
                                                       boolean isFirstResource)
                        {
                            holder.imageViewThumbnailImage.setVisibility(View.GONE);
                            // Returning false lets Glide still set the GIF into the target view.
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e , String model ,
                                                   Target<GlideDrawable> target , boolean isFirstResource)
                        {
                            // On failure nothing changes, so the static thumbnail stays visible.
                            return false;
                        }
                    })
                    .into(holder.imageViewThumbnailGif);
        }
        else
        {
            // Clears any GIF request or image left from an earlier position 0 bind, so a recycled
            // holder shows no stale animation.
            Glide.clear(holder.imageViewThumbnailGif);
        }

        // The trailer layout appears only on the first card.
        if(position == 0)
        {
            holder.layoutTrailer.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.layoutTrailer.setVisibility(View.GONE);
        }

        holder.layoutItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Data for the player is handed over through these static fields, not Intent
                // extras, and they are set before startActivity; position is the one captured at
                // bind time.
                SharedPrefsHelper.videosList = videosList;
                SharedPrefsHelper.categoryId = categoryId;
                SharedPrefsHelper.pageNumber = pageNumber;
                SharedPrefsHelper.itemPosition = position;
                context.startActivity(new Intent(context , VideoPlayerActivity.class));
            }
        });

        // Opening an item from a deep link needs a real item id, and the string "null" counts as
        // none.
        if(!itemId.equals("") && !itemId.equals("null"))
        {
            if(position == 0 && sharedPrefsHelper.isDeepLinkActive())
            {
                // Opens the first item as if it were tapped, then clears the flag, so later binds
                // of position 0, such as after scrolling back, do not open it again.
                holder.layoutItem.performClick();
                sharedPrefsHelper.setDeepLinkState(false);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // The card count follows the list passed in, which is held by reference.
        return videosList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView imageViewThumbnailImage, imageViewThumbnailGif;
        private RelativeLayout layoutItem, layoutChild;
        private ConstraintLayout constraintLayout;
        private LinearLayout layoutTrailer;

        CustomViewHolder(View itemView)
        {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);
            layoutChild = itemView.findViewById(R.id.relative_layout);
            constraintLayout = itemView.findViewById(R.id.constraint_layout);
            imageViewThumbnailImage = itemView.findViewById(R.id.iv_thumbnail_image);
            imageViewThumbnailGif = itemView.findViewById(R.id.iv_thumbnail_gif);
            layoutTrailer = itemView.findViewById(R.id.layout_trailer);
        }
    }
}
