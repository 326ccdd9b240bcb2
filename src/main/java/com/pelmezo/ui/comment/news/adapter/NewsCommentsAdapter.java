/*
 * Binds comment records from a shared list to rows of item_comments, one row per list entry. The
 * commenter line shows the first name, falls back to "User_" plus the user id when that name comes
 * out empty, and to "@GuestUser" when reading either value throws. The comment text is shown as
 * is, and the creation time is turned into a relative time text by TimeUtils.getTimeAgo.
 */
package com.pelmezo.ui.comment.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmezo.R;
import com.pelmezo.model.Comments;
import com.pelmezo.utils.TimeUtils;

import java.sql.Timestamp;
import java.util.List;

public class NewsCommentsAdapter extends RecyclerView.Adapter<NewsCommentsAdapter.CustomViewHolder> {

    private Context context;
    /**
     * Held by reference, so whoever changes this list must call the adapter's notify methods for
     * the rows to update.
     */
    private List<Comments.Response.Datum> commentList;

    public NewsCommentsAdapter(Context context, List<Comments.Response.Datum> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // Any exception while reading the user or first name, such as a missing user, lands in
            // the catch and shows the guest label instead.
            holder.textViewCommentedBy.setText(commentList.get(position).getUser().getFirstName());
        } catch (Exception e) {
            holder.textViewCommentedBy.setText("@GuestUser");
        }
        try {
            if (holder.textViewCommentedBy.getText().toString().isEmpty()) {
                holder.textViewCommentedBy.setText("User_"+commentList.get(position).getUser().getId());
            }
        } catch (Exception e) {
            holder.textViewCommentedBy.setText("@GuestUser");
        }
        holder.textViewComment.setText(commentList.get(position).getComment());
        // getCreatedAt must return text in the form yyyy-[m]m-[d]d hh:mm:ss[.f...], read in the
        // device's default time zone, or Timestamp.valueOf throws IllegalArgumentException; the
        // digit cut below expects a 13-digit millisecond value, e.g. 1234567890123 ms gives
        // 1234567890 s.
        Timestamp timestamp = Timestamp.valueOf(commentList.get(position).getCreatedAt());
        // First 10 digits of the millisecond time give the time in seconds
        holder.textViewCommentTime.setText(TimeUtils.getTimeAgo(Long.parseLong(String.valueOf(timestamp.getTime()).substring(0, 10))));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only sets text on cached
     * references.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCommentedBy, textViewComment, textViewCommentTime;

        CustomViewHolder(final View itemView) {
            super(itemView);
            textViewCommentedBy = itemView.findViewById(R.id.tv_commented_by);
            textViewComment = itemView.findViewById(R.id.tv_comment);
            textViewCommentTime = itemView.findViewById(R.id.tv_comment_time);
        }
    }
}
