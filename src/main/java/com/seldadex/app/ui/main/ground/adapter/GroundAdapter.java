/*
 * Feeds a RecyclerView from a list of posts. Each row shows the creator's round avatar, a coloured
 * strip, an English and a Hindi sentence chosen by the post's numeric type, ball-type icons and a
 * relative creation time. Rows with status 0 are dimmed, labelled closed and ignore taps. Tapping
 * any other row opens a dialog that reuses the row's rendered titles and adds the description,
 * ball icons, and share and contact actions. Each bind step sits in its own try block, so a
 * failure in one step leaves the others intact.
 */
package com.seldadex.app.ui.main.ground.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.Posts;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.Utilities;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.List;

public class GroundAdapter extends RecyclerView.Adapter<GroundAdapter.CustomViewHolder>  {

    /**
     * Every bind reuses these as scratch space for the HTML sentences. The type switch sets them
     * and the lines right after it read them, so a type outside 1 to 8 leaves the previous bind's
     * text in place.
     */
    private String titleStringEnglish;
    private String titleStringHindi;

    /**
     * Codes compared with the post's type after Integer.valueOf. Each one picks one switch case,
     * which means one strip colour and one sentence pair.
     */
    private final int TOURNAMENT = 1;
    private final int OPPONENT = 2;
    private final int TEAM = 3;
    private final int PLAYER = 4;
    private final int GROUND = 5;
    private final int UMPIRE = 6;
    private final int SCORER = 7;
    private final int COMMENTATOR = 8;

    private Activity activity;
    /**
     * Stored as passed in. getItemCount and every bind and click index into this same list.
     */
    private List<Posts.Msg> postsLists;

    public GroundAdapter(Activity activity, List<Posts.Msg> postsLists) {
        this.activity = activity;
        this.postsLists = postsLists;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one item_ground layout, with no split by view type. attachToRoot
        // false lets the RecyclerView add the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ground, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        try {
            // Loads the creator image into the avatar, cropped round by CircleTransform, with
            // ic_user as the placeholder. Any exception is swallowed so the remaining bind steps
            // still run.
            Glide.with(activity).load(postsLists.get(position).getCreatorInfo().getImage()).placeholder(activity.getResources().getDrawable(R.drawable.ic_user)).transform(new CircleTransform(activity)).into(holder.imageViewUser);
        } catch (Exception e) {

        }

        try {
            // Status 0 marks a closed post. Both branches set visibility and background, so a
            // recycled holder never keeps the previous row's look. onClick reads the same status
            // to block the dialog.
            if (postsLists.get(position).getStatus()==0) {
                holder.textViewClosed.setVisibility(View.VISIBLE);
                holder.layoutItem.setBackgroundColor(activity.getResources().getColor(R.color.transBlack));
            } else {
                holder.textViewClosed.setVisibility(View.GONE);
                holder.layoutItem.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {

        }

        try {
            // The type is parsed to an int. A value that doesn't parse throws and skips the whole
            // block, so neither title is updated for this row.
            switch (Integer.valueOf(postsLists.get(position).getType())) {

                case TOURNAMENT: {
                    // Colours use the #AARRGGBB form, so the leading 80 (128 of 255) gives every
                    // strip about half opacity over the row background.
                    holder.viewColor.setBackgroundColor(Color.parseColor("#8026C6DA"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>tournament</b>  to participate in " + postsLists.get(position).getLocation();
                    // Each case builds both sentences by joining the creator name with the
                    // location or, for some types, the ground name, time or role. The b tags mark
                    // the keyword that Html.fromHtml later renders bold.
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" की टीम "+postsLists.get(position).getLocation()+" मे <b>टूर्नामेंट</b> " +" खेलने के लिए इच्छुक हैं।";
                    break;
                }

                case OPPONENT: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FF7043"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for an <b>opponent</b>  to play a match on " + postsLists.get(position).getGroundName() + " on " + postsLists.get(position).getTime();
                     titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" की टीम "+postsLists.get(position).getGroundName()+" मे "+postsLists.get(position).getTime()+" को किसी <b>टीम</b> " +" के खिला\u095e मैच खेलने के लिए इच्छुक हैं।";
                    break;
                }

                case TEAM: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FFCA28"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>team</b>  to join as a " + postsLists.get(position).getRole() + " in " + postsLists.get(position).getLocation();
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" बतौर "+postsLists.get(position).getRole()+", "+postsLists.get(position).getLocation()+" के किसी <b>टीम</b> " +" मे शामिल होने के इच्छुक हैं।";
                    break;
                }

                case PLAYER: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#8026A69A"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>Player</b>  to join my team as a " + postsLists.get(position).getRole() + " in " + postsLists.get(position).getLocation();
                    // Unlike the other Hindi sentences, this one bolds the role value itself
                    // rather than a fixed word.
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName()+ " " + postsLists.get(position).getLocation()+" मे अपनी टीम मे शामिल होने के लिए एक <b>"+ postsLists.get(position).getRole()+"</b> " + " की तलाश कर रहे है। ";
                    break;
                }

                case GROUND: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#805C6BC0"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>ground</b>  to play in " + postsLists.get(position).getLocation() + ".";
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" "+postsLists.get(position).getLocation()+" में खेलने के लिए <b>मैदान</b> "+" तलाश रहे हैं।";

                    break;
                }

                case UMPIRE: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#809CCC65"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for an <b>Umpire</b>  to hire in " + postsLists.get(position).getLocation() + ".";
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" "+postsLists.get(position).getLocation()+" में एक <b>अंपायर</b> "+" की तलाश कर रहे हैं।";
                    break;
                }

                case SCORER: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FFA726"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>Scorer</b>  to hire in " + postsLists.get(position).getLocation() + ".";
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" "+postsLists.get(position).getLocation()+" में एक <b>स्कॉरर</b> "+" की तलाश कर रहे हैं।";
                    break;
                }

