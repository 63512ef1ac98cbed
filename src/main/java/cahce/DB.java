/*
 * Opens cache.db through SQLiteOpenHelper, which calls onCreate when the file is first created and
 * onUpgrade when DB_VERSION grows; the protected names let classes in this package query the same
 * table and columns.
 */
package cahce;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The JSON cache database: one row per stored reply, keyed by the request URL.
 */
public class DB extends SQLiteOpenHelper {
	private static final String DB_NAME = "cache.db";
	private static final int DB_VERSION = 1;

	protected static final String tbl_json_cache = "tbl_json_cache";
	protected static final String URL = "URL";
	protected static final String JSON = "JSON";

	public DB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + tbl_json_cache + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ URL + " TEXT, " + JSON + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising the version drops every cached reply and recreates the table empty.
		db.execSQL("DROP TABLE IF EXISTS " + tbl_json_cache);
		onCreate(db);
	}
}
