package model.Team;

import model.Article.ArticleRow;

/**
 * A game review is an article of the team; its content is the article's text below the title.
 */
public class GameReviewsRow extends ArticleRow {

	public GameReviewsRow(String title, String content, String image, int isTeam, int id) {
		super(title, content, image, isTeam, id);
	}

	public String getContent() {
		return getSubTitle();
	}
}
