package model.News;

import model.Team.NewsRow;

/**
 * A league table line: a team table line with the club's logo file.
 */
public class TabelRow extends NewsRow {
	private String logo;

	public TabelRow(String position, String name, String logo, String games, String diff, String scores) {
		super(position, name, games, diff, scores);
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}
}
