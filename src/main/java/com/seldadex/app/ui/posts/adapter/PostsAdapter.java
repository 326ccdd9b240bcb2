/*
 * Shows posts as cards in a RecyclerView and lets the user delete, edit, share or reopen each one
 * from a popup menu. Binding builds an English and a Hindi sentence from the post's numeric type
 * and its creator name, location, ground, time and role. It also tints a colour strip per type,
 * marks closed posts, and shows ball-type icons and a relative time. Menu actions start
 * CreatePostActivity with the post as JSON, pass text to Utilities.share, or send a status change
 * to the server; on success the host activity's list is updated and a static flag on
 * CreatePostActivity is set. One non-cancelable loader dialog, built in the constructor, covers
 * each network call.
 */
package com.seldadex.app.ui.posts.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.ApiResponse;
import com.seldadex.app.model.Posts;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.posts.CreatePostActivity;
import com.seldadex.app.ui.posts.MyPostsActivity;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.sql.Timestamp;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * The caller's list itself is kept, not a copy. Both binding and the menu index into it by
     * position, and it must be non-null because getItemCount calls size() on it.
     */
    private List<Posts.Msg> postsLists;
    /**
     * Built once by initLoader and shown for the whole of each revisePost request; both the
     * success and the failure callback dismiss it.
     */
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * These are fields rather than locals, so each bind overwrites them in the type switch just
     * before they are set on the two title views.
     */
    private String titleStringEnglish, titleStringHindi;

    /**
     * Values of a post's type; each one selects the strip colour and the sentence pattern in
     * onBindViewHolder.
     */
    private final int
            TOURNAMENT = 1,
            OPPONENT = 2,
            TEAM = 3,
            PLAYER = 4,
            GROUND = 5,
            UMPIRE = 6,
            SCORER = 7,
            COMMENTATOR = 8;

    /**
     * Looks up a row's views once per inflated item_posts layout and sends taps on the menu label
     * to showMenu.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View viewColor;
        private LinearLayout layoutItem;
        private TextView textViewTitle, textViewTitleHindi, textViewClosed, textViewTime, textViewMenu;

        private ImageView imageViewUser, imageViewBallR, imageViewBallG, imageViewBallO;

        CustomViewHolder(View itemView) {
            super(itemView);
            viewColor = itemView.findViewById(R.id.view_color);
            layoutItem = itemView.findViewById(R.id.layout_item);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewTitleHindi = itemView.findViewById(R.id.tv_title_hindi);
            textViewClosed = itemView.findViewById(R.id.tv_closed);
            textViewTime = itemView.findViewById(R.id.tv_time);
            imageViewUser = itemView.findViewById(com.pelmezo.R.id.iv_user);
            textViewMenu = itemView.findViewById(R.id.tv_menu);
            imageViewBallR = itemView.findViewById(R.id.iv_ball_red);
            imageViewBallG = itemView.findViewById(R.id.iv_ball_green);
            imageViewBallO = itemView.findViewById(R.id.iv_ball_orange);

            // Only the menu label gets this listener, so onClick is reached only from that view.
            textViewMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the id and description come from whichever post
            // now sits in this row. The title passed on is the English text already shown in the
            // row, not rebuilt from the data.
            if (v.getId() == R.id.tv_menu) {
                showMenu(textViewMenu, getAdapterPosition(),
                        postsLists.get(getAdapterPosition()).getId(),
                        textViewTitle.getText().toString(),
                        postsLists.get(getAdapterPosition()).getDescription());
            }
        }
    }

    public PostsAdapter(Activity activity, List<Posts.Msg> postsLists) {
        this.activity = activity;
        this.postsLists = postsLists;
        sharedPrefesHelper = new SharedPrefesHelper(activity);
        // The loader is created once per adapter, so revisePost can show it without building a
        // dialog for each request.
        initLoader();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts, parent, false);
        return new CustomViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Each block below has its own try, so missing data in one part, such as absent creator
        // info, leaves only that part unset while the rest of the row still binds. The placeholder
        // shows until the image loads, and CircleTransform crops the image to a circle.
        try {
            Glide.with(activity).load((postsLists.get(position).getCreatorInfo()).getImage())
                    .placeholder(activity.getResources().getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewUser);
        } catch (Exception e) {

        }

        try {
            // Status 0 marks a closed post: the closed label is shown and the card is dimmed. Both
            // branches set visibility and background because a recycled holder keeps the values
            // from its previous post.
            if (postsLists.get(position).getStatus() == 0) {
                holder.textViewClosed.setVisibility(View.VISIBLE);
                holder.layoutItem.setBackgroundColor(activity.getResources().getColor(R.color.transBlack));
            } else {
                holder.textViewClosed.setVisibility(View.GONE);
                holder.layoutItem.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {

        }

        try {
            // Any exception while reading or converting the type skips this whole block, so
            // neither title is set. For example, type 3 picks TEAM and gives "Name is looking for
            // a team to join as a Role in Location".
            switch (Integer.valueOf(postsLists.get(position).getType())) {
                case TOURNAMENT:
                    // Each colour string is in #AARRGGBB form with alpha 80 hex, so the strip is
                    // about half transparent.
                    holder.viewColor.setBackgroundColor(Color.parseColor("#8026C6DA"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>tournament</b>  to participate in "
                            + postsLists.get(position).getLocation();
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " की टीम "
                            + postsLists.get(position).getLocation() + " मे <b>टूर्नामेंट</b>  खेलने के लिए इच्छुक हैं।";
                    break;
                case OPPONENT:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FF7043"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for an <b>opponent</b>  to play a match on "
                            + postsLists.get(position).getGroundName() + " on " + postsLists.get(position).getTime();
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " की टीम "
                            + postsLists.get(position).getGroundName() + " मे " + postsLists.get(position).getTime()
                            + " को किसी <b>टीम</b>  के खिला\u095E मैच खेलने के लिए इच्छुक हैं।";
                    break;
                case TEAM:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FFCA28"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>team</b>  to join as a "
                            + postsLists.get(position).getRole() + " in " + postsLists.get(position).getLocation();
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName()
                            + " बतौर " + postsLists.get(position).getRole() + ", "
                            + postsLists.get(position).getLocation() + " के किसी <b>टीम</b>  मे शामिल होने के इच्छुक हैं।";
                    break;
                case PLAYER:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#8026A69A"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>Player</b>  to join my team as a "
                            + postsLists.get(position).getRole() + " in " + postsLists.get(position).getLocation();
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " "
                            + postsLists.get(position).getLocation() + " मे अपनी टीम मे शामिल होने के लिए एक <b>"
                            + postsLists.get(position).getRole() + "</b>  की तलाश कर रहे है। ";
                    break;
                case GROUND:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#805C6BC0"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>ground</b>  to play in "
                            + postsLists.get(position).getLocation() + ".";
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " "
                            + postsLists.get(position).getLocation() + " में खेलने के लिए <b>मैदान</b>  तलाश रहे हैं।";
                    break;
                case UMPIRE:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#809CCC65"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for an <b>Umpire</b>  to hire in "
                            + postsLists.get(position).getLocation() + ".";
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " "
                            + postsLists.get(position).getLocation() + " में एक <b>अंपायर</b>  की तलाश कर रहे हैं।";
                    break;
                case SCORER:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80FFA726"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>Scorer</b>  to hire in "
                            + postsLists.get(position).getLocation() + ".";
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " "
                            + postsLists.get(position).getLocation() + " में एक <b>स्कॉरर</b>  की तलाश कर रहे हैं।";
                    break;
                case COMMENTATOR:
                    holder.viewColor.setBackgroundColor(Color.parseColor("#80AB47BC"));
                    titleStringEnglish = postsLists.get(position).getCreatorInfo().getName()
                            + " is looking for a <b>Commentator</b>  to hire in "
                            + postsLists.get(position).getLocation() + ".";
                    titleStringHindi = postsLists.get(position).getCreatorInfo().getName() + " "
                            + postsLists.get(position).getLocation() + " में एक <b>कमेंटेटर</b>  की तलाश कर रहे हैं।";
                    break;
            }
            // Html.fromHtml turns the <b> tags into bold spans, so the keyword in the English
            // title shows in bold.
            holder.textViewTitle.setText(Html.fromHtml(titleStringEnglish));
            // The quote characters are joined by string concatenation, which turns the Spanned
            // into a plain String, so the Hindi line keeps the text but not the bold spans.
            holder.textViewTitleHindi.setText("\"" + Html.fromHtml(titleStringHindi) + "\"");
        } catch (Exception e) {

        }

        // All three icons are hidden first because a recycled holder may still show icons from its
        // previous post; only letters in the current list turn them back on.
        holder.imageViewBallG.setVisibility(View.GONE);
        holder.imageViewBallR.setVisibility(View.GONE);
        holder.imageViewBallO.setVisibility(View.GONE);
        try {
            // Letters are compared ignoring case: T shows green, L shows red and O shows orange.
            // Other letters are skipped, and repeated letters only set the same icon visible
            // again. A null list throws and is caught, which leaves all three icons hidden.
            for (String aball : postsLists.get(position).getBalltype()) {
                if (aball.equalsIgnoreCase("T")) {
                    holder.imageViewBallG.setVisibility(View.VISIBLE);
                } else if (aball.equalsIgnoreCase("L")) {
                    holder.imageViewBallR.setVisibility(View.VISIBLE);
                } else if (aball.equalsIgnoreCase("O")) {
                    holder.imageViewBallO.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {

        }

        try {
            // Timestamp.valueOf needs the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]; any other form
            // throws, and the time text keeps its previous value. For example, a getTime() of
            // 1700000000123 becomes "1700000000", which is passed on as 1700000000.
            Timestamp timestamp = Timestamp.valueOf(postsLists.get(position).getCreated());
            // first ten digits of the millisecond time are used as seconds
            holder.textViewTime.setText(
                    Utilities.getTimeAgo(
                            Long.valueOf(String.valueOf(timestamp.getTime()).substring(0, 10))));
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return postsLists.size();
    }

    /**
     * The click lambda captures position, id, title and content, so a later tap on a menu item
     * acts on the values from when the menu opened.
     */
    private void showMenu(View view, int position, String id, String title, String content) {
        final PopupMenu popup = new PopupMenu(activity, view);
        // Closed posts (status 0) get the shorter menu; if reading the status throws, the full
        // menu is used instead.
        try {
            if (postsLists.get(position).getStatus() == 0) {
                popup.inflate(R.menu.posts_item_menu_less);
            } else {
                popup.inflate(R.menu.posts_item_menu);
            }
        } catch (Exception e) {
            popup.inflate(R.menu.posts_item_menu);
        }
        // Every branch returns true, which marks the item as handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // Delete sends status 0, the same value that marks a post as closed when binding.
                case R.id.item_delete:
                    revisePost(position, 0, id);
                    return true;

                // The whole post is serialised with Gson under the "post" extra, so
                // CreatePostActivity must read that key and parse it back into the same model.
                case R.id.item_edit:
                    activity.startActivity(new Intent(activity, CreatePostActivity.class)
                            .putExtra("post", new Gson().toJson(postsLists.get(position))));
                    return true;

                case R.id.item_share:
                    Utilities.share(activity, title, content, false, null);
                    return true;

                // Any item other than delete, edit and share sends status 1, which binding treats
                // as open.
                default:
                    revisePost(position, 1, id);
                    return true;
            }
        });
        popup.show();
    }

    /**
     * action is both the status sent to the server and the value given to updateList, so the host
     * list can tell a delete from a reopen.
     */
    private void revisePost(int position, final int action, String id) {
        dialogLoader.show();
        // The body carries the user's fb_id from shared preferences, the post id and the new
        // status.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("status", action);

        // enqueue returns at once; the loader stays up until one of the two callbacks runs.
        ApiClient.getRetrofit("https://api-host.example/reels/aps/").create(ApiInterface.class)
                .revisePost("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The loader is dismissed first, so it closes whatever the checks below decide.
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    try {
                        // Success needs both HTTP 200 and a body code of "200". A null body or
                        // code, or a host that is not MyPostsActivity, throws into the catch; then
                        // only a stack trace is printed and no toast appears.
                        if (response.body().getCode().equalsIgnoreCase("200")) {
                            ((MyPostsActivity) activity).updateList(action, position);
                            // Set only after a confirmed change, and not cleared here.
                            CreatePostActivity.isUpdateAllPosts = true;
                        } else {
                            // The #1 and #2 suffixes tell a rejected body code apart from a
                            // non-200 HTTP status.
                            showToast("Something went wrong! Try again #1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dialogLoader.dismiss();
                // Retrofit calls onFailure for network errors or when the response cannot be
                // processed, not for an HTTP error status.
                showToast("Action failed! Try again.");
            }
        });
    }

    private void initLoader() {
        // Builds a transparent, title-less window that shows layout_loader.
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the content line.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it while a request is in flight; only the
        // callbacks dismiss it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        // Shows a short toast in the adapter's activity; both revisePost callbacks use it for
        // errors.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
