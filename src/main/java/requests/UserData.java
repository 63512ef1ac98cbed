/*
 * Keeps the app's fixed backend settings as statics and wraps the default SharedPreferences that
 * hold the logged-in user's id and tokens. API creates a UserData per call to read getUserId,
 * while URL, ClubId and TeamId are read as statics when addresses are built. setAuthData stores a
 * login response, clear wipes it, and until setAuthData succeeds every getter returns an empty
 * string.
 */
package requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData {
    private SharedPreferences sPref;
    /**
     * getDefaultSharedPreferences returns the app's single default store, so every instance, from
     * any context, reads and writes the same values.
     */
    public UserData(Context context) {
         sPref =  PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static final String MY_PREFS_NAME = "UserData";
    /**
     * Not final, so assigning a new value changes the base of every address API builds afterwards.
     */
    public static String URL = "http://backend.example/new/indexbeta20.php";
    public static String MEDIA_URL = "http://portal.example/media/";
    public static String MEDIA_URLNew ="http://channels.example/media/";
    public static String MEDIA_URL_CLUB =  "http://channels.example/static/clubs/100x100/";
    public static String youtubeImage = "http://backend.example/image.php?id=";
    public static final String ClubId = "1540201010";
    public static final String Contact = "<b>Präsident:</b><br>Max Mustermann <br><br> <b>Spielstätten:</b><br><br> 1) Nordhalle in Musterdorf<br> Musterweg 1<br> 12345 Musterstadt-Musterdorf  <br><br> 2) Sporthalle in Probeheim<br> Probegasse 11<br> 12345 Musterstadt-Probeheim <br><br> 3) Westhalle in Testheim<br> Testheimer Straße 25<br> 12345 Musterstadt-Testheim";
    public static final String ContactMap = "https://maps.googleapis.com/maps/api/staticmap?zoom=15&markers=color:red%7Clabel:A%7C48.470038,7.800746&size=640x400&key=YOUR_GOOGLE_MAPS_API_KEY";
    /**
     * Mutable and read directly by API.getAddTeam and API.getRemoveTeam at call time.
     */
    public static int TeamId = 91;
    public static String TeamName = "Musterdorf";
    /**
     * Entries are stored lower-cased, so any comparison against this list needs the other name
     * lower-cased too.
     */
    public static ArrayList<String> teamNames = new ArrayList<String>() {{
        add("TuS Musterdorf".toLowerCase());
        add("SG Beispielheim/Musterdorf".toLowerCase());
        add("TuS Musterdorf 2".toLowerCase());
        add("TuS Musterdorf 3".toLowerCase());
        add("SG Beispielheim/Musterdorf 2".toLowerCase());
    }};
    public static final String FACEBOOK_PERMISSIONS = "email,publish_actions";
    public static final String FACEBOOK_KEY = "YOUR_FACEBOOK_APP_ID";

    private String keyUserId = "UserId";
    private String keyToken = "token";
    private String keyFacebookToken = "FacebookToken";

    /**
     * Both values are read before commit, so if either key is missing the JSONException skips
     * commit and neither value is saved; toString stores numbers as their text.
     */
    public void setAuthData(JSONObject js) {
        try {
            SharedPreferences.Editor editor = sPref.edit();
            editor.putString(keyUserId, js.get("user_id").toString());
            editor.putString(keyToken, js.get("private_token").toString());
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * An empty string means no login has been stored.
     */
    public String getUserId() {
        return sPref.getString(keyUserId,"");
    }
    public String getToken() {
        return sPref.getString(keyToken,"");
    }
    public String getFacebookToken() {
        return sPref.getString(keyFacebookToken,"");
    }
    /**
     * Removes every key in the default preferences, not only the three kept here, and commit
     * writes it synchronously.
     */
    public void clear() {
         sPref.edit().clear().commit();
    }

}
