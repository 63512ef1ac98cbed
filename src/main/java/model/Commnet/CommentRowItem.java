/*
 * Mutable holder for one comment row, with a getter and setter for each field; the constructor
 * fills the text and image strings.
 */
package model.Commnet;

public class CommentRowItem {
	private String userName;
	private String makerTimePost;
	private String massagePost;
	private String avatarUser;
	/**
	 * Not set by the constructor, so it reads 0 until setIs_result is called.
	 */
	private int is_result;
	private String postImage;
	
	
	
	
	public String getPostImage() {
		return postImage;
	}

	public void setPostImage(String postImage) {
		this.postImage = postImage;
	}

	/**
	 * Parameter order is name, time, message, avatar, then post image; all are stored as given
	 * with no checks, so nulls pass through.
	 */
	public CommentRowItem(String userName,String makerTimePost,String massagePost,String avatarUser, String postImage)
	{
		this.userName = userName;
		this.makerTimePost = makerTimePost;
		this.massagePost = massagePost;
		this.avatarUser = avatarUser;
		this.postImage = postImage;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMakerTimePost() {
		return makerTimePost;
	}

	public void setMakerTimePost(String makerTimePost) {
		this.makerTimePost = makerTimePost;
	}

	public String getMassagePost() {
		return massagePost;
	}

	public void setMassagePost(String massagePost) {
		this.massagePost = massagePost;
	}

	public String getAvatarUser() {
		return avatarUser;
	}

	public void setAvatarUser(String avatarUser) {
		this.avatarUser = avatarUser;
	}

	public void setIs_result(int is_result) {
		this.is_result = is_result;
	}

	public int getIs_result() {
		return is_result;
	}
}
