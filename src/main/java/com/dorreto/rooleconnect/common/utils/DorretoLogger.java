package com.dorreto.rooleconnect.common.utils;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import timber.log.Timber;

/**
 * The app's logger: every entry goes to Timber (and so to FileLoggingTree); entries of a
 * DorretoLogType are also kept so that the log console (account screen) can show them.
 * Written in Java so that callers may read showLogsConsole as a field or through its getter.
 */
public final class DorretoLogger {
    /**
     * The limit applies per log type. Beyond 500 entries the oldest is dropped.
     */
    private static final int MAX_KEPT = 500;
    private static final EnumMap<DorretoLogType, List<String>> KEPT = new EnumMap<>(DorretoLogType.class);
    private static AlertDialog console;

    /** Whether the log console entry is offered to the member. */
    public static boolean showLogsConsole = false;

    private DorretoLogger() {
    }

    public static boolean getShowLogsConsole() {
        return showLogsConsole;
    }

    public static boolean isShowingLogs() {
        return console != null && console.isShowing();
    }

    public static void log(String tag, String msg) {
        Timber.tag(tag).d(msg);
    }

    public static void log(String tag, String msg, DorretoLogType type) {
        log(tag, msg);
        // All reads and writes of the map lock on it, so entries from different threads stay
        // consistent with what showLogs reads.
        synchronized (KEPT) {
            List<String> lines = KEPT.computeIfAbsent(type, t -> new ArrayList<>());
            lines.add(tag + ": " + msg);
            // Removing index 0 drops the oldest entry, which keeps each list at 500 at most.
            if (lines.size() > MAX_KEPT) lines.remove(0);
        }
    }

    public static void error(String tag, String msg) {
        Timber.tag(tag).e(msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Timber.tag(tag).e(e, msg);
    }

    /** Opens the console with the kept entries of this type, or closes it when it is open. */
    public static void showLogs(AppCompatActivity activity, DorretoLogType type) {
        // A second call toggles the console: it closes and returns without reopening.
        if (isShowingLogs()) {
            console.dismiss();
            console = null;
            return;
        }
        StringBuilder text = new StringBuilder();
        // The text is copied under the lock, and the views are built outside it, so logging is not
        // held up by the UI.
        synchronized (KEPT) {
            List<String> lines = KEPT.get(type);
            if (lines != null) for (String line : lines) text.append(line).append('\n');
        }
        TextView view = new TextView(activity);
        view.setText(text);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(view);
        console = new AlertDialog.Builder(activity).setTitle(type.name()).setView(scroll).show();
    }
}
