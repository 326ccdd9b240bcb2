/*
 * Builds home-page content from two files in a folder named after the app on external storage:
 * "homepage", a JSON text file, and "favouritepage", a stream of serialized objects. The
 * list-returning HomePage turns the JSON groups into ListWebItem objects holding WebItem entries.
 * The overload with an int returns only the top-level favourite icon string. Both read the
 * favourites stream through openWebItemStream, which accepts only the WebItem and String classes,
 * and on any I/O, JSON or class error they print it and return whatever was built so far.
 */
package io.github.fensalio.Ninja.Database;

import android.content.Context;
import android.os.Environment;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.ListWebItem;
import io.github.fensalio.Ninja.View.WebItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values from files and decode it according to the json format
 */

public class HomePage {
    private static ObjectInputStream openWebItemStream(InputStream in) throws IOException {
        // resolveClass runs for every class description in the stream before an object is created,
        // so a stream naming any other class stops with InvalidClassException; that is an
        // IOException and lands in the callers' IOException handler.
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!name.equals(WebItem.class.getName()) && !name.equals(String.class.getName())) {
                    throw new InvalidClassException(name, "Unexpected class in favourites file");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public static ArrayList<ListWebItem> HomePage(final Context context)
    {
        StringBuilder sb = new StringBuilder();
        ArrayList<ListWebItem> listWebItems = new ArrayList<>();
        try{
            File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
            File callFavOnly = new File(file.getAbsolutePath()+ "/homepage");
            File favOnly = new File(file.getAbsolutePath()+ "/favouritepage");
            BufferedReader br = null;
            // A missing homepage file throws FileNotFoundException here, so the method returns an
            // empty list.
            br = new BufferedReader(new FileReader(callFavOnly));

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
            br.close();

            // Expected shape: {"iconfavorite": s, "hompage": [{"titlelist": s, "iconfooter": s,
            // "list": [{"title": s, "url": s, "icon": s}]}]}; any missing key throws
            // JSONException.
            JSONObject json = new JSONObject(sb.toString());
            String icon = json.getString("iconfavorite");
            JSONArray array = json.getJSONArray("hompage");

            // A failure mid-loop keeps earlier groups: if the third group lacks "list", the result
            // holds the first two.
            for(int i=0; i<array.length(); i++){
                ArrayList<WebItem> webItems = new ArrayList<>();
                JSONObject object = array.getJSONObject(i);
                String titlelist = object.getString("titlelist");
                String iconFoot = object.getString("iconfooter");
                JSONArray webPageArray = object.getJSONArray("list");

                for (int j=0; j< webPageArray.length(); j++){
                    JSONObject webPageObj = webPageArray.getJSONObject(j);
                    String title = webPageObj.getString("title");
                    String url = webPageObj.getString("url");
                    String webIcon = webPageObj.getString("icon");
                    webItems.add(new WebItem(title, url, webIcon));
                }
                listWebItems.add(new ListWebItem(webItems, titlelist, iconFoot)) ;
            }
            FileInputStream favFile = new FileInputStream(favOnly);
            try {
                ObjectInputStream objectInputStream = openWebItemStream(favFile);
                Object obj = null;
                // The loop ends only on a stored null; reaching the end of the stream without one
                // throws EOFException, caught as an IOException, after the JSON groups are already
                // in the list.
                while ((obj = objectInputStream.readObject()) != null) {
                    if (obj instanceof WebItem) {
                        WebItem webItem = (WebItem)obj;
                    }
                }
                // If readObject throws, this close is skipped, but the finally block still closes
                // the file stream.
                objectInputStream.close();
            } finally {
                favFile.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
        return listWebItems;
    }

    /**
     * The int argument is not read; it only gives this overload a different signature from the
     * list-returning one.
     */
    public static String HomePage(final Context context, int ignored)
    {
        StringBuilder sb = new StringBuilder();
        String icon = "";
        try{
            File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
            File callFavOnly = new File(file.getAbsolutePath()+ "/homepage");
            File favOnly = new File(file.getAbsolutePath()+ "/favouritepage");
            BufferedReader br = null;
            br = new BufferedReader(new FileReader(callFavOnly));

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
            br.close();

            JSONObject json = new JSONObject(sb.toString());
            // The icon is assigned before the favourites file is opened, so a failure there still
            // returns it; a failure reading homepage leaves "".
            icon = json.getString("iconfavorite");

            FileInputStream favFile = new FileInputStream(favOnly);
            try {
                ObjectInputStream objectInputStream = openWebItemStream(favFile);
                Object obj = null;
                while ((obj = objectInputStream.readObject()) != null) {
                    if (obj instanceof WebItem) {
                        WebItem webItem = (WebItem)obj;
                    }
                }
                objectInputStream.close();
            } finally {
                favFile.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
        return icon;
    }
}
