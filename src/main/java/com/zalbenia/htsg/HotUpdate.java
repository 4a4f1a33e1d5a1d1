/*
 * Runs the update check on a background thread and always ends by calling
 * Main.runGameAfterHotUpdate on the UI thread, whether the check was skipped, succeeded or threw.
 * Control goes doLoadGame, then update, which uses connect, copy and unzip, while showProgress
 * posts each percentage back to the UI thread. The installed zip name is kept in the PREFS file
 * under KEY_VERSION and written only after unpacking finishes, so an interrupted update is tried
 * again on the next start. progress keeps the last percentage so that a bar attached later through
 * setProgressBar starts from it.
 */
package com.zalbenia.htsg;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import com.zalbenia.htsg.baidu.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The custom hot-update screen's work. The update server's address, ending in "/", is the string
 * update_url, which the preference KEY_UPDATE_URL overrides; empty means no check. The server's
 * version.txt names the current game-code zip; a name other than the one last installed is
 * downloaded, with its progress on the bar, and unpacked into files/egret/gameId/game/. A failure
 * is logged and the game starts with what the device has: runGameAfterHotUpdate, on the UI thread.
 */
public class HotUpdate {
    public static final String PREFS = "hot_update";
    public static final String KEY_UPDATE_URL = "update_url";
    /**
     * Holds the zip name last unpacked; it is absent until the first successful update, so before
     * that any name the server gives counts as new.
     */
    private static final String KEY_VERSION = "version";

    private final Main main;
    private final String gameId;
    private ProgressBar progressBar;
    /**
     * Written only inside showProgress's UI-thread runnable; setProgressBar copies it onto a newly
     * attached bar.
     */
    private int progress;

    public HotUpdate(Main main, String gameId) {
        this.main = main;
        this.gameId = gameId;
    }

    public void setProgressBar(ProgressBar bar) {
        progressBar = bar;
        bar.setProgress(progress);
    }

    /**
     * The address is read on the calling thread; all network and disk work happens on the new
     * thread, and an empty address skips straight to starting the game.
     */
    public void doLoadGame() {
        final SharedPreferences prefs = main.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final String updateUrl = prefs.getString(KEY_UPDATE_URL, main.getString(R.string.update_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(updateUrl)) {
                    try {
                        update(prefs, updateUrl);
                    } catch (Exception e) {
                        Log.e(Main.TAG, "hot update failed: " + e);
                    }
                }
                // Runs on every path, passing the address even when it is empty or the update
                // failed.
                main.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        main.runGameAfterHotUpdate(updateUrl);
                    }
                });
            }
        }).start();
    }

    private void update(SharedPreferences prefs, String updateUrl) throws IOException {
        String version;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                connect(updateUrl + "version.txt").getInputStream(), "UTF-8"))) {
            // Only the first line counts, trimmed: a body of "game_v2.zip\n" names game_v2.zip.
            version = reader.readLine().trim();
        }
        if (version.equals(prefs.getString(KEY_VERSION, null))) {
            Log.i(Main.TAG, "game code up to date: " + version);
            return;
        }
        // The name is resolved against updateUrl, so the zip must sit beside version.txt on the
        // server.
        HttpURLConnection connection = connect(updateUrl + version);
        // The download goes to the cache directory first, so a failed download stops update before
        // anything is unpacked.
        File zip = new File(main.getCacheDir(), version);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
            // getContentLength is -1 when the server sends no length, and copy then shows no
            // progress.
            copy(in, out, connection.getContentLength());
        }
        // With gameId "local" the target is files/egret/local/game under the app's files
        // directory.
        unzip(zip, new File(main.getFilesDir(), "egret/" + gameId + "/game"));
        zip.delete();
        // Saved last, after unzip returned, so an exception anywhere above leaves the old name
        // recorded and the next start retries.
        prefs.edit().putString(KEY_VERSION, version).apply();
        Log.i(Main.TAG, "game code updated: " + version);
    }

    private static HttpURLConnection connect(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each connect or single read gives up after 10 s instead of holding the game start
        // indefinitely.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    private void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(dir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry such as ../x resolves
                // outside dir and aborts the whole unpack; the added separator also keeps a
                // sibling folder such as game2 from passing as inside game.
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("zip entry outside the game: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A zip may list a file without listing its folders first, so the parents are made
                // here as well.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // Total 0 shows no progress while unpacking; ZipInputStream reports end of
                    // stream at the end of each entry, so copy stops there and the loop moves on.
                    copy(in, out, 0);
                }
            }
        }
    }

    /** Copies in to out, showing the progress when total, the size to copy, is known. */
    private void copy(InputStream in, OutputStream out, int total) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        // done is a long so done * 100 cannot overflow an int on large files; 4096 of 8192 bytes
        // shows 50, and the last chunk of a known length shows 100.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            done += n;
            if (total > 0) {
                showProgress((int) (done * 100 / total));
            }
        }
    }

    /**
     * Posted rather than set directly because copy runs on the background thread and views may
     * only be touched on the UI thread.
     */
    private void showProgress(final int percent) {
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress = percent;
                if (progressBar != null) {
                    progressBar.setProgress(percent);
                }
            }
        });
    }
}
