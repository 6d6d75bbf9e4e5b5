package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's own SMS, call-log, user-dictionary and contacts providers, which a
 * phone has and Robolectric lacks. One SQLite database per provider instance (so a fresh, empty store for
 * each Application) holds a table for each data kind with the columns the app reads and writes.
 * Registered by the host (tests and the start command) for the authorities in {@link #AUTHORITIES}.
 *
 * <p>Uris as Android serves them: content://sms (all), content://sms/inbox and content://sms/sent
 * (a row's folder is its type column: 1 inbox, 2 sent), content://sms/ID; content://call_log/calls
 * and .../calls/ID; content://user_dictionary/words and .../words/ID (content://user_dictionary
 * reaches the words too). Another kind is added by a table in {@link #TABLES}, routes in
 * {@link #ROUTES} and its authority in {@link #AUTHORITIES}.
 *
 * <p>And for its contacts provider (content://com.android.contacts): raw_contacts, data, groups
 * are tables; contacts and the reads of data are views that join in the contact's id, lookup key
 * and names; data/phones and data/emails are the data rows of one mimetype (a route's fourth
 * element).
 * Each raw contact is a contact of its own (look-alikes are not joined), named by its first name
 * row as the real provider names it; a data row added raises its raw contact's version; a deleted
 * raw contact takes its data rows with it. Photos are kept but not served (photo_uri is null).
 */
public class PhoneDataProvider extends ContentProvider {

    /** The authorities served, ';'-separated as ProviderInfo.authority takes them. */
    public static final String AUTHORITIES = "sms;call_log;user_dictionary;" + ContactsContract.AUTHORITY;

    /** Table name to its columns, as created. */
    private static final Map<String, String> TABLES = new HashMap<>();

    /** "authority/first path segment" to {table, sms folder type or null, default sort order}. */
    private static final Map<String, String[]> ROUTES = new HashMap<>();

    /** Views and triggers, made after the tables. */
    private static final List<String> SCHEMA = new ArrayList<>();

    /** Table to the view that reads of it go to. */
    private static final Map<String, String> VIEWS = new HashMap<>();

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
        TABLES.put("raw_contacts", "_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, lookup TEXT,"
                + " account_type TEXT, account_name TEXT, version INTEGER DEFAULT 1, display_name TEXT, phonetic_name TEXT");
        TABLES.put("data", "_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT,"
                + " is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0, data_version INTEGER DEFAULT 0,"
                + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, data8 TEXT,"
                + " data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 TEXT");
        TABLES.put("groups", "_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, account_type TEXT, account_name TEXT");
        SCHEMA.add("CREATE VIEW contacts AS SELECT contact_id AS _id, lookup, display_name, display_name AS sort_key,"
                + " phonetic_name, NULL AS photo_uri, NULL AS photo_thumb_uri, _id AS name_raw_contact_id,"
                + " 1 AS in_visible_group FROM raw_contacts");
        SCHEMA.add("CREATE VIEW view_data AS SELECT data.*, contact_id, lookup, phonetic_name FROM data"
                + " JOIN raw_contacts ON raw_contacts._id = data.raw_contact_id");
        SCHEMA.add("CREATE TRIGGER raw_contact_deleted AFTER DELETE ON raw_contacts"
                + " BEGIN DELETE FROM data WHERE raw_contact_id = old._id; END");
        VIEWS.put("data", "view_data");
        ROUTES.put(ContactsContract.AUTHORITY + "/contacts", new String[]{"contacts", null, "sort_key"});
        ROUTES.put(ContactsContract.AUTHORITY + "/raw_contacts", new String[]{"raw_contacts", null, "_id"});
        ROUTES.put(ContactsContract.AUTHORITY + "/data", new String[]{"data", null, "_id"});
        ROUTES.put(ContactsContract.AUTHORITY + "/data/phones",
                new String[]{"data", null, "_id", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
        ROUTES.put(ContactsContract.AUTHORITY + "/data/emails",
                new String[]{"data", null, "_id", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE});
        ROUTES.put(ContactsContract.AUTHORITY + "/groups", new String[]{"groups", null, "_id"});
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
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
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

        /** Where reads go: the table, or the view that a table is read through. */
        String view() {
            return VIEWS.getOrDefault(table, table);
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
        // Two segments (data/phones, data/emails) name one route.
        if (segments.size() == 2) {
            segments.add(0, segments.remove(0) + "/" + segments.remove(0));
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
        // A route of one data kind: the data rows of its mimetype.
        if (route.length > 3) {
            target.where.add("mimetype = ?");
            target.args.add(route[3]);
        }
        return target;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = target(uri);
        Cursor cursor = helper.getReadableDatabase().query(target.view(), projection, target.selection(selection),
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
        aggregate(target.table, id, row);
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

    /**
     * What the real contacts provider does beside an insert: a new raw contact becomes a contact of
     * its own; a data row raises its raw contact's version, and the raw contact's names follow its
     * first name row (the primary one first), as the provider picks one name row of equal rank.
     */
    private void aggregate(String table, long id, ContentValues row) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (table.equals("raw_contacts")) {
            ContentValues contact = new ContentValues();
            contact.put("contact_id", id);
            contact.put("lookup", "0r" + id);
            db.update(table, contact, "_id = ?", new String[]{String.valueOf(id)});
        } else if (table.equals("data")) {
            String name = "(SELECT %s FROM data WHERE raw_contact_id = ?1 AND mimetype = ?2"
                    + " ORDER BY is_primary DESC, _id LIMIT 1)";
            db.execSQL("UPDATE raw_contacts SET version = version + 1, display_name = "
                    + String.format(name, "data1") + ", phonetic_name = " + String.format(name, "data7")
                    + " WHERE _id = ?1", new Object[]{row.getAsLong("raw_contact_id"),
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE});
        }
    }

    @Override
    public String getType(Uri uri) {
        // This stub returns null for every uri, unlike the platform's SMS, call-log, dictionary
        // and contacts providers, which give the uri's MIME type, such as
        // CallLog.Calls.CONTENT_TYPE for the calls list.
        return null;
    }
}
