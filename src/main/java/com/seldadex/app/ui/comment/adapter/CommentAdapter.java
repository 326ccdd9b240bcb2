/*
 * Binds a list of comment messages to RecyclerView rows, one row per list entry. Each row shows
 * the commenter's picture cropped by CircleTransform, a name, the comment text and a relative
 * time. Every piece that can fail to load has its own fallback, so one bad entry still renders.
 */
package com.seldadex.app.ui.comment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.Comments;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.Utilities;

import java.sql.Timestamp;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CustomViewHolder> {

    /**
     * Kept as the caller's list, not a copy, and it must be non-null because getItemCount reads
     * its size.
     */
    private List<Comments.Msg> commentList;

    /**
     * Used as Glide's lifecycle owner and to read the placeholder drawable.
     */
    private Activity activity;

    public CommentAdapter(Activity activity, List<Comments.Msg> commentList) {
        this.activity = activity;
        this.commentList = commentList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            // Any failure here, such as missing user info, falls back to the default user image.
            com.bumptech.glide.Glide.with(activity).load(commentList.get(i).getUserInfo().getProfilePic()).placeholder(activity.getResources().getDrawable(R.drawable.ic_user)).transform(new CircleTransform(activity)).into(customViewHolder.imageViewUser);
        } catch (Exception e) {
            // The fallback load skips the circle transform, so the placeholder is shown unclipped.
            Glide.with(activity).load((String) null).placeholder(activity.getResources().getDrawable(R.drawable.ic_user)).into(customViewHolder.imageViewUser);
        }
        try {
            // Without user info the name becomes @User plus the comment id, so id 42 shows
            // @User42.
            customViewHolder.textViewCommentedBy.setText(commentList.get(i).getUserInfo().getFirstName());
        } catch (Exception e) {
            customViewHolder.textViewCommentedBy.setText("@User" + commentList.get(i).getCommentId());
        }
        customViewHolder.textViewComment.setText(commentList.get(i).getComments());

        try {
            // Timestamp.valueOf expects the JDBC form yyyy-mm-dd hh:mm:ss with an optional
            // fraction; any other created string throws and is caught below.
            Timestamp timestamp = Timestamp.valueOf(commentList.get(i).getCreated());
            // The first 10 digits of the millisecond time give seconds, for example 1700000000123
            // gives 1700000000. A parse failure leaves the time empty.
            customViewHolder.textViewCommentTime.setText(Utilities.getTimeAgo(Long.parseLong(String.valueOf(timestamp.getTime()).substring(0, 10))));
        } catch (Exception e) {
            customViewHolder.textViewCommentTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Looks up the four row views once when a row is inflated, so binding a recycled row only sets
     * its contents.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCommentedBy;
        private TextView textViewComment;
        private TextView textViewCommentTime;
        private ImageView imageViewUser;

        CustomViewHolder(View view) {
            super(view);
            textViewCommentedBy = view.findViewById(R.id.tv_commented_by);
            textViewComment = view.findViewById(R.id.tv_comment);
            textViewCommentTime = view.findViewById(R.id.tv_comment_time);
            imageViewUser = view.findViewById(R.id.iv_user);
        }
    }
}
