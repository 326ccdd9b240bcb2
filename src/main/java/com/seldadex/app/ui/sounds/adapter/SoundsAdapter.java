/*
 * Binds the paged sound list, which it shares with SoundListActivity, into item_sounds rows and
 * forwards row actions to that activity, to which every click casts. Playing works as a single
 * selection. A tapped toggle records its adapter position in playingPosition and its button in
 * toggleButtonPrevious. Binding restores the checked state from playingPosition and keeps
 * toggleButtonPrevious on the view that currently shows that row. The add action fills static
 * fields with the row's data and starts downloadSound.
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
import com.seldadex.app.model.Sounds;
import com.seldadex.app.ui.sounds.PlaySoundActivity;
import com.seldadex.app.ui.sounds.SoundListActivity;

import java.util.List;

public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Same list object the activity fills; the activity adds the rows and sends the notify calls.
     */
    private List<Sounds.Msg.SectionsSound> allSoundList;

    /**
     * Toggle of the view currently bound to playingPosition, or null once that view shows another
     * row.
     */
    private ToggleButton toggleButtonPrevious;

    /**
     * Adapter position of the row switched to playing, so rebinding shows the right toggle state.
     */
    private int playingPosition = RecyclerView.NO_POSITION;

    public SoundsAdapter(Activity activity, List<Sounds.Msg.SectionsSound> allSoundList) {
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
        Glide.with(activity).load(allSoundList.get(position).getThum())
                .placeholder(activity.getDrawable(R.drawable.ic_blank))
                .into(holder.imageViewThumb);
        try {
            holder.textViewTitle.setText(allSoundList.get(position).getSoundName());
        } catch (Exception ignored) {
        }
        try {
            holder.textViewDescription.setText(allSoundList.get(position).getDescription());
        } catch (Exception ignored) {
        }
        // Example: row 3 plays and scrolls away, and its view is rebound to row 10. That view
        // comes up unchecked and is dropped from toggleButtonPrevious. When row 3 is bound again,
        // its new view is checked and remembered.
        holder.toggleButtonPlayPause.setChecked(position == playingPosition);
        if (position == playingPosition)
            toggleButtonPrevious = holder.toggleButtonPlayPause;
        else if (toggleButtonPrevious == holder.toggleButtonPlayPause)
            toggleButtonPrevious = null;
    }

    @Override
    public int getItemCount() {
        return allSoundList.size();
    }

    /**
     * Clears the playing position and unchecks the toggle but does not stop the player; the
     * activity calls this from onPause.
     */
    public void pauseSound() {
        playingPosition = RecyclerView.NO_POSITION;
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
                    // isChecked already holds the new state. Switching on first unchecks a
                    // different remembered toggle through pauseSound, which also clears
                    // playingPosition, before the new position is stored.
                    if (toggleButtonPlayPause.isChecked()) {
                        // Only one sound plays at a time
                        if (toggleButtonPrevious != null && toggleButtonPrevious != toggleButtonPlayPause)
                            pauseSound();
                        toggleButtonPrevious = toggleButtonPlayPause;
                        // Stored before playSound, so even a row whose link fails to play stays
                        // checked on rebinding.
                        playingPosition = getAdapterPosition();
                        // A missing audio path throws here, and no sound plays.
                        try {
                            ((SoundListActivity) activity)
                                    .playSound(allSoundList.get(getAdapterPosition()).getAudioPath().getAcc());
                        } catch (Exception ignored) {
                        }
                    } else {
                        // Switching off clears the position, then stops the player through the
                        // activity.
                        playingPosition = RecyclerView.NO_POSITION;
                        ((SoundListActivity) activity).pauseSound();
                    }
                    break;

                case R.id.tv_add_sound:
                    // Unchecks and forgets the playing row; downloadSound then stops the player.
                    pauseSound();
                    try {
                        // Static fields carry the chosen row on. soundId reaches
                        // CreateVideoActivity after the download, and audioUrl holds the remote
                        // link until a finished download may swap in the local path.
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
