/*
 * Binds a list of comment records to rows inflated from one item layout, showing each commenter's
 * name, the comment text and a relative age from TimeUtils. The list passed to the constructor is
 * kept in a field rather than copied here, so getItemCount and every bind read it directly.
 */
package com.pelmezo.ui.comment.video.adapter;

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

public class VideoCommentsAdapter extends RecyclerView.Adapter<VideoCommentsAdapter.CustomViewHolder> {

    private Context context;
    private List<Comments.Response.Datum> commentList;


    public VideoCommentsAdapter(Context context, List<Comments.Response.Datum> commentList) {
        this.context = context;
        this.commentList = commentList;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments,parent,false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // A missing user, or any other exception, gives the guest label; a null first name is
            // set as empty text, and the next block replaces it with an id-based label.
            holder.textViewCommentedBy.setText(commentList.get(position).getUser().getFirstName());
        }catch (Exception e){
            holder.textViewCommentedBy.setText("@GuestUser");
        }

        try {
            // Runs after the first-name attempt, so an empty name becomes "User_" plus the id (id
            // 42 gives "User_42"); if the user lookup throws here, the guest label is used
            // instead.
            if (holder.textViewCommentedBy.getText().toString().isEmpty()){
                holder.textViewCommentedBy.setText("User_"+commentList.get(position).getUser().getId());
            }
        }catch (Exception e){
            holder.textViewCommentedBy.setText("@GuestUser");
        }

        holder.textViewComment.setText(commentList.get(position).getComment());
        // Timestamp.valueOf accepts only the "yyyy-mm-dd hh:mm:ss[.f]" form and throws
        // IllegalArgumentException otherwise, which nothing in this method catches.
        Timestamp ts = Timestamp.valueOf(commentList.get(position).getCreatedAt());

        // Millisecond timestamp truncated to its first 10 digits, i.e. seconds
        holder.textViewCommentTime.setText(TimeUtils.getTimeAgo(Long.valueOf(String.valueOf(ts.getTime()).substring(0,10))));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so later binds on a recycled row reuse
     * them.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCommentedBy,textViewComment,textViewCommentTime;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewCommentedBy = itemView.findViewById(R.id.tv_commented_by);
            textViewComment = itemView.findViewById(R.id.tv_comment);
            textViewCommentTime = itemView.findViewById(R.id.tv_comment_time);

        }
    }
}
