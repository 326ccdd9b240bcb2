/*
 * Binds a list of files to rows of the shared item_file layout and opens a tapped file through
 * IntentUnit. The icon and the tap action go through the protected hooks showIcon and open, which
 * subclasses override for each media type. The base versions give every row a document icon and
 * hand the file to another app.
 */
package io.github.fensalio.Ninja.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.IntentUnit;

import java.util.ArrayList;

/**
 * Rows of documents (icon, name, date); a tap opens the document in another app.
 */
public class DocsRecyclerAdapter extends RecyclerView.Adapter<DocsRecyclerAdapter.FileHolder> {
    protected final Activity activity;
    /**
     * Held as given, not copied, so changes to it show only after a notify call.
     */
    private final ArrayList<MyFile> list;
    /**
     * Not read by this class; subclasses choose icons and viewers by it.
     */
    protected final String fileType;

    public DocsRecyclerAdapter(Activity activity, ArrayList<MyFile> list, String fileType) {
        this.activity = activity;
        this.list = list;
        this.fileType = fileType;
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout parameters but not attached, as RecyclerView
        // requires.
        return new FileHolder(LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, int position) {
        final MyFile myFile = list.get(position);
        showIcon(holder.icon, myFile);
        holder.name.setText(myFile.getFile().getName());
        holder.date.setText(myFile.getDate());
        // The layout's check box serves the file manager's edit mode; these rows are never
        // selectable.
        holder.itemView.findViewById(R.id.cbCheck).setVisibility(View.GONE);
        // A new listener is set on each bind and captures this position's file, so a recycled row
        // opens the file it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(myFile);
            }
        });
    }

    protected void showIcon(ImageView icon, MyFile myFile) {
        icon.setImageResource(R.drawable.file_icon_doc);
    }

    protected void open(MyFile myFile) {
        IntentUnit.openFile(activity, myFile.getFile());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView date;

        FileHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
            date = view.findViewById(R.id.tvDate);
        }
    }
}
