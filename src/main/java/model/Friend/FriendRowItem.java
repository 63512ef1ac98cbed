/*
 * Holds one user entry in a friend list: icon URL, name, friend status and user id.
 */
package model.Friend;

public class FriendRowItem {

	private String userName;
	private String userIconUrl;
	private boolean isMyFriend;
	private int  userId;
	
	/**
	 * Takes the icon URL before the name, the reverse of the field order. userId has no setter, so
	 * it stays fixed from here on.
	 */
	public FriendRowItem(String userIconUrl, String userName, boolean isMyFriend,int userId) {
		this.isMyFriend     =   isMyFriend;
		this.userIconUrl    =   userIconUrl;
		this.userName       =   userName;
		this.userId 		=   userId;
    }
		
	public String getName() {
		return userName;
	}
	
	public String getUserIcon() {
		return userIconUrl;
	}

	public boolean isMyFriend() {
		return isMyFriend;
	}
	
	public int getUserId() {
		return userId;
	}
	
	public void setName(String Name) {
		userName = Name;
	}
	
	public void setUserIcon(String IconUrl) {
		userIconUrl = IconUrl;
	}

	public void setMyFriend(boolean myFriend) {
		this.isMyFriend = myFriend;
	}	
}
