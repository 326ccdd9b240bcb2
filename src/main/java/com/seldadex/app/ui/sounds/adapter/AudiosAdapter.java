/*
 * Shows sound search results in item_sounds rows and forwards row actions to the hosting activity,
 * which must be a SoundListActivity since every click casts to it. The play toggle previews a
 * row's AAC link through playSound. It remembers its button in toggleButtonPrevious so that
 * starting another row unchecks the earlier one. The add action fills PlaySoundActivity and
 * SoundListActivity static fields with the row's data and starts downloadSound. Toggle state is
 * not remembered per row, so each bind starts unchecked.
 */
package com.seldadex.app.ui.sounds.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.Audios;
import com.seldadex.app.ui.sounds.PlaySoundActivity;
import com.seldadex.app.ui.sounds.SoundListActivity;

import java.util.List;

public class AudiosAdapter extends RecyclerView.Adapter<AudiosAdapter.ViewHolder> {

    private Activity activity;
    private List<Audios.Msg> allSoundList;

    /**
     * Toggle most recently switched on. Only its checked state is changed here; the audio itself
     * is stopped by the activity.
     */
    private ToggleButton toggleButtonPrevious;

    public AudiosAdapter(Activity activity, List<Audios.Msg> allSoundList) {
        this.allSoundList = allSoundList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_sounds, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A recycled view may still be checked from another row, so every bind unchecks it.
        holder.toggleButtonPlayPause.setChecked(false);
        Glide.with(activity).load(allSoundList.get(position).getThum())
                .placeholder(activity.getDrawable(R.drawable.ic_blank))
                .into(holder.imageViewThumb);
        // A missing title or description is skipped, and the row keeps whatever text its view
        // already had.
        try {
            holder.textViewTitle.setText(allSoundList.get(position).getSoundName());
        } catch (Exception ignored) {
        }
        try {
            holder.textViewDescription.setText(allSoundList.get(position).getDescription());
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return allSoundList.size();
    }

    /**
     * Only unchecks the remembered toggle; the player is stopped separately through
     * SoundListActivity.pauseSound.
     */
    public void pauseSound() {
        if (toggleButtonPrevious != null)
            toggleButtonPrevious.setChecked(false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageViewThumb;
        ToggleButton toggleButtonPlayPause;
        TextView textViewTitle;
        TextView textViewDescription;
        TextView textViewAdd;

        ViewHolder(View itemView) {
            super(itemView);
            imageViewThumb = itemView.findViewById(R.id.iv_sound_thumb);
            toggleButtonPlayPause = itemView.findViewById(R.id.tg_btn_play_pause);
            textViewTitle = itemView.findViewById(R.id.tv_sound_name);
            textViewDescription = itemView.findViewById(R.id.tv_sound_description);
            textViewAdd = itemView.findViewById(R.id.tv_add_sound);

            toggleButtonPlayPause.setOnClickListener(this);
            textViewAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tg_btn_play_pause:
                    // isChecked already holds the state after the tap. Switching on unchecks
                    // another row's toggle, and playSound stops the old player itself. Switching
                    // off stops the player through the activity but keeps toggleButtonPrevious.
                    if (toggleButtonPlayPause.isChecked()) {
                        // Only one sound plays at a time
                        if (toggleButtonPrevious != null && toggleButtonPrevious != toggleButtonPlayPause)
                            pauseSound();
                        toggleButtonPrevious = toggleButtonPlayPause;
                        // A row without an audio path throws here, and the tap is ignored.
                        try {
                            ((SoundListActivity) activity)
                                    .playSound(allSoundList.get(getAdapterPosition()).getAudioPath().getAcc());
                        } catch (Exception ignored) {
                        }
                    } else {
                        ((SoundListActivity) activity).pauseSound();
                    }
                    break;

                case R.id.tv_add_sound:
                    // Unchecks the playing toggle; downloadSound then stops the player.
                    pauseSound();
                    try {
                        // These static fields carry the row to the next steps. audioUrl holds the
                        // remote link until a finished download may replace it with the local
                        // path.
                        SoundListActivity.soundId = allSoundList.get(getAdapterPosition()).getId();
                        PlaySoundActivity.title = allSoundList.get(getAdapterPosition()).getSoundName();
                        PlaySoundActivity.description = allSoundList.get(getAdapterPosition()).getDescription();
                        PlaySoundActivity.image = allSoundList.get(getAdapterPosition()).getThum();
                        PlaySoundActivity.audioUrl = allSoundList.get(getAdapterPosition()).getAudioPath().getAcc();

                        ((SoundListActivity) activity)
                                .downloadSound(allSoundList.get(getAdapterPosition()).getAudioPath().getAcc(),
                                        allSoundList.get(getAdapterPosition()).getId());
                    } catch (Exception ignored) {
                    }
                    break;
            }
        }
    }
}
