package model.Team;

/**
 * One line of a team table: place, team, games played, goal difference and points.
 */
public class NewsRow {
	private String index;
	private String teamName;
	private String games;
	private String diff;
	private String numberOfPoints;

	public NewsRow(String index, String teamName, String games, String diff, String numberOfPoints) {
		this.index = index;
		this.teamName = teamName;
		this.games = games;
		this.diff = diff;
		this.numberOfPoints = numberOfPoints;
	}

	public String getIndex() {
		return index;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getGames() {
		return games;
	}

	public String getDiff() {
		return diff;
	}

	public String getNumberOfPoints() {
		return numberOfPoints;
	}
}
