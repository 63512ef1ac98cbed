package model.Profile;

/**
 * One line of a profile: a title and its value.
 */
public class InfoRow {
	private String title;
	private String content;

	public InfoRow(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
