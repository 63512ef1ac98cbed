/*
 * Builds request addresses and JSON bodies for the backend as plain strings; nothing here sends a
 * request. Address builders join the static UserData.URL, or a fixed host, with a page query
 * value, and most add the logged-in user's id from a fresh UserData on each call, plus the static
 * ClubId or TeamId. The ...Post builders and the body overloads put name/value pairs in a list
 * that getJsonFromList turns into a JSON object string. A caller pairs an address method with its
 * body method, such as addFriend with addFriendPost or sendCommentUrl with sendComment.
 */
package requests;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class API {
    /**
     * Used with authPost for the body; the page value alone selects the endpoint, so no user id is
     * added because none is stored before login.
     */
    public static String auth() {
        return UserData.URL + "?page=auth";
    }

    public static String authFB() {
        return UserData.URL + "?page=facebookAuthIOS";
    }

    /**
     * replaceAll with a single space removes every space anywhere in the value, not just at the
     * ends, so "jo hn" is sent as "john"; tabs and other whitespace are left in place.
     */
    public static String authPost(String username, String pass) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("username", username.replaceAll(" ", "")));
        params.add(new BasicNameValuePair("pass", pass.replaceAll(" ", "")));
        return getJsonFromList(params);
    }

    /**
     * Body for the authFB address; the token gets the same space removal as the login fields.
     */
    public static String authFBPost(String token) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", token.replaceAll(" ", "")));
        return getJsonFromList(params);
    }
    public static String registration() {
        return UserData.URL + "?page=registration";
    }
    /**
     * Sends the password twice, under pass and pass1, both with spaces removed, while the names
     * are only trimmed at the ends, so an inner space as in "Anna Maria" survives.
     */
    public static String registrationPost(String username,String email,String pass,String firstName,String lastName) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("email", email.replaceAll(" ", "")));
        params.add(new BasicNameValuePair("username", username.replaceAll(" ", "")));
        params.add(new BasicNameValuePair("pass", pass.replaceAll(" ", "")));
        params.add(new BasicNameValuePair("pass1", pass.replaceAll(" ", "")));
        params.add(new BasicNameValuePair("first_name", firstName.trim()));
        params.add(new BasicNameValuePair("last_name", lastName.trim()));
        return getJsonFromList(params);
    }

    /**
     * Takes the user id from the caller rather than from stored preferences; the int id becomes a
     * string through concatenation.
     */
    public static String subscribeTeam(String userId, int id){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("id", id+""));
        return getJsonFromList(params);
    }
    /**
     * Rebuilds UserData from the context on every call, so the id is read from preferences at that
     * moment; before login getUserId returns an empty string and the query carries an empty
     * user_id.
     */
    public static String getMainStream(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=mainnews_team&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }
    public static String getAddStream(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=add_teams&user_id="+ud.getUserId();
    }
    /**
     * Same query as the one-argument getMainStream with p appended for paging, for example page 2
     * adds "&p=2".
     */
    public static String getMainStream(Context context, int page) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=mainnews_team&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId+"&p="+page;
    }
    /**
     * isTeam 0 selects the addlike page with club_id; any other value, including 2, selects
     * addLikeToteam without club_id.
     */
    public static String addLike(Context context, int isTeam) {
        UserData ud = new UserData(context);
        if(isTeam == 0)
            return UserData.URL + "?page=addlike&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
        else
            return UserData.URL + "?page=addLikeToteam&user_id="+ud.getUserId();
    }
    /**
     * Body for either addLike address: the stored user id and the item id as a string.
     */
    public static String addLikePost(Context context, int id) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", ud.getUserId()));
        params.add(new BasicNameValuePair("id", ""+id));
        return  getJsonFromList(params);
    }
    /**
     * Uses a fixed host instead of UserData.URL and puts user id and ClubId in the path, ending
     * with a slash.
     */
    public static String getSliderResult(Context context) {
        UserData ud = new UserData(context);
        return "http://www.channels.example/api/slider_ergebnisse/"+ud.getUserId()+"/"+UserData.ClubId+"/";
    }
    /**
     * Carries only the post id; no user id is added.
     */
    public static String removeItem(int id) {
        return UserData.URL + "?page=removePost&id="+id;
    }
    public static String getAricles(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=spielberichte_team&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }
    /**
     * Fixes key, isteam=1 and the team page in the query and adds the article id, user id and
     * ClubId.
     */
    public static String getOneAricle(Context context, int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=team&key=spielberichte&isteam=1&id="+id+"&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }
    /**
     * Same as the one-argument getAricles with p appended for paging.
     */
    public static String getAricles(Context context, int page) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=spielberichte_team&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId+"&p="+page;
    }
    public static String getFriends(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_friends&user_id="+ud.getUserId();
    }
