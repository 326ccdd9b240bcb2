/*
 * Lists files of one category from a media folder on external storage in a vertical list. After
 * the view is created, a non-cancellable loader dialog is shown and a handler posts the scan 500
 * ms later. The scan walks the folder tree and appends matches to mList, then attaches the adapter
 * and toggles the empty view. The posted task compares viewContext with the view it was started
 * for, so a view that has since been destroyed skips the work, and onDestroyView closes the
 * loader.
 */
package io.github.fensalio.Ninja.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.hu2di.mybrowser.controller.utils.FileUtils;

import io.github.fensalio.Ninja.Adapter.WhatsAppRecyclerAdapter;
import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;
import com.pelmezo.utils.NativeAdsHelper;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppFragment extends Fragment {

    private RecyclerView recyclerView;
    private View viewContext;
    private WhatsAppRecyclerAdapter whatsAppRecyclerAdapter;
    /**
     * Filled only by scanDocs, which appends and never clears it, and handed to the adapter as the
     * data source.
     */
    private ArrayList<MyFile> mList = new ArrayList<>();
    private String fileType;
    private NativeAdsHelper nativeAdsHelper;
    private Dialog dialogLoader;

    public WhatsAppFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_whats_app, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewContext = view;
        // initLoader must run first because initViews ends by calling dialogLoader.show().
        initLoader();
        initViews(view);
    }

    private void initViews(final View view1) {

        // The arguments must be present; the value is matched case-insensitively against IMAGES,
        // VIDEOS, DOCUMENTS or OTHERS, and any other string leaves the list empty.
        fileType = getArguments().getString("FileType");
        recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        // Handler() binds to the current thread's looper, so the scan runs on the UI thread about
        // 500 ms after the loader is already visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // onDestroyView sets viewContext to null, and a recreated view replaces it, so
                // this check drops a task posted for an older view.
                if (viewContext != null && viewContext == view1) {

                    scanDocs(viewContext,new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media"));

                    whatsAppRecyclerAdapter = new WhatsAppRecyclerAdapter(getActivity(), mList, fileType);
                    recyclerView.setAdapter(whatsAppRecyclerAdapter);
                    recyclerView.setItemAnimator(null);
                    // Keeps up to 100 off-screen rows bound instead of returning them to the
                    // shared pool.
                    recyclerView.setItemViewCacheSize(100);
                    if (mList.size() == 0) {
                        createEmptyView(view1);
                    } else {
                        view1.findViewById(R.id.rl_empty).setVisibility(View.GONE);
                    }

                    // The loader cannot be cancelled, so it closes here or when the view is
                    // destroyed.
                    dialogLoader.dismiss();
                }

            }
        }, 500);

        dialogLoader.show();

    }

    /**
     * Recursive depth-first walk. A null listFiles result (missing or unreadable folder) adds
     * nothing, so the caller shows the empty view. Names are lowercased first, so "Photo.JPG"
     * counts as an image.
     */
    private void scanDocs(View view, File dir) {

        File listFile[] = dir.listFiles();
        if (listFile != null) {

            for (File filee : listFile) {
                if (filee.isDirectory()) {
                    // Hidden folders are skipped entirely, so nothing under a name like
                    // ".Statuses" is listed.
                    if (!filee.getName().startsWith(".")){
                        scanDocs(view,filee);}
                } else {
                    String name = filee.getName().toLowerCase();
                    if (fileType.equalsIgnoreCase("IMAGES") && (name.endsWith(".jpg") || name.endsWith(".png")  || name.endsWith(".gif")  || name.endsWith(".webp"))) {
                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));
                    }else if (fileType.equalsIgnoreCase("VIDEOS") && (name.endsWith(".mp4"))) {
                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));

                    } else if (fileType.equalsIgnoreCase("DOCUMENTS") && (name.endsWith(".pdf") || name.endsWith(".txt") || name.endsWith(".html")
                            || name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".xls") || name.endsWith(".xlsx") ||
                            name.endsWith(".ppt") || name.endsWith(".pptx"))) {

                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));

                    } else if (fileType.equalsIgnoreCase("OTHERS")  && !filee.getName().startsWith(".") && !name.endsWith(".jpg") && !name.endsWith(".png") && !name.endsWith(".gif") && !name.endsWith(".webp")
                            && !name.endsWith(".mp4")
                            && !name.endsWith(".pdf") && !name.endsWith(".txt") && !name.endsWith(".html")
                            && !name.endsWith(".doc") && !name.endsWith(".docx") && !name.endsWith(".xls") && !name.endsWith(".xlsx")
                            && !name.endsWith(".ppt") && !name.endsWith(".pptx")) {
                        mList.add(new MyFile(filee, false, FileUtils.getLastModified(filee)));

                    }
                }
            }
        }
    }


    private void createEmptyView(View view) {
        view.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Clearing this makes a still-pending scan task skip its work.
        viewContext = null;
        if (dialogLoader != null && dialogLoader.isShowing()) {
            dialogLoader.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (nativeAdsHelper != null) {
            nativeAdsHelper.destroyAd();
        }
        super.onDestroy();
    }

    /**
     * Uses getActivity(), so it must be called while the fragment is attached.
     * requestWindowFeature has to come before setContentView, or the platform throws.
     */
    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }


}
