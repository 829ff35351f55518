/*
 * Stores cameras in one SQLite table: addContact inserts a name and URL, and getAllContacts reads
 * every row back into Contact objects ordered by id. The table is made by onCreate the first time
 * the database file is opened.
 */
package com.torvidex.RTSPController.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvidex.RTSPController.model.Contact;

import java.util.ArrayList;

/**
 * SQLite store of the camera list: one row per camera, with its name and stream URL.
 */
public class DataBaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "cameras.db";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";

    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, as
        // addContact does.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_NAME + " TEXT, " + KEY_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Nothing here rejects duplicates, so adding the same name and URL twice stores two rows.
     */
    public void addContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName());
        values.put(KEY_URL, contact.getUrl());
        getWritableDatabase().insert(TABLE_CONTACTS, null, values);
    }

    /** All cameras, in the order they were added. */
    public ArrayList<Contact> getAllContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CONTACTS, new String[]{KEY_NAME, KEY_URL},
                null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            Contact contact = new Contact();
            // Indexes 0 and 1 follow the projection order above, name then URL, not the table's
            // column order.
            contact.setName(cursor.getString(0));
            contact.setUrl(cursor.getString(1));
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }
}
