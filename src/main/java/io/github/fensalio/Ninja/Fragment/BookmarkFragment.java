/*
 * Shows a list of records and lets the user add a selected one to the private sites. It uses the
 * list given to the constructor; if that list is null, it loads the records from
 * RecordAction.listHistory when the view is created. Tapping a row only remembers that record. The
 * button then opens its own RecordAction, checks and adds the record, shows a toast for each
 * outcome and closes the action.
 */
package io.github.fensalio.Ninja.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.NinjaToast;
import io.github.fensalio.Ninja.View.RecordAdapter;

import java.util.List;

public class BookmarkFragment extends Fragment {
    private List<Record> listBookmarks;
    /**
     * Holds the last tapped record. It stays null until a row is tapped, and it keeps its value
     * across button clicks, so one record can be submitted again.
     */
    private Record bookmarks;

    public BookmarkFragment() {

    }
    /**
     * The list is handed to the adapter as is, so onCreateView skips the database read whenever
     * this constructor was used.
     */
    public BookmarkFragment(List<Record> list) {
        listBookmarks = list;
    }

    public static BookmarkFragment newInstance(String param1, String param2) {
        BookmarkFragment fragment = new BookmarkFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        if (listBookmarks == null) {
            // recreated through the no-arg constructor: read the visited pages again
            RecordAction history = new RecordAction(getContext());
            history.open(false);
            listBookmarks = history.listHistory();
            history.close();
        }
        final ListView listwebpagebookmark = (ListView) view.findViewById(R.id.list_webpage_bookmark);
        listwebpagebookmark.setAdapter(new RecordAdapter(getContext(), R.layout.record_item, listBookmarks));
        listwebpagebookmark.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into listBookmarks because the adapter was built
                // on that same list.
                bookmarks = listBookmarks.get(position);
            }
        });

        Button setPrivateSite = view.findViewById(R.id.bt_add_new_webpage);
        setPrivateSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               RecordAction action = new RecordAction(getContext());
               action.open(true);
               if (bookmarks == null) {
                   NinjaToast.show(getContext(), R.string.notification_content_holder);
               } else {
                   // Only a false check leads to addPrivateSite and the success toast. Otherwise
                   // only the failure toast is shown. Both branches reset the list background to
                   // white.
                   if (action.checkPrivateSite(bookmarks) == false) {
                       action.addPrivateSite(bookmarks);
                       NinjaToast.show(getContext(), R.string.add_to_private_site_success);
                       listwebpagebookmark.setBackgroundColor(getResources().getColor(R.color.white));
                   } else {
                       NinjaToast.show(getContext(), R.string.add_to_private_site_falied);
                       listwebpagebookmark.setBackgroundColor(getResources().getColor(R.color.white));
                   }
               }
               // The action is opened before the null check, so it is closed here on all three
               // paths, including the one where nothing was selected.
               action.close();
            }
        });

        return view;
    }
}
