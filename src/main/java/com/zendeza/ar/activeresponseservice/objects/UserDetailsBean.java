/*
 * A serializable data holder for one customer interaction. It keeps customer contact values,
 * display labels for those values, client identity, agent and interaction ids, billing and history
 * ids, and two raw maps. Each field has a plain getter and setter that do no checks and make no
 * copies. Defaults differ by field: the contact values, labels, pause fields, maps, connId and
 * mInteractionType start as null, and most other fields start as an empty string. Callers
 * therefore need a null check on the first group only. toString reports only three fields.
 */
package com.zendeza.ar.activeresponseservice.objects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserDetailsBean implements Serializable {
	/**
	 * These contact values stay null until set, so the getters can return null.
	 */
	private String		lCustomerFirstName	= null;
	private String		lCustomerLastName	= null;
	private String		lCustomerPhone		= null;
	private String		lCustomerEmail		= null;
	private String		lZipcode			= null;
	private String		lCity				= null;
	private String		lState				= null;
	private String		lCustomerCompany	= null;
	private String		lCustomerAddress	= null;
	private String		lAccocuntNumber		= null;
	private String		connId				= null;
	private String 		lCallDelay 			= null;
	/**
	 * The label fields hold display text for the matching value fields and are stored separately
	 * from them; they also default to null.
	 */
	private String 		lCustomerNameLabel 	= null;
	private String 		lastNameLabel 		= null;
	private String 		lPhoneLabel 		= null;
	private String 		lEmailLabel 		= null;
	private String 		lCityLabel 			= null;
	private String 		lStateLabel 		= null;
	private String 		lZipCodeLabel 		= null;
	private String 		lCompanyLabel 		= null;
	private String 		lAddressLabel 		= null;

	/**
	 * Kept as a String rather than a boolean, so any text can be stored and callers compare it
	 * themselves.
	 */
	private String lPauseEventFlag = null;
	
	/**
	 * Raw HashMap with no type parameters; the setter keeps the caller's map, so both sides see
	 * the same entries.
	 */
	private HashMap customerDetailsMap = null;
	
	/**
	 * Separate from interactionTypeID below: this field defaults to null, while interactionTypeID
	 * defaults to an empty string.
	 */
	private String mInteractionType = null;
	
	private String pauseDuration = null;
	
	/**
	 * Client identity fields start as empty strings, so their getters never return null unless
	 * null is explicitly set.
	 */
	private String mClientGuid = "";
	private String mClientId = "";
	private String mClientURL = "";
	
	/**
	 * These fields default to an empty string, so code can concatenate or call equals on the
	 * getter result before any setter has run.
	 */
	private String billing = "";
	private String hisid = "";
	private String rptdatadded = "";
	private String accountUniquePin = "";
	private String pendingid = "";
	private String reqstRouteTo = "";
	private String agentuniquepin = "";
	private String agentlogin = "";
	private String callduration = "";
	private String intrid = "";
	/**
	 * Stored alongside intrid so that both values can be kept independently.
	 */
	private String oriIntrid = ""  ;
	private String intrRequed = "";

	private String skillSet ="";
	private String prodCode ="";
	
	private String uniqueidentifire = "";
	private String  contactinfo = "";
	

	/**
	 * Raw Map kept by reference, like customerDetailsMap; the shown code does not check its
	 * ordering or contents.
	 */
	private Map customerDeatilsOrderMap = null;
	private String  statusFlag = "";
	
	private String userpin = "";
	private String  currentTabIndex = "";
	private String  billingFlag = "";
	
	private String dmfaccHistoryid="";
	private String msgsaveaccdhistoryid="";
	
	private String histypeid="";
	

	private String f8disableoption = "";
	
	private String emailinteraction = "";


	/**
	 * Defaults to an empty string, unlike mInteractionType, which starts as null.
	 */
	private String interactionTypeID ="";



	public String getInteractionTypeID() {
		return interactionTypeID;
	}
	public void setInteractionTypeID(String interactionTypeID) {
		this.interactionTypeID = interactionTypeID;
	}
	
	public String getEmailinteraction() {
		return emailinteraction;
	}
	public void setEmailinteraction(String emailinteraction) {
		this.emailinteraction = emailinteraction;
	}


	/**
	 * Includes only connId, the account number and billing. On a fresh bean, connId and the
	 * account number print as "null" and billing prints as nothing.
	 */
	@Override
	public String toString() {
		String lUserDetailsBean = "";
		lUserDetailsBean += "\ntoString:: Displaying contents of UserDetailsBean...\n\n";
		lUserDetailsBean += "\ntoString:: connId = " + connId;
		lUserDetailsBean += "\ntoString:: lAccocuntNumber = " + lAccocuntNumber;
		lUserDetailsBean += "\ntoString:: billing = " + billing;
		return lUserDetailsBean;
	} // End of toString

	
	public String getF8disableoption() {
		return f8disableoption;
	}
	public void setF8disableoption(String f8disableoption) {
		this.f8disableoption = f8disableoption;
	}

	public String getStatusFlag() {
		return statusFlag;
	}
	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	public String getUserpin() {
		return userpin;
	}
	public void setUserpin(String userpin) {
		this.userpin = userpin;
	}
	public String getCurrentTabIndex() {
		return currentTabIndex;
	}
	public void setCurrentTabIndex(String currentTabIndex) {
		this.currentTabIndex = currentTabIndex;
	}
	public String getBillingFlag() {
		return billingFlag;
	}
	public void setBillingFlag(String billingFlag) {
		this.billingFlag = billingFlag;
	}
	
	public String getIntrid() {
		return intrid;
	}
	public void setIntrid(String intrid) {
		this.intrid = intrid;
	}
	public String getOriIntrid() {
		return oriIntrid;
	}
	public void setOriIntrid(String oriIntrid) {
		this.oriIntrid = oriIntrid;
	}
	public String getIntrRequed() {
		return intrRequed;
	}
	public void setIntrRequed(String intrRequed) {
		this.intrRequed = intrRequed;
	}
	public String getAccountUniquePin() {
		return accountUniquePin;
	}

	public void setAccountUniquePin(String accountUniquePin) {
		this.accountUniquePin = accountUniquePin;
	}

	public String getPendingid() {
		return pendingid;
	}

	public void setPendingid(String pendingid) {
		this.pendingid = pendingid;
	}

	public String getCallDelay() {
		return lCallDelay;
	}

	public void setCallDelay(String callDelay) {
		lCallDelay = callDelay;
	}

	public String getCustomerNameLabel() {
		return lCustomerNameLabel;
	}

	public void setCustomerNameLabel(String customerNameLabel) {
		lCustomerNameLabel = customerNameLabel;
	}

	public String getLastNameLabel() {
		return lastNameLabel;
	}

	public void setLastNameLabel(String lastNameLabel) {
		this.lastNameLabel = lastNameLabel;
	}

	public String getPhoneLabel() {
		return lPhoneLabel;
	}

	public void setPhoneLabel(String phoneLabel) {
		lPhoneLabel = phoneLabel;
	}

	public String getEmailLabel() {
		return lEmailLabel;
	}

	public void setEmailLabel(String emailLabel) {
		lEmailLabel = emailLabel;
	}

	public String getCityLabel() {
		return lCityLabel;
	}

	public void setCityLabel(String cityLabel) {
		lCityLabel = cityLabel;
	}

	public String getStateLabel() {
		return lStateLabel;
	}

	public void setStateLabel(String stateLabel) {
		lStateLabel = stateLabel;
	}

	public String getZipCodeLabel() {
		return lZipCodeLabel;
	}

	public void setZipCodeLabel(String zipCodeLabel) {
		lZipCodeLabel = zipCodeLabel;
	}

	public String getCompanyLabel() {
		return lCompanyLabel;
	}

	public void setCompanyLabel(String companyLabel) {
		lCompanyLabel = companyLabel;
	}

	public String getAddressLabel() {
		return lAddressLabel;
	}

	public void setAddressLabel(String addressLabel) {
		lAddressLabel = addressLabel;
	}

	/**
	 * Writes the field lAccocuntNumber; the accessor names differ from the field name.
	 */
	public void setAccountNumber(String accountNumber){
		this.lAccocuntNumber = accountNumber;
	}
	public String getAccountNumber(){
		return lAccocuntNumber;
	}
	
	
	public void setCustomerFirstName(String customerFirstName){
		this.lCustomerFirstName = customerFirstName;
	}
	public String getCustomerFirstName(){
		return lCustomerFirstName;
	}
	
	
	public void setCustomerLastName(String customerLastName){
		this.lCustomerLastName = customerLastName;
	}
	public String getCustomerLastName(){
		return lCustomerLastName;
	}
	
	
	public void setCustomerPhoneNumber(String customerPhone){
		this.lCustomerPhone = customerPhone;
	}
	public String getCustomerPhoneNumber(){
		return lCustomerPhone;
	}
	
	
	public void setCustomerEmail(String customerEmail){
		this.lCustomerEmail = customerEmail;
	}
	public String getCustomerEmail(){
		return lCustomerEmail;
	}
	
	
	public void setCustomerAddress(String customerAddress){
		this.lCustomerAddress = customerAddress;
	}
	public String getCustomerAddress(){
		return lCustomerAddress;
	}
	
	public void setCustomerZipCode(String zipcode){
		this.lZipcode = zipcode;
	}
	
	public String getCustomerZipCode(){
		return lZipcode;
	}
	/**
	 * Under JavaBeans naming, setCity and getCustomerCity form two different properties, a
	 * write-only "city" and a read-only "customerCity", so property-based binding will not pair
	 * them.
	 */
	public void setCity(String city){
		this.lCity = city;
	}
	
	public String getCustomerCity(){
		return lCity;
	}
	
	
	/**
	 * Same mismatch as above: setState and getCustomerState form separate "state" and
	 * "customerState" properties.
	 */
	public void setState(String state){
		this.lState = state;
	}
	
	public String getCustomerState(){
		return lState;
	}
	
	
	public void setCustomerCompany(String customerCompany){
		this.lCustomerCompany = customerCompany;
	}
	
	public String getCustomerCompany(){
		return lCustomerCompany;
	}
	public String getPauseEventFlag() {
		return lPauseEventFlag;
	}
	public void setPauseEventFlag(String pauseEventFlag) {
		this.lPauseEventFlag = pauseEventFlag;
	}
	/**
	 * Returns the stored map itself, so a caller's changes alter this bean's data.
	 */
	public HashMap getCustomerDetailsMap() {
		return customerDetailsMap;
	}
	public void setCustomerDetailsMap(HashMap customerDetailsMap) {
		this.customerDetailsMap = customerDetailsMap;
	}
	public String getInteractionType() {
		return mInteractionType;
	}
	public void setInteractionType(String interactionType) {
		this.mInteractionType = interactionType;
	}
	
	public void setClientGuid(String pClientGuid){
		this.mClientGuid = pClientGuid;
	}
	
	public String getClientGuid(){
		return mClientGuid;
	}
	
	public void setClientId(String pClientId){
		this.mClientId = pClientId;
	}
	
	public String getClientId(){
		return mClientId;
	}
	
	public void setClientURL(String pClientURL){
		this.mClientURL = pClientURL;
	}
	
	public String getClientURL(){
		return mClientURL;
	}
	
	public String getPauseDuration() {
		return pauseDuration;
	}
	public void setPauseDuration(String pauseDuration) {
		this.pauseDuration = pauseDuration;
	}
	public String getBilling() {
		return billing;
	}
	public void setBilling(String billing) {
		this.billing = billing;
	}
	public String getHisid() {
		return hisid;
	}
	public void setHisid(String hisid) {
		this.hisid = hisid;
	}
	public String getRptdatadded() {
		return rptdatadded;
	}
	public void setRptdatadded(String rptdatadded) {
		this.rptdatadded = rptdatadded;
	}
	public String getReqstRouteTo() {
		return reqstRouteTo;
	}
	public void setReqstRouteTo(String reqstRouteTo) {
		this.reqstRouteTo = reqstRouteTo;
	}
	public String getAgentuniquepin() {
		return agentuniquepin;
	}
	public void setAgentuniquepin(String agentuniquepin) {
		this.agentuniquepin = agentuniquepin;
	}
	public String getAgentlogin() {
		return agentlogin;
	}
	public void setAgentlogin(String agentlogin) {
		this.agentlogin = agentlogin;
	}
	public String getCallduration() {
		return callduration;
	}
	public void setCallduration(String callduration) {
		this.callduration = callduration;
	}
	/**
	 * Unlike most id fields here, connId starts as null, not as an empty string.
	 */
	public String getConnId() {
		return connId;
	}
	public void setConnId(String connId) {
		this.connId = connId;
	}
	public String getSkillSet() {
		return skillSet;
	}
	public void setSkillSet(String skillSet) {
		this.skillSet = skillSet;
	}
	public String getProdCode() {
		return prodCode;
	}
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
	/**
	 * Returns the stored Map by reference, just as the setter keeps the caller's map.
	 */
	public Map getCustomerDeatilsOrderMap() {
		return customerDeatilsOrderMap;
	}
	public void setCustomerDeatilsOrderMap(Map customerDeatilsOrderMap) {
		this.customerDeatilsOrderMap = customerDeatilsOrderMap;
	}
	public String getUniqueidentifire() {
		return uniqueidentifire;
	}
	public void setUniqueidentifire(String uniqueidentifire) {
		this.uniqueidentifire = uniqueidentifire;
	}
	public String getContactinfo() {
		return contactinfo;
	}
	public void setContactinfo(String contactinfo) {
		this.contactinfo = contactinfo;
	}
	
	public String getDmfaccHistoryid() {
		return dmfaccHistoryid;
	}
	public void setDmfaccHistoryid(String dmfaccHistoryid) {
		this.dmfaccHistoryid = dmfaccHistoryid;
	}
	public String getMsgsaveaccdhistoryid() {
		return msgsaveaccdhistoryid;
	}
	public void setMsgsaveaccdhistoryid(String msgsaveaccdhistoryid) {
		this.msgsaveaccdhistoryid = msgsaveaccdhistoryid;
	}
	public String getHistypeid() {
		return histypeid;
	}
	public void setHistypeid(String histypeid) {
		this.histypeid = histypeid;
	}

}
