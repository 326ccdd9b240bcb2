/*
 * Shows status images or videos from a hidden media folder in a two-column grid. Scanning happens
 * in onResume, so the list is rebuilt on every resume, and only the folder's direct children are
 * read. The folder comes from a shared preference. Each scan replaces mList and attaches a new
 * adapter, passing a flag that is true only when a match exists and the network was connected at
 * the first match. Touches on the parent or empty layout hide a popup that lives in the host
 * activity's layout.
 */
package io.github.fensalio.Ninja.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.hu2di.mybrowser.controller.utils.FileUtils;

import io.github.fensalio.Ninja.Adapter.WhatsAppStatusRecyclerAdapter;
import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;
import com.pelmezo.utils.NativeAdsHelper;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppStatusFragment extends Fragment {

    private RecyclerView recyclerViewDocs;
    private WhatsAppStatusRecyclerAdapter whatsAppStatusRecyclerAdapter;
    private String fileType;
    private View viewContext;
    /**
     * Null until the first scan, then replaced by a new list on each scan.
     */
    private ArrayList<MyFile> mList;

    private NativeAdsHelper nativeAdsHelper;

    public WhatsAppStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_whats_app_status, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewContext = view;
        initViews(view);
    }

    private void initViews(final View view) {

        // Compared case-sensitively with "IMAGES" and "VIDEOS" through the literal's equals, so a
        // null value matches nothing instead of throwing.
        fileType = getArguments().getString("FileType");
        recyclerViewDocs = (RecyclerView) view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        recyclerViewDocs.setLayoutManager(layoutManager1);

        // Returning false leaves the touch unconsumed so it continues to other handlers; the host
        // activity must contain a view with id cv_popup, or findViewById returns null and the call
        // throws.
        view.findViewById(R.id.layout_parent).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                getActivity().findViewById(R.id.cv_popup).setVisibility(View.GONE);
                return false;
            }
        });

        view.findViewById(R.id.rl_empty).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                getActivity().findViewById(R.id.cv_popup).setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Checks only the direct children of the folder. If the folder is missing, the list is cleared,
     * the adapter is detached and the empty view is shown.
     */
    private void scanDocs(View view,File file) {
        if (!file.exists()) {
            mList = new ArrayList<>();
            recyclerViewDocs.setAdapter(null);
            createEmptyView(view);
            return;
        }

        // A fresh list on each scan keeps repeated resumes from adding duplicates of the same
        // files.
        mList = new ArrayList<>();

        File listFile[] = file.listFiles();

        // Stays false when nothing matches or when the network was down at the first match.
        boolean showSampleDownload = false;

        if (listFile != null) {

            for (File filee : listFile) {

                {
                    String name = filee.getName().toLowerCase();

                    if ("IMAGES".equals(fileType) && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".gif"))) {
                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));
                        // The network is checked only when the first match is added: with three
                        // images found while offline at the first one, the flag stays false even
                        // if the connection returns before the third.
                        if (mList.size() == 1 && isNetworkAvailable(getActivity())) {
                            showSampleDownload = true;
                        }


                    } else if ("VIDEOS".equals(fileType) && (name.endsWith(".mp4"))) {
                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));
                        if (mList.size() == 1 && isNetworkAvailable(getActivity())) {
                            showSampleDownload = true;
                        }

                    }
                }
            }
        }
        // A new adapter is built on each scan, so any scroll position from the previous adapter is
        // not kept.
        whatsAppStatusRecyclerAdapter = new WhatsAppStatusRecyclerAdapter(getActivity(), mList, fileType,showSampleDownload);
        recyclerViewDocs.setAdapter(whatsAppStatusRecyclerAdapter);

        if (mList.size() == 0) {
            createEmptyView(view);
        } else {
            view.findViewById(R.id.rl_empty).setVisibility(View.GONE);
        }

    }

    private void createEmptyView(View view) {
        view.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
    }


    /**
     * Any exception, such as a null activity or a null ConnectivityManager, is swallowed and
     * reported as no network.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isAvailable = true;
            }
        } catch (Exception e) {
        }
        return isAvailable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before onViewCreated has stored the view; this class never
        // clears viewContext.
        if (viewContext != null) {
            SharedPreferences sharedPref = getActivity().getSharedPreferences("whatsAppPref",Context.MODE_PRIVATE);
            // A missing key falls back to "WAS".
            String selectedApp = sharedPref.getString("selectedApp","WAS");
            // WhatsApp ("WAS") until the user picks another app, which selects the WhatsApp
            // Business folder.
            if(selectedApp.equals("WAS")) {
                scanDocs(viewContext,new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses"));
            }else{
                scanDocs(viewContext,new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses"));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAdsHelper != null) {
            nativeAdsHelper.destroyAd();
        }
        super.onDestroy();
    }
}
