/*
 * Posts text for translation to a web API on a background thread, then on the main thread passes
 * the raw JSON reply to the subclass's onSuccess or shows a failure toast. execute() takes the
 * text first and the language pair second.
 */
package com.belriza.speak4me;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.belriza.speak4me.ConfigUtil.Config.Configuration;
import com.belriza.speak4me.Utility.Utility;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Sends a text and its language pair ("en-es") to the translate web API off the main thread and
 * hands the answer's JSON to onSuccess on the main thread.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {
    private final Context context;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The system property is read on each request and overrides the default address.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("speak4me.translate.url", Configuration.TRANSLATE_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The text is URL-encoded as a form field, but the language pair is appended as given,
            // so it must already be form-safe, like "en-es".
            String body = "key=" + URLEncoder.encode(System.getProperty("speak4me.translate.key", ""), "UTF-8")
                    + "&text=" + URLEncoder.encode(String.valueOf(params[0]), "UTF-8") + "&lang=" + params[1];
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes the whole reply a single token; an empty reply throws
                // here and ends as a failure.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any exception ends as null and a toast, including an error status, which makes
            // getInputStream throw.
            Utility.Logger("TranslatorBackgroundTask", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            Utility.showToast(context, "Translation failed", Toast.LENGTH_LONG);
        } else {
            onSuccess(result);
        }
    }

    public abstract void onSuccess(String result);
}
