/*
 * Lists the files of one category, with an icon picked by the category key, and runs an edit mode
 * in which rows show check boxes. Each check change rescans the whole list and tells FileActivity
 * whether delete and move should be enabled. Outside edit mode, a tap opens the file through
 * IntentUnit. The check flags live on the MyFile objects, so they survive rebinding and scrolling.
 */
package io.github.fensalio.Ninja.FileManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.IntentUnit;

import java.util.ArrayList;

/**
 * The files of one category. In edit mode each row has a check box, and delete and move are enabled
 * while any row is checked; otherwise a tap opens the file.
 */
public class RVFileAdapter extends RecyclerView.Adapter<RVFileAdapter.FileHolder> {
    /**
     * Indexed by keyFile: 0 video, 1 music, 2 image, 3 document, 4 archive, 5 package.
     */
    private static final int[] ICONS = {R.drawable.file_icon_video, R.drawable.file_icon_music, R.drawable.file_icon_image,
            R.drawable.file_icon_doc, R.drawable.file_icon_zip, R.drawable.file_icon_apk};

    private final FileActivity activity;
    private final ArrayList<MyFile> list;
    /**
     * The category's index into ICONS.
     */
    private final int keyFile;
    private boolean edit;

    public RVFileAdapter(FileActivity activity, ArrayList<MyFile> list, int keyFile) {
        this.activity = activity;
        this.list = list;
        this.keyFile = keyFile;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Rebinds every row so the check boxes appear or vanish together; leaving edit mode does not
     * clear the checks.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setAllCheck(boolean check) {
        for (MyFile file : list) {
            file.setCheck(check);
        }
        // Example: checking all on an empty list still leaves delete and move disabled, and
        // unchecking all always disables them.
        activity.setEnableDeleteAndMove(check && !list.isEmpty());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, int position) {
        final MyFile myFile = list.get(position);
        // Any key outside 0 to 5 falls back to the document icon; for example, 6 or -1 give the
        // document icon.
        holder.icon.setImageResource(keyFile >= 0 && keyFile < ICONS.length ? ICONS[keyFile] : R.drawable.file_icon_doc);
        holder.name.setText(myFile.getFile().getName());
        holder.date.setText(myFile.getDate());
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Restores the stored flag, since the holder may have shown another file before.
        holder.check.setChecked(myFile.isCheck());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFile.setCheck(((CheckBox) view).isChecked());
                // A single checked file is enough to enable the actions; with all unchecked they
                // are disabled.
                boolean any = false;
                for (MyFile file : list) {
                    any |= file.isCheck();
                }
                activity.setEnableDeleteAndMove(any);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit) {
                    // In edit mode a row tap toggles its box and runs the box's click listener, so
                    // the flag and the buttons update just as they do on a direct tap.
                    holder.check.performClick();
                } else {
                    IntentUnit.openFile(activity, myFile.getFile());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView date;
        final CheckBox check;

        FileHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
            date = view.findViewById(R.id.tvDate);
            check = view.findViewById(R.id.cbCheck);
        }
    }
}
