/*
 * Talks to the agency server over HTTP. get and post build a request URL from the base URL kept in
 * default preferences and pass it to call. call does the network work on a background executor and
 * posts the reply text, or the exception, to the main thread. get and post then parse that text
 * into Records before the caller's callback sees it. The logged-in client is a Record stored as
 * JSON text in the same preferences. Because each URL is the base URL with the collection name
 * appended, the base URL needs a trailing slash for the collection to become a path segment.
 */
package com.zenlatix.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenlatix.R;

import org.androidannotations.api.*;
import org.json.JSONArray;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * The app's one client of the agency server: each call runs in the background and hands its
 * result back on the main thread.
 */
public final class Api {

    /**
     * Preference key whose value, when set, replaces the server URL from the resources.
     */
    public static final String PREF_SERVER_URL = "server_url";
    private static final String PREF_CLIENT = "client";

    /**
     * Gets a result or the exception that prevented it; every Api callback is invoked on the main
     * thread through call.
     */
    public interface Callback<T> {
        void done(T result, Exception error);
    }

    private Api() {
    }

    public static String baseUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_SERVER_URL, context.getString(R.string.server_url));
    }

    /** A file of the server (a photo), its path resolved against the base URL; an absolute URL stays as it is. */
    public static String url(Context context, String path) {
        try {
            return new URL(new URL(baseUrl(context)), path).toString();
        } catch (MalformedURLException e) {
            // Falls back to the raw path when no URL can be formed, so callers always get a
            // string.
            return path;
        }
    }

    /** Lists a collection, filtered by the given criteria (a Min/Max suffix for ranges). */
    public static void get(Context context, String collection, Map<String, String> params,
                           Callback<List<Record>> callback) {
        // Each criterion is appended as key=value&, so {prixMin=100000} yields base + collection +
        // "?prixMin=100000&"; an empty map leaves a bare '?'.
        StringBuilder url = new StringBuilder(baseUrl(context)).append(collection).append('?');
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
        } catch (IOException e) {
            // UTF-8 support is required by Java, so this is rethrown unchecked rather than passed
            // to the callback.
            throw new IllegalStateException(e);
        }
        call(url.toString(), null, (body, error) -> {
            List<Record> records = null;
            // A failed request arrives with a null body and its own error; a body that is not a
            // JSON array replaces the error, leaving records null.
            if (body != null) {
                try {
                    records = Record.list(new JSONArray(body));
                } catch (Exception e) {
                    error = e;
                }
            }
            callback.done(records, error);
        });
    }

    /** Adds a record to a collection; the server answers with the record it stored. */
    public static void post(Context context, String collection, Record record, Callback<Record> callback) {
        // A body makes call send a POST; a reply that Record.parse cannot read reaches the
        // callback as a null record with no error.
        call(baseUrl(context) + collection, record.toString(),
                (body, error) -> callback.done(body == null ? null : Record.parse(body), error));
    }

    private static void call(String url, String body, Callback<String> callback) {
        BackgroundExecutor.execute(() -> {
            String result = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                if (body != null) {
                    // Enabling output turns the request into a POST; without a body it stays a
                    // GET.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                // Error statuses become an exception such as "HTTP 404", so they reach the
                // callback the same way as network failures and timeouts.
                if (status >= 400) {
                    throw new IOException("HTTP " + status);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies the body in 8 KB chunks until read reports the end, then decodes it
                    // as UTF-8.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    result = bytes.toString("UTF-8");
                }
            } catch (Exception e) {
                error = e;
            }
            // The lambda below needs effectively final variables, hence these copies.
            String finalResult = result;
            Exception finalError = error;
            // Runs the callback on the main thread with no delay, so callbacks can update views
            // directly.
            UiThreadExecutor.runTask("", () -> callback.done(finalResult, finalError), 0);
        });
    }

    /** The logged-in client, or null. */
    public static Record client(Context context) {
        // Parses the JSON text that setClient stored into a new Record on each call.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CLIENT, null);
        return json == null ? null : Record.parse(json);
    }

    public static void setClient(Context context, Record client) {
        // Storing null removes the entry, which is how logout makes client return null; apply
        // changes the in-memory value at once and writes to disk later.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREF_CLIENT, client == null ? null : client.toString()).apply();
    }
}
