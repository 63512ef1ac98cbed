/*
 * Holds one chat message for display: its text, a time string kept exactly as given, and the isMe
 * flag that marks whether the current user sent it.
 */
package model.Message;

public class MessegeRow {
	public MessegeRow(String messege, String time, boolean isMe)
	{
		Messege = messege;
		Time = time;
		this.isMe = isMe;
	}
	String Messege;
	String Time;
	public String getMessege() {
		return Messege;
	}
	public void setMessege(String messege) {
		Messege = messege;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public boolean isMe() {
		return isMe;
	}
	public void setMe(boolean isMe) {
		this.isMe = isMe;
	}
	boolean isMe;
}
