/*
 * Mutable holder for one pager page with two logo strings, an account string and a liga string,
 * each with a getter and setter.
 */
package model.Main;

public class PagerRowItem {

	private String comandLogoOne;
	private String comandLogoTwo;
	private String account;
	private String liga;
	
	/**
	 * Arguments are stored as given in the order logo one, logo two, account, liga, with no checks
	 * or conversion.
	 */
	public PagerRowItem(String comandLogoOne, String comandLogoTwo,String account, String liga)
	{
		this.liga = liga;
		this.comandLogoOne = comandLogoOne;
		this.comandLogoTwo = comandLogoTwo;
		this.account = account;
	}
	
	public String getComandLogoOne() {
		return comandLogoOne;
	}
	public void setComandLogoOne(String comandLogoOne) {
		this.comandLogoOne = comandLogoOne;
	}
	public String getComandLogoTwo() {
		return comandLogoTwo;
	}
	public void setComandLogoTwo(String comandLogoTwo) {
		this.comandLogoTwo = comandLogoTwo;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}

	public String getLiga() {
		return liga;
	}

	public void setLiga(String liga) {
		this.liga = liga;
	}
}
