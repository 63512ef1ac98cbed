/*
 * Checks the app's data layer under Robolectric against the real application context: the JSON
 * reply cache in DBModel, the login kept by UserData, the query URLs and JSON bodies built by API,
 * and the parsing of a feed reply into PostRowItem rows. The URL and message tests first store a
 * login with setAuthData, because the expected URLs and bodies carry the stored user id 42. Each
 * test builds its own DBModel or UserData over the same application.
 */
package requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;

import cahce.DBModel;

import java.util.ArrayList;

import model.Main.PostRowItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cacheGivesNewestReplyPerUrl() {
        DBModel db = new DBModel(app);
        // Two replies go in for u1, and the later {"v":2} is the one expected back. The non-JSON
        // reply for u3 makes getFromCache return null, just as it does for u4, which was never
        // cached.
        db.addCache("{\"v\":1}", "u1");
        db.addCache("{\"v\":2}", "u1");
        db.addCache("{\"v\":3}", "u2");
        db.addCache("kein json", "u3");

        assertEquals(2, db.getFromCache("u1").optInt("v"));
        assertEquals(3, db.getFromCache("u2").optInt("v"));
        assertNull(db.getFromCache("u3"));
        assertNull(db.getFromCache("u4"));
        // a new reply replaces the old row
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_json_cache", "URL=?", new String[]{"u1"}));
    }

    @Test
    public void userDataKeepsLoginUntilCleared() throws Exception {
        UserData ud = new UserData(app);
        // A UserData with nothing stored reports empty strings, not null.
        assertEquals("", ud.getUserId());
        // Here user_id is a JSON number, yet it reads back as the string "42". The reads go
        // through new UserData instances, which shows the values are persisted and not just held
        // in this object.
        ud.setAuthData(new JSONObject("{\"user_id\":42,\"private_token\":\"abc\"}"));
        assertEquals("42", new UserData(app).getUserId());
        assertEquals("abc", new UserData(app).getToken());

        // clear resets both the id and the token to the empty string.
        ud.clear();
        assertEquals("", ud.getUserId());
        assertEquals("", ud.getToken());
    }

    @Test
    public void urlsCarryStoredUserAndClub() throws Exception {
        // The expected URLs carry this stored id as user_id=42, while the fixed club_id value is
        // added by API without any input from the test.
        new UserData(app).setAuthData(new JSONObject("{\"user_id\":\"42\",\"private_token\":\"abc\"}"));

        assertEquals(UserData.URL + "?page=mainnews_team&user_id=42&club_id=1540201010&p=3", API.getMainStream(app, 3));
        assertEquals(UserData.URL + "?page=addlike&user_id=42&club_id=1540201010", API.addLike(app, 0));
        // The second argument picks the variant: 0 gives the addlike page with club_id, and 1
        // gives the team page without it.
        assertEquals(UserData.URL + "?page=addLikeToteam&user_id=42", API.addLike(app, 1));
        // Type 1 maps to isteam=1&ispost=0 and type 2 to the reverse.
        assertTrue(API.getComments(app, 5, 1).endsWith("&id=5&isteam=1&ispost=0"));
        assertTrue(API.getComments(app, 5, 2).endsWith("&id=5&isteam=0&ispost=1"));
        // An empty league id still leaves the trailing slash after the club id.
        assertTrue(API.getResults("").endsWith("/1540201010/"));
        assertTrue(API.getResults("4").endsWith("/1540201010/4"));
        assertEquals(UserData.URL + "?page=remove_friends&user_id=42", API.removeFriend(app));
        assertEquals(UserData.URL + "?page=add_team&team_id=91&user_id=42", API.getAddTeam(app));
    }

    @Test
    public void jsonBodiesStripSpacesWhereTheyShould() throws Exception {
        // authPost removes every space from both username and password, not only the leading and
        // trailing ones.
        JSONObject auth = new JSONObject(API.authPost(" max mu ", "ge heim"));
        assertEquals("maxmu", auth.getString("username"));
        assertEquals("geheim", auth.getString("pass"));

        new UserData(app).setAuthData(new JSONObject("{\"user_id\":\"42\",\"private_token\":\"abc\"}"));
        // sendMessage keeps the spaces in the text. An empty image name leaves the image key out
        // entirely, while a non-empty one adds it.
        JSONObject message = new JSONObject(API.sendMessage(app, "bis gleich", "", "v"));
        assertEquals("bis gleich", message.getString("text"));
        assertEquals("42", message.getString("user_id"));
        assertFalse(message.has("image"));
        assertTrue(new JSONObject(API.sendMessage(app, "t", "bild.jpg", "")).has("image"));
    }

    @Test
    public void feedRowsAreEachTheirOwnPost() throws Exception {
        // The fourth and fifth arguments (5 and 3) become the like and comment counts in the
        // prototype's texts. The eighth, 9, is the id that the second parsed row later reports.
        PostRowItem proto = new PostRowItem("", "", "", "5", "3", "", "", "9", "1", "0", "0", "", "", "", 0, "");
        assertEquals("<b>5 mal</b> applaudiert", proto.getLikeText());
        assertEquals("3 Kommentare", proto.getCommentText());

        JSONObject json = new JSONObject("{\"mainnews\":["
                + "{\"name\":\"Anna\",\"created\":\"heute\",\"text\":\"Sieg!\",\"num_applauded\":\"2\",\"num_message\":\"1\","
                + "\"logo\":\"a.png\",\"image\":\"sieg.jpg\",\"applauded_active\":\"yes\",\"message_active\":\"0\"},"
                + "{\"name\":\"Ben\",\"created\":\"gestern\",\"text\":\"Training\",\"num_applauded\":\"0\",\"num_message\":\"4\","
                + "\"logo\":\"b.png\",\"applauded_active\":\"no\",\"message_active\":\"1\"}]}");
        // Expected to yield one new PostRowItem per mainnews element. A missing image gives "",
        // applauded_active "yes"/"no" becomes true/false, and message_active "1"/"0" becomes
        // true/false.
        ArrayList<Object> rows = proto.getArrayModel(json);

        assertEquals(2, rows.size());
        PostRowItem first = (PostRowItem) rows.get(0), second = (PostRowItem) rows.get(1);
        assertNotSame(first, second);
        assertEquals("Anna", first.getUserName());
        assertEquals("Sieg!", first.getMassagePost());
        assertEquals("sieg.jpg", first.getImagePost());
        assertEquals("", second.getImagePost());
        assertTrue(first.isApplaudedActive());
        assertFalse(first.isMessageActive());
        assertEquals("Ben", second.getUserName());
        // Parsed rows give the bare count "4" from getCommentText, unlike the prototype's "3
        // Kommentare".
        assertEquals("4", second.getCommentText());
        assertFalse(second.isApplaudedActive());
        assertTrue(second.isMessageActive());
        assertEquals(9, second.getId());

        // An object without mainnews yields an empty list rather than an exception.
        assertTrue(proto.getArrayModel(new JSONObject("{}")).isEmpty());
    }
}
