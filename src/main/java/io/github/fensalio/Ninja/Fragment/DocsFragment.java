/*
 * Lists document files found on device storage, filtered by a type code taken from the "DocType"
 * argument. One second after the view is created, a background thread walks the external storage
 * root and, on API 30 and later, also the storage directory. Both walks add matches to the shared
 * mList. Each scanDocs call, at every level of recursion, posts a copy of mList to the UI thread,
 * where a new adapter replaces the old one and the empty-state layout is toggled. As a result, the
 * list fills in gradually as directories finish.
 */
package io.github.fensalio.Ninja.Fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.hu2di.mybrowser.controller.utils.FileUtils;

import io.github.fensalio.Ninja.Adapter.DocsRecyclerAdapter;
import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DocsFragment extends Fragment {

    private RecyclerView recyclerViewDocs;
    private ProgressBar progressBar;
    private DocsRecyclerAdapter docsRecyclerAdapter;
    private ArrayList<MyFile> mList;
    private String docType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_docs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(final View view) {
        // The arguments must exist and carry "DocType". A null Bundle throws here, and a missing
        // key leaves docType null, which then throws at the first equalsIgnoreCase in scanDocs.
        docType = getArguments().getString("DocType");
        mList = new ArrayList<>();
        recyclerViewDocs = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerViewDocs.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The scan starts one second after view creation on a background thread; both roots add to
        // the same mList.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Recursive listing of storage can take long, so it runs off the main thread, and
                // results come back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        scanDocs(view, Environment.getExternalStorageDirectory());
                        // The primary volume also lies under the storage directory. Because
                        // isPrimaryStorage skips any subdirectory whose canonical path equals it,
                        // its files are not collected a second time.
                        if (Build.VERSION.SDK_INT >= 30) scanDocs(view, Environment.getStorageDirectory());
                    }
                }).start();
            }
        }, 1000);

    }

    // Walks the directory tree and collects files matching the selected document type
    private void scanDocs(View view, File file) {
        // listFiles returns null for an unreadable path or a non-directory. The loop is then
        // skipped, but the UI update below still runs.
        File[] list = file.listFiles();
        if (list != null) {
            for (File f : list) {
                if (f.isDirectory()) {
                    if (!isPrimaryStorage(f))
                        scanDocs(view,f);
                } else {
                    // Lowercasing the name makes the suffix tests case-insensitive, so
                    // "Report.PDF" becomes "report.pdf" and matches the PDF and ALL branches.
                    String filePath = f.getName().toLowerCase();

                    // "ALL" accepts nine extensions but not .epub, so "book.epub" is collected
                    // only when docType is "EPUB". An unrecognised docType adds nothing.
                    if (docType.equalsIgnoreCase("ALL") &&
                            (filePath.endsWith(".pdf")
                            || filePath.endsWith(".txt") || filePath.endsWith(".html")
                            || filePath.endsWith(".doc") || filePath.endsWith(".docx")
                            || filePath.endsWith(".xls") || filePath.endsWith(".xlsx")
                            || filePath.endsWith(".ppt") || filePath.endsWith(".pptx"))) {

                        mList.add(new MyFile(f, false, FileUtils.getLastModified(f)));

                    } else if (docType.equalsIgnoreCase("DOC")
                            && (filePath.endsWith(".doc") || filePath.endsWith(".docx"))) {
                        mList.add(new MyFile(f, false, FileUtils.getLastModified(f)));
                    } else if (docType.equalsIgnoreCase("PDF") && (filePath.endsWith(".pdf"))) {
                        mList.add(new MyFile(f,false, FileUtils.getLastModified(f)));
                    } else if (docType.equalsIgnoreCase("TXT") && (filePath.endsWith(".txt"))) {
                        mList.add(new MyFile(f,false, FileUtils.getLastModified(f)));
                    } else if (docType.equalsIgnoreCase("XLS") &&
                            (filePath.endsWith(".xls") || filePath.endsWith(".xlsx"))) {

                        mList.add(new MyFile(f,false, FileUtils.getLastModified(f)));
                    } else if (docType.equalsIgnoreCase("PPT") &&
                            (filePath.endsWith(".ppt") || filePath.endsWith(".pptx"))) {

                        mList.add(new MyFile(f,false, FileUtils.getLastModified(f)));
                    } else if (docType.equalsIgnoreCase("EPUB") && (filePath.endsWith(".epub"))) {

                        mList.add(new MyFile(f,false, FileUtils.getLastModified(f)));
                    }
                }
            }
        }
        // The adapter gets a copy because this thread keeps appending to mList during later
        // recursion. This call runs at every directory level, so the innermost directory posts
        // first.
        final ArrayList<MyFile> snapshot = new ArrayList<>(mList);
        final Activity activity = getActivity();
        final View rootView = view;
        // If the fragment has been detached, this level posts no UI update, but the caller's
        // recursion carries on scanning.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                docsRecyclerAdapter = new DocsRecyclerAdapter(activity, snapshot, docType);
                recyclerViewDocs.setAdapter(docsRecyclerAdapter);
                progressBar.setVisibility(View.GONE);
                // An early empty snapshot can show the empty layout, and a later call hides it
                // again once matches are found.
                if (snapshot.size() == 0) {
                    rootView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.layout_empty).setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Canonical paths resolve symbolic links, so two different paths to the primary storage
     * compare equal. If resolution fails, the directory is treated as not primary and is scanned.
     */
    private boolean isPrimaryStorage(File dir) {
        try {
            return dir.getCanonicalPath().equals(Environment.getExternalStorageDirectory().getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }
}
