/*
 * Binds a list of players to team-detail card rows, showing a round photo, the name and the player
 * id while hiding the row's admin, edit and verify views. Tapping a card sends the forwarded type
 * with that player's name, id string and image to setOutPlayerID on the host, so the activity
 * passed in has to be a ScoreBoardTeamActivity or the cast fails.
 */
package com.seldadex.app.ui.team.start;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.Player;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class OutPlayerSelectorAdapter extends RecyclerView.Adapter<OutPlayerSelectorAdapter.CustomViewHolder> {
    private List<Player> playerList;
    private Activity activity;
    /**
     * Opaque value passed unchanged to setOutPlayerID on every click.
     */
    private int type;

    public OutPlayerSelectorAdapter(Activity activity, List<Player> teamsListData, int type) {
        // The list is kept by reference, so the caller must notify this adapter after changing it.
        this.playerList = teamsListData;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_detail, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        try {
            // Each field is bound in its own try, so a bad image, name or id does not stop the
            // other fields from binding.
            Glide.with(activity).load(playerList.get(position).getImage()).placeholder(activity.getDrawable(R.drawable.ic_user)).transform(new CircleTransform(activity)).into(customViewHolder.imageView);
        } catch (Exception e) {

        }

        try {
            customViewHolder.textViewName.setText(playerList.get(position).getPlayerName());
        } catch (Exception e) {

        }

        try {
            // If the id is null the exception is swallowed and setText is skipped, so a recycled
            // row keeps its previous text.
            customViewHolder.textViewPhone.setText(playerList.get(position).getPlayerId().toString());
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView layoutItem;
        private TextView textViewName, textViewAdmin, textViewPhone, textViewVerify;
        private ImageView imageViewEdit, imageViewEdits;
        private ImageView imageView;

        CustomViewHolder(View view) {
            super(view);
            layoutItem = view.findViewById(R.id.card_teams);
            textViewName = view.findViewById(R.id.tv_team_name);
            textViewAdmin = view.findViewById(R.id.tv_admin);
            imageViewEdit = view.findViewById(R.id.iv_edit);
            imageViewEdits = view.findViewById(R.id.iv_edits);
            textViewPhone = view.findViewById(R.id.tv_phone);
            textViewVerify = view.findViewById(R.id.tv_verify);
            imageView = view.findViewById(R.id.iv_logo);
            // Only the card gets this listener, which is why onClick matches just card_teams.
            layoutItem.setOnClickListener(this);
            // Rows reuse the team-detail layout, so its unused views are hidden.
            textViewAdmin.setVisibility(View.GONE);
            imageViewEdit.setVisibility(View.GONE);
            imageViewEdits.setVisibility(View.GONE);
            textViewVerify.setVisibility(View.GONE);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.card_teams:
                    ((ScoreBoardTeamActivity) activity).setOutPlayerID(type, playerList.get(getAdapterPosition()).getPlayerName(), playerList.get(getAdapterPosition()).getPlayerId().toString(), playerList.get(getAdapterPosition()).getImage());
                    break;

            }
        }
    }


}
