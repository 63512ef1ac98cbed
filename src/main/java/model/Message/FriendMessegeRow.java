package model.Message;

/**
 * The last message with one friend, with the friend's name, icon path and unread count.
 */
public class FriendMessegeRow extends MessegeRow {
	private String name;
	private String userIcon;
	private String count;

	public FriendMessegeRow(String name, String userIcon, String messege, String time, String count) {
		super(messege, time, false);
		this.name = name;
		this.userIcon = userIcon;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getCount() {
		return count;
	}
}
