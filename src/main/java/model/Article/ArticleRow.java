/*
 * Immutable article row: the constructor sets title, subtitle, image string, the int isTeam value
 * and id, and only getters follow.
 */
package model.Article;

public class ArticleRow {
	private String title;
	private String subTitle;
	private String image;
	private int isTeam;
	private int id;
	
	public ArticleRow(String title, String subTitle, String image,int isTeam,int id)
	{
		this.title = title;
		this.subTitle = subTitle;
		this.image = image;
		this.isTeam = isTeam;
		this.id  = id;
	}
	
  public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}
	
	public String getImage() {
		return image;
	}

	public int getIsTeam() {
		return isTeam;
	}

	public int getId() {
		return id;
	}
}
