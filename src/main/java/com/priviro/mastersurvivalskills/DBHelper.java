package com.priviro.mastersurvivalskills;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLite store with one row per topic: its category, intro text and up to five drawable names.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Changing the file name opens a new, empty database.
     */
    public static final String DATABASE_NAME = "MSurvival1.db";
    public static final String SKILLS_TABLE_NAME = "skills";
    public static final String SKILLS_COLUMN_ID = "id";

    // The current database version. If you ever change the database schema, you must
    // increment the database version or the onUpgrade method will not be called.
    public static final int DATABASE_VERSION = 1;

    // Creates a new Database object.
    public DBHelper(Context context) {
        // A null CursorFactory means the default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // onCreates() is only run when the database file did not exist and was just created.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // "id integer primary key" aliases the rowid, so SQLite assigns id when an insert leaves
        // it out.
        db.execSQL
                ("create table skills (id integer primary key,cat text ,topic text , intro text, image1 text, image2 text ,image3 text ,image4 text ,image5 text )");

    }

    // This method discards the old table of data and calls onCreate to recreate a new one.
    // This occurs when the database version number changes.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored row; onCreate only recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS skills");
        onCreate(db);
    }

    //stores the data
    public boolean insertSkills (String cat,String topic,String intro,String image1,String image2,String image3,String image4,String image5 )
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();// Whenever we need to add data to this object of Content Value, we have to use the put method, which takes the column name and value of the column.
        contentValues.put("cat", cat);
        contentValues.put("topic", topic);
        contentValues.put("intro", intro);
        contentValues.put("image1", image1);
        contentValues.put("image2", image2);
        contentValues.put("image3", image3);
        contentValues.put("image4", image4);
        contentValues.put("image5", image5);

        // After putting data in the contentValues object, insert method of SQLiteDatabase is used to upload this data to the skills table.
        db.insert("skills", null, contentValues);
        return true;
    }

    //to know the number of rows
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, SKILLS_TABLE_NAME);
    }

    //all techniques in one category
    public ArrayList<HashMap<String, String>>  getAlltopic(String cat)
    {
        ArrayList<HashMap<String, String>> array_list2 = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Bound as an argument, and compared with = so the match is exact and case-sensitive.
        Cursor res =  db.rawQuery( "select * from skills where cat = ?", new String[]{String.valueOf(cat)} );
        res.moveToFirst();

        while(res.isAfterLast() == false)
        {
            HashMap<String, String> data = new HashMap<String, String>();
            // id is read as text, so the map holds only strings.
            data.put("id", res.getString(res.getColumnIndex("id")));
            data.put("cat", res.getString(res.getColumnIndex("cat")));
            data.put("topic", res.getString(res.getColumnIndex("topic")));
            data.put("intro", res.getString(res.getColumnIndex("intro")));
            data.put("image1", res.getString(res.getColumnIndex("image1")));
            data.put("image2", res.getString(res.getColumnIndex("image2")));
            data.put("image3", res.getString(res.getColumnIndex("image3")));
            data.put("image4", res.getString(res.getColumnIndex("image4")));
            data.put("image5", res.getString(res.getColumnIndex("image5")));

            array_list2.add(data);
            res.moveToNext();
        }
        res.close();
        return array_list2;
    }

    /**
     * Returns only the first row with this topic name. The name must exist, because with no row
     * the cursor has no current position and getString throws.
     */
    public HashMap<String, String> getTopic(String topic)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from skills where topic = ?", new String[]{String.valueOf(topic)} );
        res.moveToFirst();
        try {
            HashMap<String, String> topic1 = new HashMap<String, String>();

            topic1.put("id", res.getString(res.getColumnIndex("id")));
            topic1.put("cat", res.getString(res.getColumnIndex("cat")));
            topic1.put("topic", res.getString(res.getColumnIndex("topic")));
            topic1.put("intro", res.getString(res.getColumnIndex("intro")));
            topic1.put("image1", res.getString(res.getColumnIndex("image1")));
            topic1.put("image2", res.getString(res.getColumnIndex("image2")));
            topic1.put("image3", res.getString(res.getColumnIndex("image3")));
            topic1.put("image4", res.getString(res.getColumnIndex("image4")));
            topic1.put("image5", res.getString(res.getColumnIndex("image5")));
            return topic1;
        } finally {
            res.close();
        }
    }
}
