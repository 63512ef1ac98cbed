package model.Team;

/**
 * One player of the team's squad.
 */
public class KaderRow {
	private String name;

	public KaderRow(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
