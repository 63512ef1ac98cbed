package model.Stream;

/**
 * A team that can be chosen for the stream; select is whether it is chosen.
 */
public class StreamRow {
	private int id;
	private String title;
	private boolean select;

	public StreamRow(int id, String title, boolean select) {
		this.id = id;
		this.title = title;
		this.select = select;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