                case COMMENTATOR: {
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80AB47BC"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName() + " is looking for a <b>Commentator</b>  to hire in " + postsLists.get(position).getLocation() + ".";
                    titleStringHindi=postsLists.get(position).getCreatorInfo().getName()+" "+postsLists.get(position).getLocation()+" में एक <b>कमेंटेटर</b> "+" की तलाश कर रहे हैं।";
                    break;
                }
            }

            holder.textViewTitle.setText(Html.fromHtml(titleStringEnglish));
            // Concatenating the Spanned result with quote marks turns it back into a plain String,
            // so the Hindi title shows its quotes but loses the bold span.
            holder.textViewTitleHindi.setText("\""+Html.fromHtml(titleStringHindi)+"\"");
        } catch (Exception e) {

        }

        // Holders are recycled, so the icons are hidden first. Only ball types listed for this
        // post are switched back on: "T" shows green, "L" red and "O" orange.
        holder.imageViewBallG.setVisibility(View.GONE);
        holder.imageViewBallR.setVisibility(View.GONE);
        holder.imageViewBallO.setVisibility(View.GONE);
        try {
            // A post with no ball types leaves all three icons hidden, and a repeated code just
            // shows the same icon again. A null list throws on size and is caught, which also
            // leaves the icons hidden.
            List<String> ballType = postsLists.get(position).getBalltype();
            for (int i = 0; i < ballType.size(); i++) {
                if (ballType.get(i).equalsIgnoreCase("T")) {
                    holder.imageViewBallG.setVisibility(View.VISIBLE);
                } else if (ballType.get(i).equalsIgnoreCase("L")) {
                    holder.imageViewBallR.setVisibility(View.VISIBLE);
                } else if (ballType.get(i).equalsIgnoreCase("O")) {
                    holder.imageViewBallO.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

        try {
            // Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] form. Any other string
            // throws, and the time text keeps whatever it last showed. Example: getTime() gives
            // 1600000000123, and substring(0,10) gives 1600000000. This holds only while
            // millisecond values have 13 digits.
            Timestamp timestamp = Timestamp.valueOf(postsLists.get(position).getCreated());

            // first 10 digits of the millisecond time are the seconds
            holder.textViewTime.setText(Utilities.getTimeAgo(Long.valueOf(String.valueOf(timestamp.getTime()).substring(0,10))));
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size at call time, so the count follows the shared list.
        return postsLists.size();
    }

    /**
     * Looks up every view once per inflated row and listens for taps on the whole item layout. It
     * is an inner class so onClick can reach postsLists and showDialogInfo.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View viewColor;
        private LinearLayout layoutItem;
        private TextView textViewTitle, textViewTitleHindi, textViewClosed, textViewTime;
        private ImageView imageViewUser, imageViewType, imageViewBallR, imageViewBallG, imageViewBallO;

        CustomViewHolder(View view) {
            super(view);
            viewColor = view.findViewById(R.id.view_color);
            layoutItem = (LinearLayout) view.findViewById(R.id.layout_item);
            textViewTitle = (TextView) view.findViewById(R.id.tv_title);
            textViewTitleHindi = (TextView) view.findViewById(R.id.tv_title_hindi);
            textViewClosed = (TextView) view.findViewById(R.id.tv_closed);
            textViewTime = (TextView) view.findViewById(R.id.tv_time);
            imageViewUser = (ImageView) view.findViewById(R.id.iv_user);
            imageViewType = (ImageView) view.findViewById(R.id.iv_type);
            imageViewBallR = (ImageView) view.findViewById(R.id.iv_ball_red);
            imageViewBallG = (ImageView) view.findViewById(R.id.iv_ball_green);
            imageViewBallO = (ImageView) view.findViewById(R.id.iv_ball_orange);

            layoutItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an adapter row, for example while
            // it is being removed, so there is nothing to show.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            try {
                // Closed posts open nothing. If reading the status throws, the tap falls through
                // and the dialog is tried anyway.
                if(postsLists.get(getAdapterPosition()).getStatus()==0){
                    return;
                }
            } catch (Exception e) {

            }

            // The titles come from the already bound TextViews, so the dialog shows the rendered
            // text without HTML tags and with the Hindi quotes. Only the first entry of the
            // creator's contact types decides how Contact behaves.
            showDialogInfo(postsLists.get(getAdapterPosition()).getCreatorInfo().getImage(),
                    textViewTitle.getText().toString(),
                    textViewTitleHindi.getText().toString(),
                    postsLists.get(getAdapterPosition()).getDescription(),
                    postsLists.get(getAdapterPosition()).getBalltype(),
                    postsLists.get(getAdapterPosition()).getCreatorInfo().getContacttype().get(0),
                    postsLists.get(getAdapterPosition()).getCreatorInfo().getContact());
        }
    }

    /**
     * Builds and shows a new Dialog from dialog_ground on every call. Nothing is kept after it
     * closes, and each action is wired with lambdas that capture the arguments.
     */
    public void showDialogInfo(String image, String title, String titleHindi, String description, List<String> balls, String contactType, final String phone) {

        Dialog dialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // requestWindowFeature must come before setContentView, otherwise Android throws once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_ground);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvTitleHindi = (TextView) dialog.findViewById(R.id.tv_title_hindi);
        TextView tvInformation = (TextView) dialog.findViewById(R.id.tv_information);

        ImageView ivUser = (ImageView) dialog.findViewById(R.id.iv_user);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView ivBallR = (ImageView) dialog.findViewById(R.id.iv_ball_red);
        ImageView ivBallG = (ImageView) dialog.findViewById(R.id.iv_ball_green);
        ImageView ivBallO = (ImageView) dialog.findViewById(R.id.iv_ball_orange);

        LinearLayout llBalls = (LinearLayout) dialog.findViewById(R.id.layout_balls);
        LinearLayout llProfile = (LinearLayout) dialog.findViewById(R.id.layout_profile);
        LinearLayout llShare = (LinearLayout) dialog.findViewById(R.id.layout_share);
        LinearLayout llContact = (LinearLayout) dialog.findViewById(R.id.layout_contact);

        String shareText = "";
        try {
            // An empty description hides the information text, and a null one throws on isEmpty,
            // so the catch hides it too. In both cases shareText stays empty.
            if(!description.isEmpty()) {
                tvInformation.setText(description);
                shareText = description;
            } else
                tvInformation.setVisibility(View.GONE);
        } catch (Exception e) {
            tvInformation.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        tvTitleHindi.setText(titleHindi);
        try {
            Glide.with(activity).load(image).placeholder(activity.getResources().getDrawable(R.drawable.ic_user)).transform(new CircleTransform(activity)).into(ivUser);
        } catch (Exception e) {

        }

        // An empty list hides the whole ball row. Otherwise all three icons are hidden first and
        // only the listed codes are shown, the same mapping as in the row bind.
        if (balls.size() == 0) {
            llBalls.setVisibility(View.GONE);
        } else {
            ivBallR.setVisibility(View.GONE);
            ivBallG.setVisibility(View.GONE);
            ivBallO.setVisibility(View.GONE);
            try {
                for (String ball : balls) {
                    if (ball.equalsIgnoreCase("T")) {
                        ivBallG.setVisibility(View.VISIBLE);
                    } else if (ball.equalsIgnoreCase("L")) {
                        ivBallR.setVisibility(View.VISIBLE);
                    } else if (ball.equalsIgnoreCase("O")) {
                        ivBallO.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

            }

        }

        // Only the close icon or a back press (setCancelable(true)) closes the dialog. Share and
        // contact leave it open.
        ivClose.setOnClickListener(view -> dialog.dismiss());

        llProfile.setOnClickListener(view -> {

        });

        // shareText is reassigned above, so it isn't effectively final. This copy lets the share
        // lambda capture it.
        String description1 = shareText;
        llShare.setOnClickListener(view -> {
            // Shares the rendered English title with the description, which is empty when none was
            // given.
            Utilities.share(activity, title, description1, false, null);
        });

        llContact.setOnClickListener(view -> {
            // W, in any case, takes the messaging link route. Any other contact type opens the
            // dialer.
            if(contactType.equalsIgnoreCase("W")){
                try {
                    PackageManager pm = activity.getPackageManager();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                    // The phone is inserted as given. URL-encoding an empty string gives an empty
                    // text parameter, so the chat opens with no prefilled message.
                    String url = "https://api.whatsapp.com/send?phone="+phone+"&text=" + URLEncoder.encode("", "UTF-8");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    // resolveActivity returns null when no activity in the package set above can
                    // handle the link, and then the tap does nothing.
                    if (sendIntent.resolveActivity(pm) != null) {
                        activity.startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so it
                // needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }



        });
        dialog.show();
    }

    public void showToast(String message) {
        // Shows a short toast on the adapter's activity.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
