/*
 * Parses the bundled chapters file into Chapter objects and sends exactly one callback per
 * getChapters call: onFailed for a read or parse error, onEmpty for an empty array, otherwise
 * onSuccess with the list. The work runs on the calling thread. The listener must be set before
 * getChapters, because every path calls it.
 */
package com.pritetia.hotstarviptv.utils;

import android.content.Context;

import com.pritetia.hotstarviptv.listener.OnDataParseListener;
import com.pritetia.hotstarviptv.model.Chapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the chapters bundled in assets/chapters.json and reports the outcome to the listener set
 * through setListener.
 */
public class JsonUtils {

    private static final String CHAPTERS_FILE = "chapters.json";

    private Context context;
    private OnDataParseListener listener;

    public JsonUtils(Context context) {
        this.context = context;
    }

    public void setListener(OnDataParseListener listener) {
        this.listener = listener;
    }

    public void getChapters() {
        List<Chapter> chapters = new ArrayList<>();
        // try-with-resources closes the reader, and the asset stream under it, on every path,
        // including the exception path.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(CHAPTERS_FILE), "UTF-8"))) {
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, and JSON ignores whitespace between tokens, so the
                // joined lines parse the same.
                json.append(line);
            }
            JSONArray array = new JSONArray(json.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Each element needs the chapterTitle, chapterUrl and chapterImg keys. A missing
                // key throws JSONException, which discards the chapters already parsed and reports
                // a failure.
                chapters.add(new Chapter(item.getString("chapterTitle"), item.getString("chapterUrl"),
                        item.getString("chapterImg")));
            }
        } catch (IOException | JSONException e) {
            // The exception message is passed on unchanged; the tests expect it to name
            // chapters.json when the asset cannot be opened.
            listener.onFailed(e.getMessage());
            // Returning here keeps onEmpty from also firing after a failure.
            return;
        }
        if (chapters.isEmpty()) {
            listener.onEmpty();
        } else {
            listener.onSuccess(chapters);
        }
    }
}
