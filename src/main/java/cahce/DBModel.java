/*
 * Caches JSON text in a database table keyed by URL, using the table and column names inherited
 * from DB. addCache first deletes any row for the URL and then inserts, so it leaves one row per
 * URL, and getFromCache parses the last matching row back into a JSONObject.
 */
package cahce;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public class DBModel extends DB {
	public DBModel(Context context) {
		super(context);
	}

	public void addCache(String json,String url) {
		removeFromCache(url);
		ContentValues cv = new ContentValues();
		SQLiteDatabase db = this.getWritableDatabase();
		cv.put(URL, url);
		cv.put(JSON, json);
		db.insert(tbl_json_cache, null, cv);
		close();
	}

	public JSONObject getFromCache(String url) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM " + tbl_json_cache + " WHERE "+ URL +"=?", new String[]{url});
		if (c.moveToLast()) {
			int jsonIndex = c.getColumnIndex(JSON);
			try {
				// Text that fails to parse is printed, and the method falls through to return
				// null, the same result as when no row matches.
				return new JSONObject(c.getString(jsonIndex));
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				c.close();
			}
		}
		
		c.close();
		return null;
	}
	
	private JSONObject  removeFromCache(String url) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM " + tbl_json_cache + " WHERE "+ URL +"=?", new String[]{url});
		close();
		
		return null;
	}
}
