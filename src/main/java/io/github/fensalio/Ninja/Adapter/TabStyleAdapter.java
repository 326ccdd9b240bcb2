/*
 * Lists open browser tabs for a tab switcher, one row per AlbumController showing its title, cover
 * image, active highlight and a delete button. Deleting goes first through
 * BrowserController.removeAlbum and then through the DeleteTab callback, so the owner can refresh.
 * The adapter keeps the caller's list rather than its own copy of the tabs.
 */
package io.github.fensalio.Ninja.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.fensalio.Ninja.Browser.AlbumController;
import io.github.fensalio.Ninja.Browser.BrowserController;
import io.github.fensalio.Ninja.R;

import java.util.List;

public class TabStyleAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Read on every call, so removals made through the BrowserController show up at the next
     * refresh.
     */
    private List<AlbumController> list;
    private BrowserController browserController;
    private DeleteTab deleteTab;

    public TabStyleAdapter(Activity context, List<AlbumController> list, BrowserController browserController, DeleteTab deleteTab) {
        this.context = context;
        this.list = list;
        this.browserController = browserController;
        this.deleteTab = deleteTab;
    }

    /**
     * Called after a tab has been removed, letting the owner refresh the tab list.
     */
    public interface DeleteTab {
        void updateTab();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        int rv = 0;
        if (list != null) {
            rv = list.size();
        }
        return rv;
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;
        if (list != null) {
            obj = list.get(position);
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id is not stable once tabs are removed.
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already carries its holder as a tag; only newly inflated rows pay for the
        // findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_view_item, null);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final AlbumController albumController = list.get(position);
        holder.title.setText(albumController.getAlbumTitle());
        // The image is cleared explicitly when there is no cover, so a recycled row does not keep
        // the previous tab's bitmap.
        if (albumController.getAlbumCover() != null) {
            holder.img.setImageBitmap(albumController.getAlbumCover());
        } else {
            holder.img.setImageDrawable(null);
        }
        // The listener is rebound on each bind so that it captures this position's controller and
        // not one left over from an earlier tab.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from removal or the refresh is printed and swallowed, so a failed
                // delete leaves the list unchanged and no error reaches the user.
                try {
                    browserController.removeAlbum(albumController);
                    deleteTab.updateTab();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both branches set the background and text color, because recycled rows would otherwise
        // keep the active styling of an earlier tab.
        if (albumController.isActive()) {
            holder.frame_cover.setBackgroundResource(R.drawable.album_shape_blue_sytle);
            holder.title.setTextColor(context.getResources().getColor(R.color.blue_500));
        } else {
            holder.frame_cover.setBackgroundResource(R.drawable.album_shape_white_sytle);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }

        return view;
    }


    /**
     * Caches a row's child views, stored in the row's tag by createViewHolder.
     */
    private static class ViewHolder {
        public TextView title;
        public ImageView img;
        public ImageView del;
        public RelativeLayout frame_cover;
    }

    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) v.findViewById(R.id.album_title);
        holder.del = (ImageView) v.findViewById(R.id.delete_tab);
        holder.img = (ImageView) v.findViewById(R.id.album_cover);
        holder.frame_cover = (RelativeLayout) v.findViewById(R.id.frame_cover);
        return holder;
    }
}
