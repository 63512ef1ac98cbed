/*
 * Models one feed post and can also turn a feed JSON response into a list of posts. The
 * constructor formats the like and comment counts into display strings and parses id and isTeam
 * from text. getArrayModel reuses this object as a scratch row: it overwrites fields for each JSON
 * entry and appends a shallow clone, so fields the loop leaves alone are copied unchanged into
 * every row.
 */
package model.Main;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Helper;

public class PostRowItem implements Cloneable {
	/**
	 * Starts false and changes only through setMainProfile; imageLink and isMyPost are likewise
	 * left at null and false by the constructor.
	 */
	private boolean mainProfile = false; 
	private String userName;
	private String makerTimePost;
	private String massagePost;
	private String likeText;
	private String commentText;
	private String avatarUser;
	private String imagePost;
	private int id;
	private int isTeam;
	private int is_result;
	private boolean ApplaudedActive;
	private boolean MessageActive;
	private String Video;
	private String VideoLink;
	private String imageBaner;
	private String imageBanerURL;
    private int user_comment ;
    private String commentView;
	private String imageLink;
	private boolean isMyPost;
	
	public String getImageBanerURL() {
		return imageBanerURL;
	}

	public void setImageBanerURL(String imageBanerURL) {
		this.imageBanerURL = imageBanerURL;
	}

	public PostRowItem(String userName,String makerTimePost,String massagePost,String likeText,String commentText,String avatarUser,String imagePost, String id,
			           String  isTeam, String ApplaudedActive, String MessageActive, String Video, String VideoLink, String imageBaner, int user_comment, String commentView) 
	{
		this.userName = userName;
		this.makerTimePost = makerTimePost;
		this.massagePost = massagePost;
		// Wraps the count in bold markup with German labels, e.g. "5" becomes "<b>5 mal</b>
		// applaudiert"; setLikeText uses the same format.
		this.likeText = "<b>"+likeText+" mal</b>"+" applaudiert";
		// "3" becomes "3 Kommentare"; setCommentText stores its argument unformatted.
		this.commentText = commentText +" Kommentare";
		this.avatarUser = avatarUser;
		this.imagePost = imagePost;
		// Concatenating with an empty string turns a null id into the text "null", so parseInt
		// throws NumberFormatException for null as well as for non-numeric input; isTeam below
		// behaves the same.
		this.id  = Integer.parseInt(""+id);
		this.isTeam  = Integer.parseInt(""+isTeam);
		this.ApplaudedActive = Helper.StringToBool(ApplaudedActive);
		this.MessageActive = Helper.StringToBool(MessageActive);
		this.Video = Video;
		this.VideoLink = VideoLink;
		this.imageBaner = imageBaner;
		this.user_comment = user_comment;
		this.commentView  = commentView;
		
	}
	
	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public String getImageLink() {
	  return imageLink;
	}

	public boolean isMainProfile() {
		return mainProfile;
	}

	public void setMainProfile(boolean mainProfile) {
		this.mainProfile = mainProfile;
	}

	public String getCommentView() {
		return commentView;
	}

	public void setCommentView(String commentView) {
		this.commentView = commentView;
	}

	public int getUser_comment() {
		return user_comment;
	}

	public void setUser_comment(int user_comment) {
		this.user_comment = user_comment;
	}

	public String getImageBaner() {
		return imageBaner;
	}

	public void setImageBaner(String imageBaner) {
		this.imageBaner = imageBaner;
	}

	public String getVideo() {
		return Video;
	}

	public void setVideo(String video) {
		Video = video;
	}

	public String getVideoLink() {
		return VideoLink;
	}

	public void setVideoLink(String videoLink) {
		VideoLink = videoLink;
	}

	public boolean isMessageActive() {
		return MessageActive;
	}

	/**
	 * Takes a string and stores the boolean that Helper.StringToBool returns; setApplaudedActive
	 * below works the same way.
	 */
	public void setMessageActive(String messageActive) {
		MessageActive = Helper.StringToBool(messageActive);
	}

	public boolean isApplaudedActive() {
		return ApplaudedActive;
	}

	public void setApplaudedActive(String applaudedActive) {
		ApplaudedActive = Helper.StringToBool(applaudedActive);
	}

	public boolean isMyPost() {
		return isMyPost;
	}

	public void setIsMyPost(boolean isMyPost) {
		this.isMyPost = isMyPost;
	}
	
	/**
	 * After the call this item holds the values of the last row parsed. An empty mainnews array
	 * yields an empty list.
	 */
	public ArrayList<Object>  getArrayModel(JSONObject json)
	{
		ArrayList<Object> data = new ArrayList<Object>();
		
    	JSONArray mainnews;
		try {
			// A missing mainnews key, or any key read with get below, throws JSONException, which
			// is printed; rows added before the failure are still returned.
			mainnews = json.getJSONArray("mainnews");
			
	    	for(int i =0;i<mainnews.length();i++)
	    	{
	    		JSONObject row = mainnews.getJSONObject(i);
	    		this.userName = row.get("name").toString();
	    		this.makerTimePost = row.get("created").toString();
	    		this.massagePost = row.get("text").toString();
	    		// Both counts are stored raw here, e.g. "5" and "3", without the markup and labels
	    		// that the constructor and setLikeText add.
	    		this.likeText = row.get("num_applauded").toString();
	    		this.commentText = row.get("num_message").toString();
	    		this.avatarUser = row.get("logo").toString();
	    		// optString gives an empty string when image is absent, unlike the get calls,
	    		// which throw.
	    		this.imagePost = row.optString("image");
	    		this.ApplaudedActive = Helper.StringToBool(row.get("applauded_active").toString());
	    		this.MessageActive = Helper.StringToBool(row.get("message_active").toString());
	    		// Each row is a copy of this item as the loop has just set it.
	    		data.add(clone());
	    	}
    	
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return data;
	}
	
	
	/**
	 * Object.clone makes a shallow field copy. Because the class implements Cloneable the checked
	 * exception cannot occur, so it is rethrown as AssertionError rather than declared.
	 */
	@Override
	protected PostRowItem clone() {
		try {
			return (PostRowItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public void setImagePost(String imagePost) {
		this.imagePost = imagePost;
	}
	public String getImagePost() {
		return imagePost;
	}
	public void setAvatarUser(String avatarUser) {
		this.avatarUser = avatarUser;
	}
	public String getAvatarUser() {
		return avatarUser;
	}
	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
	public String getCommentText() {
		return commentText;
	}
	public void setLikeText(String likeText) {
		this.likeText = "<b>"+likeText+" mal</b>"+" applaudiert";
	}
	public String getLikeText() {
		return likeText;
	}
	public void setMassagePost(String massagePost) {
		this.massagePost = massagePost;
	}
	public String getMassagePost() {
		return massagePost;
	}
	public String getMakerTimePost() {
		return makerTimePost;
	}
	public void setMakerTimePost(String makerTimePost) {
		this.makerTimePost = makerTimePost;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	
	/**
	 * id and isTeam have no setters, so they keep the values parsed in the constructor, and every
	 * clone carries them.
	 */
	public int getId()
	{
		return id;
	}

	public int getIsTeam() {
		return isTeam;
	}
	
	public int getIs_result() {
		return is_result;
	}

	public void setIs_result(int is_result) {
		this.is_result = is_result;
	}
	
}