//page"get_search_friends"
    public static String getSearchFriends(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_search_friends&user_id="+ud.getUserId();
    }
    /**
     * Body holds only the search text; the user id travels in the address from getSearchFriends.
     */
    public static String getSearchFriendsPost(String name) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("searchText", ""+name));
        return getJsonFromList(params);
    }

    public static String addFriend(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=add_friends&user_id="+ud.getUserId();
    }
    /**
     * The stored user id goes into the body as well as into the addFriend address; id is the
     * friend's id as given.
     */
    public static String addFriendPost(Context context,String id) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", ud.getUserId()));
        params.add(new BasicNameValuePair("id", id));
        return getJsonFromList(params);
    }
    public static String removeFriend(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=remove_friends&user_id="+ud.getUserId();
    }
    /**
     * Same body layout as addFriendPost, paired with the removeFriend address.
     */
    public static String removeFriendPost(Context context,String id) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", ud.getUserId()));
        params.add(new BasicNameValuePair("id", id));
        return getJsonFromList(params);
    }
    public static String sendMessage(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=send_message_to_user&user_id="+ud.getUserId();
    }
    /**
     * The sender is always the stored user; the recipient id and text are passed through
     * unchanged.
     */
    public static String sendMessagePost(Context context,String recipient_id, String text) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sender_id", ud.getUserId()));
        params.add(new BasicNameValuePair("recipient_id", recipient_id));
        params.add(new BasicNameValuePair("body", text));
        return getJsonFromList(params);
    }

    /**
     * Uri.encode percent-encodes the email, so characters such as "+" or "&" cannot split or alter
     * the query.
     */
    public static String forgotPass(String email) {
        return UserData.URL + "?page=forgot&email="+Uri.encode(email);
    }
    public static String forgotUsername(String email) {
        return UserData.URL + "?page=forgotUsername&email="+Uri.encode(email);
    }
    /**
     * Passes isTeam through unchanged as is_team, unlike getComments, which maps it to two flags.
     */
    public static String getUsersWhoLike(Context context, int id, int isTeam) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=getUsersWhoLike&user_id="+ud.getUserId()+"&id="+id+"&is_team="+isTeam;
    }
    /**
     * Maps one isTeam code to two flags: 1 gives isteam=1&ispost=0, 2 gives isteam=0&ispost=1, and
     * any other value such as 0 gives both as 0.
     */
    public static String getComments(Context context, int id, int isTeam) {

        UserData ud = new UserData(context);
        int team =(isTeam == 1)?1:0;
        int isPost = (isTeam == 2)?1:0;
        return UserData.URL + "?page=getmessages&user_id="+ud.getUserId()+"&id="+id+"&isteam="+team+"&ispost="+isPost;
    }
    /**
     * Uses the same isTeam mapping as getComments and also adds club_id, so a comment is sent to
     * the same target the comment list was read from.
     */
    public static String sendCommentUrl(Context context, int id, int isTeam) {
        UserData ud = new UserData(context);
        int team =(isTeam == 1)?1:0;
        int isPost = (isTeam == 2)?1:0;
        return UserData.URL + "?page=add_comment&club_id="+UserData.ClubId+"&user_id="+ud.getUserId()+"&id="+id+"&isteam="+team+"&ispost="+isPost;
    }
    /**
     * Body for sendCommentUrl; the item id is repeated in the body next to the text and stored
     * user id.
     */
    public static String sendComment(Context context, int id, String text) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", "" + id));
        params.add(new BasicNameValuePair("text", text));
        params.add(new BasicNameValuePair("user_id", ud.getUserId()));
        return getJsonFromList(params);
    }

    public static String sendMessageUrl(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=add_message&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }
    /**
     * The image key is added only for a non-empty image string, while video is always added, even
     * when empty.
     */
    public static String sendMessage(Context context,String text,String image,String video) {
        UserData ud = new UserData(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        if(!image.equals(""))
            params.add(new BasicNameValuePair("image", image));
        params.add(new BasicNameValuePair("text", text));
        params.add(new BasicNameValuePair("user_id", ud.getUserId()));
        params.add(new BasicNameValuePair("video", video));
        return getJsonFromList(params);
    }
    /**
     * owner_id is the team id whose stream is requested; the viewer is the stored user.
     */
    public static String getTeamNews(Context context, int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_teams_stream_message&user_id="+ud.getUserId()+"&owner_id="+id;
    }
    public static String getTeamProfile(Context context, int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_team_profile&user_id="+ud.getUserId()+"&id="+id;
    }
    public static String getTeamGamers(int id) {
        return UserData.URL + "?page=get_teams_kader&team_id="+id;
    }
    public static String getTeamCategories(int id) {
        return UserData.URL + "?page=get_teams_category&id="+id;
    }
    /**
     * An empty liga gives the base path ending in a slash; otherwise liga is appended after that
     * slash, for example "…/ClubId/abc".
     */
    public static String getResults(String liga) {

        if(liga.equals(""))
            return "http://www.channels.example/api/ergebnisse_iOS/"+UserData.ClubId+"/";
         else return "http://www.channels.example/api/ergebnisse_iOS/"+UserData.ClubId+"/"+liga;
    }
    /**
     * The league id is appended after ClubId as a further path segment.
     */
    public static String getTable(String ligaID) {
        return "http://www.channels.example/api/table_team_one/"+UserData.ClubId+"/"+ligaID;
    }
    public static String getMainTable(String ligaID) {
        return "http://www.channels.example/api/table_team_main_liga/"+UserData.ClubId;
    }
    public static String getBanner(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=getBannerItem&club_id="+UserData.ClubId+"&user_id="+ud.getUserId();
    }
    /**
     * Uses the user id passed by the caller, not the stored one.
     */
    public static String getMessages(String userID) {
        return UserData.URL + "?page=get_all_message&user_id="+userID;
    }
    /**
     * user_id is the stored user and recipient_id is the caller's userID, which selects the
     * conversation between the two.
     */
    public static String getMessagesUser(String userID, Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_all_message_with_user&user_id="+ud.getUserId()+"&recipient_id="+userID;
    }
    /**
     * Same conversation query as getMessagesUser with the caller's messageID added as old_msg_id.
     */
    public static String getMessagesUserLongPoll(String userID, int messageID, Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=getLastMessageWithUser&user_id="+ud.getUserId()+"&recipient_id="+userID+"&old_msg_id="+messageID;
    }
    public static String getUserProfile(Context context,int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=getUserProfile&user_id="+ud.getUserId()+"&id="+id;
    }
    public static String editUserProfile(Context context,int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=editUserProfile&user_id="+ud.getUserId();
    }
    public static String getUsersNews(Context context, int id) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=usersnews&user_id="+ud.getUserId()+"&owner_id="+id;
    }

    /**
     * Goes through UserData.URL with liga and day as query values, unlike getResults, which uses
     * the fixed host and path segments.
     */
    public static String getResultsDay(String liga, int day) {
        return UserData.URL + "?page=ergebnisse_iOS&liga="+liga+"&day="+day;
    }
    /**
     * Lists subteams for the stored user within the static ClubId.
     */
    public static String getPreferences(Context context) {
        UserData ud = new UserData(context);
        return UserData.URL + "?page=get_subteams_teamapp&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }

    /**
     * isTeam chooses between the team and user photo library pages; the same userId fills both
     * user_id and id.
     */
    public static String getGallery(boolean isTeam,int userId){
        return ((isTeam)?UserData.URL + "?page=get_teams_photo_library&user_id="+userId+"&id="+userId:
        UserData.URL + "?page=get_users_photo_library&user_id="+userId+"&id="+userId);
    }

    /**
     * Reads the static UserData.TeamId at call time, so a change to TeamId alters every later
     * address from here and from getRemoveTeam.
     */
    public static String getAddTeam(Context context){
        UserData ud = new UserData(context);
        return UserData.URL + "?page=add_team&team_id="+UserData.TeamId+"&user_id="+ud.getUserId();
    }
    public static String getRemoveTeam(Context context){
        UserData ud = new UserData(context);
        return UserData.URL + "?page=removeTeam&team_id="+UserData.TeamId+"&user_id="+ud.getUserId();
    }
    /**
     * lastID is appended as last_id, the post id that the unread check starts from.
     */
    public static String getUnreadedPosts(Context context,Long lastID){
        UserData ud = new UserData(context);
        return UserData.URL + "?page=getUnreadedPosts&last_id="+lastID+"&user_id="+ud.getUserId()+"&club_id="+UserData.ClubId;
    }

    /**
     * An empty list gives an empty string, not "{}". Otherwise each pair becomes a key in order;
     * JSONObject.put replaces an earlier value under the same name, so a repeated name keeps its
     * last value. A JSONException on one pair is printed and that pair skipped while the rest are
     * still added.
     */
    private static String getJsonFromList(List<NameValuePair> params) {
        JSONObject json = new JSONObject();
        if(params.size() == 0)
            return "";
        for(int i = 0; i < params.size(); i++) {
            try {
                json.put(params.get(i).getName(), params.get(i).getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }
}
