/*
 * Downloads run on a new thread per call and report back through the main-thread handler. Saved
 * files live under the app's files directory in the car_maps folder. readMap turns a saved file
 * into the grid[column][row] layout that AStarPlanner searches. isMapDownloaded only checks that
 * the file exists, and saveMap deletes a file whose write failed, so a failed save is not later
 * taken as downloaded.
 */
package com.eltenor.owner.module.querycar.astarnew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Floor grid files of the car park: downloaded from the map address, kept in the app's files
 * under the address's last path segment, and read into a grid. A file holds one text line per
 * grid row, one character per column: '0' blocked, anything else passable.
 */
public class MapFileManager {

    /**
     * mapName receives the full address given to downloadMap, not the file name that nameOf
     * derives from it.
     */
    public interface MapDownloadListener {
        void onSuccess(String content, String mapName);

        void onError();
    }

    private static final MapFileManager INSTANCE = new MapFileManager();
    private static final String DIR = "car_maps";

    /**
     * Bound to the main looper, so every listener callback posted through it runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MapFileManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the text after the last slash: "a/b/f1.txt" gives "f1.txt", and a string without a
     * slash is used whole. Two addresses ending in the same segment share one file.
     */
    private static String nameOf(String map) {
        int slash = map.lastIndexOf('/');
        return slash >= 0 ? map.substring(slash + 1) : map;
    }

    public String getMapPath(String map, Context context) {
        return new File(new File(context.getFilesDir(), DIR), nameOf(map)).getAbsolutePath();
    }

    public boolean isMapDownloaded(String map, Context context) {
        return new File(getMapPath(map, context)).exists();
    }

    /**
     * Fetches the map on a background thread; the listener is called on the main thread.
     */
    public void downloadMap(final String map, final MapDownloadListener listener) {
        // A new thread is started on each call and there is no way to cancel it, so the listener
        // may be called after its caller is gone.
        new Thread(() -> {
            try {
                // An HTTP error status makes getInputStream throw, so it ends in onError along
                // with connection and read failures.
                HttpURLConnection connection = (HttpURLConnection) new URL(map).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // The whole body is decoded as UTF-8 in one go, so the entire file is held in
                    // memory before onSuccess.
                    final String content = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    handler.post(() -> listener.onSuccess(content, map));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                handler.post(listener::onError);
            }
        }).start();
    }

    public void saveMap(String map, String content, Context context) {
        File file = new File(getMapPath(map, context));
        File dir = file.getParentFile();
        // Creates car_maps on first save; mkdirs also creates any missing parent directories.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Removes a partly written file so that isMapDownloaded does not report it as present.
            file.delete();
        }
    }

    /**
     * The grid indexed [column][row]; empty when the file is missing or unreadable.
     */
    public int[][] readMap(String path) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and each line is trimmed, so leading spaces shift that
                // row's columns left.
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so it also
            // yields the empty grid.
            return new int[0][0];
        }
        // The widest line sets the column count. For the lines "0110" and "01" there are 4 columns
        // and 2 rows, and cells past the end of "01" keep Java's default 0, which means blocked.
        // An empty file gives a 0 by 0 grid.
        int columns = 0;
        for (String line : lines) {
            columns = Math.max(columns, line.length());
        }
        int[][] grid = new int[columns][lines.size()];
        for (int row = 0; row < lines.size(); row++) {
            String line = lines.get(row);
            for (int col = 0; col < line.length(); col++) {
                grid[col][row] = line.charAt(col) == '0' ? 0 : 1;
            }
        }
        return grid;
    }
}
