/*
 * Keeps a SQLite table that maps each configured widget id to its chosen sound position.
 * AppWidgetConfigure inserts a row after the user picks a sound, and ExampleAppWidgetProvider
 * reads rows on update and deletes them when widgets are removed. Both values are stored as TEXT,
 * and lookups compare the widget id column against String.valueOf of the int id.
 */
package com.selrirel.textmessagetones;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
     
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "widgetUpdate";
 
    // Widgets table name
    private static final String TABLE_WIDGETS = "widgets";
 
    // Elements Table Columns names
    private static final String KEY_ID = "id";
    /**
     * Column order in onCreate matters: the cursors read widgetid at index 1 and pozicija at index
     * 2, with id at 0.
     */
    private static final String KEY_WIDGET_ID = "widgetid";
    private static final String KEY_POZICIJA = "pozicija";
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    
     
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // widgetid has no unique constraint, so adding the same widget twice yields two rows.
        String CREATE_WIDGETS_TABLE = "CREATE TABLE " + TABLE_WIDGETS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIDGET_ID + " TEXT,"
                + KEY_POZICIJA + " TEXT" + ")";
        db.execSQL(CREATE_WIDGETS_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGETS);
 
        // Create tables again
        onCreate(db);
    }
 
    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */
 
    // Adding new widget
    void addWidget(DatabaseElement widget) {
        // Opens the database, inserts one row and closes it again in a single call.
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_WIDGET_ID, widget.getwidgetID());
        values.put(KEY_POZICIJA, widget.getPozicija()); 
 
        // Inserting Row
        db.insert(TABLE_WIDGETS, null, values);
        db.close(); // Closing database connection
    }
     
    // Getting single widget
    DatabaseElement getWidget(int id) {
    	SQLiteDatabase db = this.getReadableDatabase();
        
        // Selects rows whose widgetid text equals the id, so widget 42 matches the stored string
        // 42; with duplicates only the first row from the cursor is returned, and null when none
        // match.
        Cursor cursor = db.query(TABLE_WIDGETS, new String[] { KEY_ID,
        		KEY_WIDGET_ID, KEY_POZICIJA}, KEY_WIDGET_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        
        
        if (cursor != null)
            cursor.moveToFirst();
        
        if (cursor.getCount()!=0) {
        
        DatabaseElement element = new DatabaseElement(cursor.getString(1),cursor.getString(2));	
        cursor.close();
        // return widget
        return element;
        
        }
        
        else
        {
        	cursor.close();
        	return null;
        }
    }
     
    // Getting All Widgets
    public List<DatabaseElement> getAllWidgets() {
        // Reads every row with SELECT *, so getString(1) and getString(2) rely on the table's
        // column order; an empty table gives an empty list.
        List<DatabaseElement> widgetList = new ArrayList<DatabaseElement>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_WIDGETS ;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	DatabaseElement widget = new DatabaseElement();
                widget.setwidgetID(cursor.getString(1));
                widget.setPozicija(cursor.getString(2));
                // Adding widget to list
                widgetList.add(widget);
            } while (cursor.moveToNext());
        }
        cursor.close();
 
        // return widget list
        return widgetList;
    }
 
    // Deleting single widget
    public void deleteWidget(int wid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with that widget id, duplicates included.
        db.delete(TABLE_WIDGETS, KEY_WIDGET_ID + " = ?",
                new String[] { String.valueOf(wid) });
        db.close();
    }
     
 
    // Getting widgets Count
    public int getWidgetsCount() {
        // Counts by fetching all rows and reading the cursor size.
        String countQuery = "SELECT  * FROM " + TABLE_WIDGETS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
 
        // return count
        return count;
    }
 
}
