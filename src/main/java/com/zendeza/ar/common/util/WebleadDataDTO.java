package com.zendeza.ar.common.util;

/**
 * Fields default to "" so a mapping lookup that finds nothing leaves empty strings, not nulls, for
 * callers.
 */
public class WebleadDataDTO {
	private String messageformid = "";
	private String webleadscriptaccnumber = "";
	private String dmfsctiptaccnum = "";
	public String getMessageformid() {
		return messageformid;
	}
	public void setMessageformid(String messageformid) {
		this.messageformid = messageformid;
	}
	/**
	 * @return the webleadscriptaccnumber
	 */
	public String getWebleadScriptAccnumber() {
		return webleadscriptaccnumber;
	}
	/**
	 * @param accnumber the webleadscriptaccnumber to set
	 */
	public void setWebleadScriptAccnumber(String accnumber) {
		this.webleadscriptaccnumber = accnumber;
	}
	/**
	 * @return the dmfsctiptaccnum
	 */
	public String getDmfsctiptaccnum() {
		return dmfsctiptaccnum;
	}
	/**
	 * @param dmfsctiptaccnum the dmfsctiptaccnum to set
	 */
	public void setDmfsctiptaccnum(String dmfsctiptaccnum) {
		this.dmfsctiptaccnum = dmfsctiptaccnum;
	}
	
}
