/*
 * A serializable holder for one client's routing configuration. It keeps identity strings that
 * default to empty, a table from routing-type id to routing value, a list of skills, and a table
 * from login to skills. Routing entries are added one at a time with setClientRouting, or the
 * whole table is swapped in with setClientRoutingTable. getClientRouting returns null for any id
 * it cannot resolve. The list and table setters keep the caller's objects, and the getters return
 * them, so the caller and this object share the same instances.
 */
package com.zendeza.ar.activeresponseservice.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class ClientRoutingDTO implements Serializable {

	private static Logger mLogger = Logger.getLogger(ClientRoutingDTO.class
			.getPackage().getName());
	
	/**
	 * Starts as an empty table; setClientRoutingTable replaces it by reference, so later
	 * setClientRouting calls write into the caller's table.
	 */
	private Hashtable <String, String> clientRouting = null;

	private String clientId = "";
	private String clientObjId = "";
	private String domainName = "";
	private String subAccountNumber ="";
	private String lInteractionType = "";

	/**
	 * Stays null until set, unlike the string fields, which start empty.
	 */
	private ArrayList<String> lSkillSetList = null;
	private Hashtable<String, ArrayList< String > > lLoginSkillMappingTable = null;
	
	public ClientRoutingDTO (){
		clientRouting =  new Hashtable <String, String> ();

	}
	
	public String getClientId() {
		return clientId;
	}

	public String getClientObjId() {
		return clientObjId;
	}

	public String getDomainName() {
		return domainName;
	}
	
	public String getSubAccountNumber(){
		return subAccountNumber;
	}
	
	public String getInteractionType() {
		return lInteractionType;
	}
	
	public ArrayList<String> getAllSkillListForClient(){
		return lSkillSetList;
	}
	
	public Hashtable<String, ArrayList<String>> getLoginSkillMappingTable(){
		return lLoginSkillMappingTable;
	}
	
	/**
	 * The containsKey check makes an unknown id return null. Any exception, such as a null id
	 * rejected by Hashtable, is logged and also returns null.
	 */
	public String getClientRouting (String pRoutingTypeId) {
		
		try{
			if(!clientRouting.containsKey(pRoutingTypeId)){
				return null;
			}
			String lRoutingValue = clientRouting.get(pRoutingTypeId);
			return lRoutingValue;
		}catch(Exception e){
			mLogger.info("Exception Occured in getClientRouting method   "+e.getStackTrace());
			e.printStackTrace();
			return null;
		}
		
	}
	
	public void setClientId(String pClientId) {
		this.clientId = pClientId;
	}

	public void setClientObjId(String pClientObjId) {
		this.clientObjId = pClientObjId;
	}

	public void setDomainName(String pDomainName) {
		this.domainName = pDomainName;
	}
	
	public void setSubAccountNumber( String pSubAccountNumber){
		this.subAccountNumber = pSubAccountNumber;
	}
	
	/**
	 * Unlike the getter, this method does not catch anything, so a null id or value makes
	 * Hashtable throw NullPointerException to the caller.
	 */
	public void setClientRouting (String pRoutingTypeId, String pRoutingValue){
		clientRouting.put(pRoutingTypeId , pRoutingValue);
	}

	/**
	 * Stores the given table itself, not a copy; passing null would make every later lookup fail
	 * and return null.
	 */
	public void setClientRoutingTable (Hashtable <String,String> pClientRoutingTable){
		clientRouting = pClientRoutingTable;
	}

	public void setInteractionType(String pInteractionType){
		lInteractionType = pInteractionType;
	}
	
	public void setAllSkillListForClient(ArrayList<String> pSkillList){
		lSkillSetList = pSkillList;
	}
	
	public void setLoginSkillMappingTable(Hashtable<String, ArrayList<String>> pLoginSkillMappingTable){
		lLoginSkillMappingTable = pLoginSkillMappingTable;
	}
	
	
}
