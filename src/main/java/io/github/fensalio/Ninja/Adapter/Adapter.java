/*
 * Shows saved bookmarks as a grid of tiles, plus one extra footer tile at the end that opens a
 * dialog for adding a site. The list is held in memory, while every add, edit and delete also goes
 * to the NoteRepository. Taps on a tile pass its URL to the SendUrl callback, and long presses
 * open a dialog to remove or edit it. getItemCount and getItemViewType both count the footer as
 * the position just past the last bookmark, so the two must stay in step.
 */
package io.github.fensalio.Ninja.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.fensalio.Ninja.Activity.SendUrl;
import io.github.fensalio.Ninja.HomePageDatabase.BookmarkItem;
import io.github.fensalio.Ninja.HomePageDatabase.NoteRepository;
import io.github.fensalio.Ninja.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
    /**
     * Bookmark rows only; the footer has no entry here and sits at index websiteList.size().
     */
    private List<BookmarkItem> websiteList;
    private NoteRepository noteRepository;
    /**
     * Holds the most recently inflated tile; onBindViewHolder takes its Glide context from this
     * field rather than from the holder.
     */
    private View itemView;
    private SendUrl sendUrl;
    private static final int VIEW_TYPE_FOOTER = 0;
    private static final int VIEW_TYPE_CELL = 1;
    private final Activity activity;


    /**
     * Swaps in a new empty list without notifying the RecyclerView, so a following add or addAll
     * is what redraws the grid.
     */
    public void clear() {
        this.websiteList = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<BookmarkItem> websiteList) {
        for (BookmarkItem c : websiteList) {
            add(c);
        }
    }

    public void add(BookmarkItem c) {
        this.websiteList.add(c);
        notifyDataSetChanged();
    }

    // The extra last position is the "add website" footer
    @Override
    public int getItemViewType(int position) {
        return (position == websiteList.size()) ? VIEW_TYPE_FOOTER : VIEW_TYPE_CELL;
    }

    /**
     * Both layouts are bound through this one holder, so the footer layout is expected to contain
     * card_view_inner as well.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView website_name;
        public CardView card_view_inner;
        public ImageView site_icon;

        public MyViewHolder(View view) {
            super(view);

            card_view_inner = view.findViewById(R.id.card_view_inner);
            website_name = view.findViewById(R.id.website_name);
            site_icon = view.findViewById(R.id.site_icon);
        }
    }


    public Adapter(NoteRepository noteRepository, SendUrl sendUrl, Activity activity) {
        this.noteRepository = noteRepository;
        websiteList = new ArrayList<BookmarkItem>();
        this.sendUrl = sendUrl;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than VIEW_TYPE_CELL, which in practice means VIEW_TYPE_FOOTER, gets
        // the add-tile layout.
        if (viewType == VIEW_TYPE_CELL) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.squareitem, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.squareitemadd, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    /**
     * Opens the add-site dialog; OK saves the name and the trimmed URL through insertRFI and
     * leaves websiteList untouched, so the new tile appears only when the list is refilled through
     * add, addAll or clear.
     */
    void alertDialogDemo(View view) {
        LayoutInflater li = LayoutInflater.from(view.getContext());
        View promptsView = li.inflate(R.layout.add_website_item, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                view.getContext());

        alertDialogBuilder.setView(promptsView);
        final EditText website_name = promptsView.findViewById(R.id.website_name);
        final EditText website_url = promptsView.findViewById(R.id.website_url);

        // With setCancelable(false), tapping outside or pressing back does not close the dialog;
        // only OK or Cancel does.
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                noteRepository.insertRFI(website_name.getText().toString(), website_url.getText().toString().trim());

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The footer position only gets the add-dialog click, with no text or icon binding.
        if (position == websiteList.size())
            holder.card_view_inner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialogDemo(view);
                }
            });
        else {
            // A bookmark with a null name gets no text and no click or long-press listeners, but
            // its icon is still loaded below.
            if (websiteList.get(position).getName() != null) {
                holder.card_view_inner.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The position is the one captured at bind time. The long press is
                        // consumed where the remove dialog opens, so the click does not follow.
                        remove(view, position);
                        return position != 0;
                    }
                });
                holder.website_name.setText(websiteList.get(position).getName());

                holder.card_view_inner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendUrl.sendUrl(websiteList.get(position).getValue());
                    }
                });
            }
            // Calls equals on getValue(), so every bookmark row needs a non-null value here. Three
            // exact URL values and the name "SarkariExam" map to bundled drawables. Any other
            // value is appended to a Google favicon query with size 64; for example, a value of
            // example.org asks that service for the example.org icon.
            if (websiteList.get(position).getValue().equals("www.irctc.co.in")) {
                Glide.with(itemView.getContext()).load(R.drawable.irctc).into(holder.site_icon);
            } else if (websiteList.get(position).getValue().equals("www.google.com")) {
                Glide.with(itemView.getContext()).load(R.drawable.google).into(holder.site_icon);
            } else if (websiteList.get(position).getValue().equals("www.covid19india.org")) {
                Glide.with(itemView.getContext()).load(R.drawable.covid).into(holder.site_icon);
            } else if ("SarkariExam".equals(websiteList.get(position).getName())) {
                Glide.with(itemView.getContext()).load(R.drawable.sarkari).into(holder.site_icon);
            } else {
                Glide.with(itemView.getContext()).load(String.valueOf("https://www.google.com/s2/favicons?sz=64&domain_url=" + websiteList.get(position).getValue())).into(holder.site_icon);
            }
        }
    }

    /**
     * Position 0 opens no dialog, so the first bookmark can be neither removed nor edited through
     * this path. The handlers read websiteList at the captured position when the button is tapped,
     * not when the dialog opens.
     */
    void remove(View view, int position) {
        if (position != 0) {
            LayoutInflater li = LayoutInflater.from(view.getContext());
            View promptsView = li.inflate(R.layout.remove_website_item, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    view.getContext());

            alertDialogBuilder.setView(promptsView);

            alertDialogBuilder.setCancelable(false).setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The id is read before the row leaves the list; swapping these two steps
                    // would delete the id of whatever item moved into this position.
                    noteRepository.deleteTask(websiteList.get(position).getId());
                    websiteList.remove(position);
                    notifyDataSetChanged();
                }
            }).setNeutralButton("Edit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Hands the current id, name and URL to the edit dialog, which writes changes
                    // only to the repository.
                    editHomePage(view, websiteList.get(position).getId(), websiteList.get(position).getName(), websiteList.get(position).getValue());
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    void edit(View view, int position, String name, String value) {
        // Like remove, this does nothing for position 0.
        if (position != 0) {
            LayoutInflater li = LayoutInflater.from(view.getContext());
            View promptsView = li.inflate(R.layout.remove_website_item, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    view.getContext());
            alertDialogBuilder.setView(promptsView);
            alertDialogBuilder.setCancelable(false).setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    noteRepository.deleteTask(websiteList.get(position).getId());
                    websiteList.remove(position);
                    notifyDataSetChanged();
                }
            }).setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * A title-less dialog prefilled with the bookmark's title and URL. OK replaces the stored
     * entry with a new BookmarkItem that keeps the same id.
     */
    private void editHomePage(View view, int id, String title, String url) {
        final Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_add_home_page);
        TextView btnOK = dialog.findViewById(R.id.btnOK);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        EditText edtTitle = dialog.findViewById(R.id.edtTitle);
        EditText edtURL = dialog.findViewById(R.id.edtURL);

        edtTitle.setText(title);
        edtURL.setText(url);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to save if either field is empty and shows a toast instead, leaving the
                // dialog open.
                if (edtTitle.getText().toString() != null && edtURL.getText().toString() != null && !edtTitle.getText().toString().isEmpty() && !edtURL.getText().toString().isEmpty()) {
                    BookmarkItem bookmarkItem = new BookmarkItem();
                    bookmarkItem.setId(id);
                    bookmarkItem.setName(edtTitle.getText().toString());
                    bookmarkItem.setValue(edtURL.getText().toString());
                    // Only the repository is updated; the in-memory websiteList keeps its old name
                    // and URL until the adapter is refilled.
                    noteRepository.updateBookmark(bookmarkItem);
                    edtTitle.setText("");
                    edtURL.setText("");
                    dialog.dismiss();
                } else {
                    Toast.makeText(view.getContext(), view.getContext().getResources().getString(R.string.you_not_enter_title_or_url), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtTitle.setText("");
                edtURL.setText("");
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer tile, so an empty bookmark list still shows the add tile.
        return websiteList.size() + 1;
    }
}
