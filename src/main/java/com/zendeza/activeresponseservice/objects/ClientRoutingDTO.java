/*
 * Holds one client's routing setup: its identity strings, an interaction type, a skill list, a
 * login-to-skills table, and a table from routing type id to routing value. The routing table
 * starts empty, can be filled one entry at a time or swapped for a whole table, and is read back
 * by id.
 */
package com.zendeza.activeresponseservice.objects;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class ClientRoutingDTO {
	/**
	 * The logger is named after the package, so it follows that package's log settings.
	 */
	private static Logger mLogger = Logger
	.getLogger(ClientRoutingDTO.class.getPackage().getName());
	private Hashtable<String,String> clientRouting = null;
	
	private String subAccountNumber = "";
	private String clientId = "";
	private  String clientObjId = "";
	private  String domainName = "";
	private String lInteractionType = "";
	/**
	 * Stays null until setAllSkillListForClient is called, and the getter hands back the stored
	 * list itself.
	 */
	private ArrayList<String> lSkillSetList = null;
	/**
	 * Keyed by login; stays null until setLoginSkillMappingTable is called.
	 */
	private Hashtable< String,ArrayList<String> > lLoginSkillMappingTable = null;
	
	public ClientRoutingDTO(){
		clientRouting = new Hashtable<String,String>();
	}
	
	public String getClientId(){
		return this.clientId;
	}
	public String getClientObjId(){
		return this.clientObjId;
	}
	public String getDomainName(){
		return this.domainName;
	}
	public String getSubAccountNumber(){
		return this.subAccountNumber;
	}
	
	public String getInteractionType(){
		return this.lInteractionType;
	}
	
	public ArrayList<String> getAllSkillListForClient(){
		
		return this.lSkillSetList;
	}
	
	public Hashtable< String,ArrayList<String> > getLoginSkillMappingTable(){
		
		return this.lLoginSkillMappingTable;
	}
	/**
	 * Returns null both when the id is absent and when the lookup throws, for example on a null
	 * id, because Hashtable rejects null keys.
	 */
	public String getClientRouting(String pRoutingTypeId){
		try{
			if(clientRouting.containsKey(pRoutingTypeId)==false)
				return null;
			String lRoutingValue = clientRouting.get(pRoutingTypeId);
			return lRoutingValue;
		}
		catch(Exception e){
			mLogger.info("Exception Occured in getClientRouting method   "+e.getStackTrace());
			e.printStackTrace();
			return null;
			
		}
		
	}
	public void setClientId(String pClientId){
		this.clientId = pClientId;
	}
	public void setClientObjId(String pClientObjId){
		this.clientObjId = pClientObjId;
	}
	public void setDomainName(String pDomainName){
		this.domainName = pDomainName;
	}
	
	public void setSubAccountNumber(String pSubAccountNumber){
		this.subAccountNumber = pSubAccountNumber;
	}
	
	/**
	 * Hashtable throws NullPointerException for a null id or value, and a repeated id replaces the
	 * earlier value.
	 */
	public void setClientRouting(String pRoutingTypeId,String pRoutingValue){
		clientRouting.put(pRoutingTypeId, pRoutingValue);
	}
	
	/**
	 * Keeps the given table object rather than a copy, so later setClientRouting calls write into
	 * the caller's table.
	 */
	public void setClientRoutingTable(Hashtable<String,String> pClientRoutingTable){
		clientRouting = pClientRoutingTable;
	}
	
	public void setInteractionType(String pInteractionType){
		this.lInteractionType = pInteractionType;
	}
	
	public void setAllSkillListForClient(ArrayList<String> pSkillList){
		
		this.lSkillSetList = pSkillList;
	}
	
	public void setLoginSkillMappingTable(Hashtable< String,ArrayList<String> > pLoginSkillMappingTable){
		
		this.lLoginSkillMappingTable = pLoginSkillMappingTable;
	}
}
