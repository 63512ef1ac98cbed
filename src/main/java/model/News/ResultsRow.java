package model.News;

/**
 * One match of a league: date ("dd/MM/yy HH:mm"), both teams, their logos and goals. gID is the
 * game's id for its details, empty when there are none.
 */
public class ResultsRow {
	private String data;
	private String teamOne;
	private String teamTwo;
	private String logoOne;
	private String logoTwo;
	private String goalsOne;
	private String goalsTwo;
	public String gID = "";

	public ResultsRow(String data, String teamOne, String teamTwo, String logoOne, String logoTwo,
			String goalsOne, String goalsTwo) {
		this.data = data;
		this.teamOne = teamOne;
		this.teamTwo = teamTwo;
		this.logoOne = logoOne;
		this.logoTwo = logoTwo;
		this.goalsOne = goalsOne;
		this.goalsTwo = goalsTwo;
	}

	public String getData() {
		return data;
	}

	public String getTeamOne() {
		return teamOne;
	}

	public String getTeamTwo() {
		return teamTwo;
	}

	public String getGoalsOne() {
		return goalsOne;
	}

	public String getGoalsTwo() {
		return goalsTwo;
	}
}
