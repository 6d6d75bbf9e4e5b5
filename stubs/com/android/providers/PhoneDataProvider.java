package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's own SMS, call-log and user-dictionary providers, which a phone has
 * and Robolectric lacks. One SQLite database per provider instance (so a fresh, empty store for
 * each Application) holds a table for each data kind with the columns the app reads and writes.
 * Registered by the host (tests and the start command) for the authorities in {@link #AUTHORITIES}.
 *
 * <p>Uris as Android serves them: content://sms (all), content://sms/inbox and content://sms/sent
 * (a row's folder is its type column: 1 inbox, 2 sent), content://sms/ID; content://call_log/calls
 * and .../calls/ID; content://user_dictionary/words and .../words/ID (content://user_dictionary
 * reaches the words too). Another kind is added by a table in {@link #TABLES}, routes in
 * {@link #ROUTES} and its authority in {@link #AUTHORITIES}.
 */
public class PhoneDataProvider extends ContentProvider {

    /** The authorities served, ';'-separated as ProviderInfo.authority takes them. */
    public static final String AUTHORITIES = "sms;call_log;user_dictionary";

    /** Table name to its columns, as created. */
    private static final Map<String, String> TABLES = new HashMap<>();

    /** "authority/first path segment" to {table, sms folder type or null, default sort order}. */
    private static final Map<String, String[]> ROUTES = new HashMap<>();

    static {
        TABLES.put("sms", "_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, date INTEGER,"
                + " date_sent INTEGER, type INTEGER, body TEXT, read INTEGER DEFAULT 0, service_center TEXT");
        TABLES.put("calls", "_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, type INTEGER,"
                + " duration INTEGER, date INTEGER");
        TABLES.put("words", "_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, shortcut TEXT,"
                + " frequency INTEGER, locale TEXT, appid INTEGER");
        ROUTES.put("sms/", new String[]{"sms", null, "date DESC"});
        ROUTES.put("sms/inbox", new String[]{"sms", "1", "date DESC"});
        ROUTES.put("sms/sent", new String[]{"sms", "2", "date DESC"});
        ROUTES.put("call_log/calls", new String[]{"calls", null, "date DESC"});
        ROUTES.put("user_dictionary/", new String[]{"words", null, "frequency DESC"});
        ROUTES.put("user_dictionary/words", new String[]{"words", null, "frequency DESC"});
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // No file name: an in-memory database that lives as long as this provider.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Map.Entry<String, String> table : TABLES.entrySet()) {
                    db.execSQL("CREATE TABLE " + table.getKey() + " (" + table.getValue() + ")");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Where a uri leads: its table, and the selection and arguments that narrow it to the uri's rows. */
    private static final class Target {
        String table;
        String folderType;
        String defaultSort;
        final List<String> where = new ArrayList<>();
        final List<String> args = new ArrayList<>();

        String selection(String selection) {
            List<String> all = new ArrayList<>(where);
            if (!TextUtils.isEmpty(selection)) {
                all.add("(" + selection + ")");
            }
            return all.isEmpty() ? null : TextUtils.join(" AND ", all);
        }

        String[] args(String[] selectionArgs) {
            List<String> all = new ArrayList<>(args);
            if (selectionArgs != null) {
                all.addAll(Arrays.asList(selectionArgs));
            }
            return all.toArray(new String[0]);
        }
    }

    /** Resolves a uri to its table; a trailing number selects one row by _id. */
    private static Target target(Uri uri) {
        List<String> segments = new ArrayList<>(uri.getPathSegments());
        Target target = new Target();
        if (!segments.isEmpty() && TextUtils.isDigitsOnly(segments.get(segments.size() - 1))) {
            target.where.add("_id = ?");
            target.args.add(segments.remove(segments.size() - 1));
        }
        String[] route = ROUTES.get(uri.getAuthority() + "/" + (segments.isEmpty() ? "" : segments.get(0)));
        if (route == null || segments.size() > 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        target.table = route[0];
        target.folderType = route[1];
        target.defaultSort = route[2];
        if (target.folderType != null) {
            target.where.add("type = ?");
            target.args.add(target.folderType);
        }
        return target;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = target(uri);
        Cursor cursor = helper.getReadableDatabase().query(target.table, projection, target.selection(selection),
                target.args(selectionArgs), null, null, sortOrder != null ? sortOrder : target.defaultSort);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = target(uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        // A message inserted into a folder gets that folder's type unless it names its own.
        if (target.folderType != null && !row.containsKey("type")) {
            row.put("type", target.folderType);
        }
        long id = helper.getWritableDatabase().insert(target.table, null, row);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = target(uri);
        int count = helper.getWritableDatabase().delete(target.table, target.selection(selection),
                target.args(selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = target(uri);
        int count = helper.getWritableDatabase().update(target.table, values, target.selection(selection),
                target.args(selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
