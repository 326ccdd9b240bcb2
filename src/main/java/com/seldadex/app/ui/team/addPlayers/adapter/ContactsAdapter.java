/*
 * Shows the players chosen so far as RecyclerView rows and lets each one be removed.
 * onBindViewHolder fills a row's photo, name, location, masked phone and verification label from
 * the Players.Msg at that position. Each field sits in its own try, so one bad value leaves the
 * rest of the row intact. CustomViewHolder handles taps on a row's tv_player label: it removes
 * that entry from the list the caller handed in, refreshes every row, and calls
 * AddFragment.hideButton once the list is empty.
 */
package com.seldadex.app.ui.team.addPlayers.adapter;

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
import com.seldadex.app.model.Players;
import com.seldadex.app.ui.team.addPlayers.fragment.AddFragment;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.CustomViewHolder> {
    /**
     * Held by reference, not copied, so removals made here also change the caller's list.
     */
    private List<Players.Msg> playersList;
    private Activity activity;
    /**
     * Told through hideButton when the last player is removed.
     */
    private AddFragment addFragment;

    public ContactsAdapter(Activity activity, List<Players.Msg> contactsList, AddFragment AddFragment) {
        this.playersList = contactsList;
        this.activity = activity;
        this.addFragment = AddFragment;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_details, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {

        try {
            Glide.with(activity)
                    .load(playersList.get(i).getPlayerImage())
                    .placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity))
                    .into(customViewHolder.imageView);
        } catch (Exception e) {
        }

        // If the name or location lookup throws, the catch keeps whatever text a recycled holder
        // showed for an earlier row.
        try {
            customViewHolder.textViewName.setText(playersList.get(i).getName());
        } catch (Exception e) {
        }
        try {
            customViewHolder.textViewLocation.setText(playersList.get(i).getLocation());
        } catch (Exception e) {
        }
        try {
            // Show the last ten digits with the middle four masked
            String phoneNumber = playersList.get(i).getMobile().substring(playersList.get(i).getMobile().length() - 10, playersList.get(i).getMobile().length());
            // Keeps the first four and last two of the final ten digits, e.g. "919876543210" →
            // "9876543210" → "9876****10"; a number under ten characters throws, is caught, and
            // the phone field is cleared.
            customViewHolder.textViewPhone.setText(phoneNumber.substring(0, 4) + "****" + phoneNumber.substring(8, 10));
        } catch (Exception e) {
            // Clearing matters because holders are reused; without it, a short number would show
            // the previous row's masked digits.
            customViewHolder.textViewPhone.setText("");
        }

        try {
            // Only "0" (any case) counts as unverified; any other value shows "Verified", and a
            // null value throws, is caught and clears the label.
            if (playersList.get(i).getVerified().equalsIgnoreCase("0")) {
                customViewHolder.textViewCreator.setText("Unverified");
                customViewHolder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorBrown));
            } else {
                customViewHolder.textViewCreator.setText("Verified");
                customViewHolder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            }
        } catch (Exception e) {
            // Only the text is cleared here; the colour from an earlier binding stays.
            customViewHolder.textViewCreator.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewName, textViewLocation, textViewCreator, textViewPlayers, textViewPhone;
        private ImageView imageView;

        CustomViewHolder(View view) {
            super(view);

            layoutItem = view.findViewById(R.id.card_teams);
            textViewName = view.findViewById(R.id.tv_team_name);
            textViewLocation = view.findViewById(R.id.tv_location_name);
            textViewCreator = view.findViewById(R.id.tv_captain_name);
            textViewPlayers = view.findViewById(R.id.tv_player);
            textViewPhone = view.findViewById(R.id.tv_phone);
            imageView = view.findViewById(R.id.iv_logo);

            layoutItem.setOnClickListener(this);
            textViewPlayers.setOnClickListener(this);
            // Set once per holder because the label reads the same on every row.
            textViewPlayers.setText("Remove");

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_player:

                    // getAdapterPosition reflects removals made since binding, so the tapped entry
                    // is removed even after earlier rows were deleted.
                    playersList.remove(getAdapterPosition());
                    // A full refresh rebinds every row, which moves the remaining entries into the
                    // freed positions.
                    notifyDataSetChanged();

                    // For example, removing the last remaining player leaves size 0 and hides the
                    // fragment's button; removing one of three players does nothing more.
                    if (playersList.size() == 0) {
                        addFragment.hideButton();
                    }

                    break;
            }

        }

    }


}
