/*
 * Carries the results of ActiveResponseHelper's script lookups: the weblead script account number
 * and message form id, or the DMF script account number. Fields default to empty strings, so a
 * missing lookup yields empty values rather than null.
 */
package com.zendeza.common.util;

public class WebleadDataDTO {
	private String messageformid = "";
	private String webleadscriptaccnumber ="";
	private String dmfsctiptaccnum ="";
	
	public String getMessageformid() {
		return messageformid;
	}
	public void setMessageformid(String messageformid) {
		this.messageformid = messageformid;
	}
	public String getWebleadScriptAccnumber() {
		return webleadscriptaccnumber;
	}
	public void setWebleadScriptAccnumber(String accnumber) {
		this.webleadscriptaccnumber = accnumber;
	}
	public String getDmfsctiptaccnum() {
		return dmfsctiptaccnum;
	}
	public void setDmfsctiptaccnum(String dmfsctiptaccnum) {
		this.dmfsctiptaccnum = dmfsctiptaccnum;
	}
	

}
