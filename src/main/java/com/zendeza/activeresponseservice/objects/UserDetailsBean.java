package com.zendeza.activeresponseservice.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Object Model For User details.
 */

public class UserDetailsBean {

	/**
	 * The fields up to the labels and the pause flag start as null, while most later ones start as
	 * "". A check for an unset value must test null or "" depending on the field.
	 */
	private String lCustomerFirstName = null;
	private String lCustomerLastName = null;
	private String lCustomerPhone = null;
	private String lCustomerEmail = null;
	private String lZipcode = null;
	private String lCity = null;
	private String lState = null;
	private String lCustomerCompany = null;
	private String lCustomerAddress = null;
	/**
	 * The field name is used as it stands. Only getAccountNumber and setAccountNumber read and
	 * write it, and toString prints it.
	 */
	private String lAccocuntNumber = null;
	private String connId = null;
	/**
	 * The delay is held as text. Nothing here parses it or checks its range.
	 */
	private String lCallDelay = null;
	
	private String lCustomerNameLabel = null;
	private String lastNameLabel = null;
	private String lPhoneLabel = null;
	private String lEmailLabel = null;
	private String lCityLabel = null;
	private String lStateLabel = null;
	private String lZipCodeLabel = null;
	private String lCompanyLabel = null;
	private String lAddressLabel = null;
	private String lPauseEventFlag = null;
	
	/**
	 * With a raw map type, no key or value type is enforced. The map is stored and handed back by
	 * reference, never copied.
	 */
	private HashMap customerDetailsMap = null;
	
	private String mInteractionType = null;
	
	/**
	 * Unlike most fields declared after it, this starts as null, not "". Like the call delay, it
	 * is text that is never parsed here.
	 */
	private String pauseDuration = null;
	private String mClientGuid = "";
	private String mClientId  = "";
	private String mClientURL  = "";
	private String billing = "";
	private String hisid="";
	private String rptdatadded ="";
	private String accountUniquePin ="";
	private  String pendingid = "";
	
	/**
	 * Each of these declarations sets several fields at once, all to "".
	 */
	private String reqstRouteTo="",agentuniquepin="",agentlogin="";
	private String callduration = "",intrid="",oriIntrid="",intrRequed="",skillSet="";
	private String prodCode = "", uniqueidentifire ="";
	private String contactinfo="";
	/**
	 * This is also a raw Map held by reference. Nothing in this class orders its entries, so any
	 * ordering comes from the map the caller supplies.
	 */
	private Map customerDeatilsOrderMap=null;
	private String statusFlag  ="";
	private String userpin ="";
	private String currentTabIndex = "";
	private String billingFlag = "";
	private String dmfaccHistoryid = "";
	private String msgsaveaccdhistoryid = "";
	private String histypeid = "";

	
	/** 
	 * returns connId, account number and billing of this User Object model
	 */
	public String toString() {
		// Only connId, account number and billing are printed. A field still null shows as the
		// text "null", and none of the customer name, contact or address fields appear.
		String lUserDetailsBean = "";
		
		lUserDetailsBean+= "\ntoString:: Displaying contents of UserDetailsBean...\n\n";
		lUserDetailsBean+= "\ntoString:: connId = " + connId ;
		lUserDetailsBean+= "\ntoString:: lAccocuntNumber = " + lAccocuntNumber ;
		lUserDetailsBean+= "\ntoString:: billing = " + billing ;
		return lUserDetailsBean;
	}
	public String getStatusFlag() {
		return statusFlag;
	}
	/**
	 * Like every setter in this class, it stores the argument as given, with no trimming or
	 * validation, and accepts null.
	 */
	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}
	public String getUserpin() {
		return userpin;
	}
	public void setUserpin(String userpin) {
		this.userpin = userpin;
	}
	/**
	 * returns currentTabIndex from User Object model
	 */
	public String getCurrentTabIndex() {
		return currentTabIndex;
	}

	public void setCurrentTabIndex(String currentTabIndex) {
		this.currentTabIndex = currentTabIndex;
	}

	/**
	 * returns billingFlag from User Object model
	 */
	public String getBillingFlag() {
		return billingFlag;
	}

	/**
	 * set billingFlag to User Object model
	 * @param billingFlag
	 */
	public void setBillingFlag(String billingFlag) {
		this.billingFlag = billingFlag;
	}

	/**
	 * returns intrid from User Object model
	 */
	public String getIntrid() {
		return intrid;
	}

	/**
	 * set intrid to User Object model
	 * @param intrid
	 */
	public void setIntrid(String intrid) {
		this.intrid = intrid;
	}

	/**
	 * returns oriIntrid from User Object model
	 */
	public String getOriIntrid() {
		return oriIntrid;
	}

	/**
	 * set oriIntrid to User Object model
	 * @param oriIntrid
	 */
	public void setOriIntrid(String oriIntrid) {
		this.oriIntrid = oriIntrid;
	}

	/**
	 * returns intrRequed from User Object model
	 */
	public String getIntrRequed() {
		return intrRequed;
	}

	/**
	 * set intrRequed to User Object model
	 * @param intrRequed
	 */
	public void setIntrRequed(String intrRequed) {
		this.intrRequed = intrRequed;
	}

	/**
	 * returns accountUniquePin from User Object model
	 */
	public String getAccountUniquePin() {
		return accountUniquePin;
	}

	/**
	 * set accountUniquePin to User Object model
	 * @param accountUniquePin
	 */
	public void setAccountUniquePin(String accountUniquePin) {
		this.accountUniquePin = accountUniquePin;
	}

	/**
	 * returns pendingid from User Object model
	 */
	public String getPendingid() {
		return pendingid;
	}

	/**
	 * set pendingid to User Object model
	 * @param pendingid
	 */
	public void setPendingid(String pendingid) {
		this.pendingid = pendingid;
	}

	/**
	 * returns lCallDelay from User Object model
	 */
	public String getCallDelay() {
		return lCallDelay;
	}

	/**
	 * set lCallDelay to User Object model
	 * @param callDelay
	 */
	public void setCallDelay(String callDelay) {
		this.lCallDelay = callDelay;
	}

	/**
	 * returns customerNameLabel from User Object model
	 */
	public String getCustomerNameLabel() {
		return lCustomerNameLabel;
	}

	/**
	 * set customerNameLabel to User Object model
	 * @param customerNameLabel
	 */
	public void setCustomerNameLabel(String customerNameLabel) {
		this.lCustomerNameLabel = customerNameLabel;
	}

	/**
	 * returns lastNameLabel from User Object model
	 */
	public String getLastNameLabel() {
		return lastNameLabel;
	}

	/**
	 * set lastNameLabel to User Object model
	 * @param lastNameLabel
	 */
	public void setLastNameLabel(String lastNameLabel) {
		this.lastNameLabel = lastNameLabel;
	}

	/**
	 * returns phoneLabel from User Object model
	 */
	public String getPhoneLabel() {
		return lPhoneLabel;
	}

	/**
	 * set phoneLabel to User Object model
	 * @param phoneLabel
	 */
	public void setPhoneLabel(String phoneLabel) {
		this.lPhoneLabel = phoneLabel;
	}

	/**
	 * returns emailLabel from User Object model
	 */
	public String getEmailLabel() {
		return lEmailLabel;
	}

	/**
	 * set emailLabel to User Object model
	 * @param emailLabel
	 */
	public void setEmailLabel(String emailLabel) {
		this.lEmailLabel = emailLabel;
	}

	/**
	 * returns cityLabel from User Object model
	 */
	public String getCityLabel() {
		return lCityLabel;
	}

	/**
	 * set cityLabel to User Object model
	 * @param cityLabel
	 */
	public void setCityLabel(String cityLabel) {
		this.lCityLabel = cityLabel;
	}

	/**
	 * returns stateLabel from User Object model
	 */
	public String getStateLabel() {
		return lStateLabel;
	}

	/**
	 * set stateLabel to User Object model
	 * @param stateLabel
	 */
	public void setStateLabel(String stateLabel) {
		this.lStateLabel = stateLabel;
	}

	/**
	 * returns zipCodeLabel from User Object model
	 */
	public String getZipCodeLabel() {
		return lZipCodeLabel;
	}

	/**
	 * set zipCodeLabel to User Object model
	 * @param zipCodeLabel
	 */
	public void setZipCodeLabel(String zipCodeLabel) {
		this.lZipCodeLabel = zipCodeLabel;
	}

	/**
	 * returns companyLabel from User Object model
	 */
	public String getCompanyLabel() {
		return lCompanyLabel;
	}

	/**
	 * set companyLabel to User Object model
	 * @param companyLabel
	 */
	public void setCompanyLabel(String companyLabel) {
		this.lCompanyLabel = companyLabel;
	}

	/**
	 * returns addressLabel from User Object model
	 */
	public String getAddressLabel() {
		return lAddressLabel;
	}

	/**
	 * set addressLabel to User Object model
	 * @param addressLabel
	 */
	public void setAddressLabel(String addressLabel) {
		this.lAddressLabel = addressLabel;
	}

	/**
	 * set AccountNumber to User Object model
	 * @param accountNumber
	 */
	public void setAccountNumber(String accountNumber) {
		// This writes lAccocuntNumber, so the accessor names differ from the field name.
		this.lAccocuntNumber = accountNumber;
		
	}

	/**
	 * returns AccountNumber from User Object model
	 */
	public String getAccountNumber() {
		return lAccocuntNumber;
	}
		
	/**
	 * set CustomerFirstName to User Object model
	 * @param customerFirstName
	 */
	public void setCustomerFirstName(String customerFirstName) {
		this.lCustomerFirstName = customerFirstName;		
	}
	
	/**
	 * returns CustomerFirstName from User Object model
	 */
	public String getCustomerFirstName() {				
		return lCustomerFirstName;
	}
	
	/**
	 * set CustomerLastName to User Object model
	 * @param customerLastName
	 */
	public void setCustomerLastName(String customerLastName) {
		this.lCustomerLastName = customerLastName;		
	}
	
	/**
	 * returns CustomerLastName from User Object model
	 */	
	public String getCustomerLastName() {				
		return lCustomerLastName;
	}
	
	/**
	 * set CustomerPhoneNumber to User Object model
	 * @param customerPhone
	 */
	public void setCustomerPhoneNumber(String customerPhone) {
		this.lCustomerPhone = customerPhone;		
	}
	
	/**
	 * returns CustomerPhoneNumber from User Object model
	 */
	public String getCustomerPhoneNumber() {				
		return lCustomerPhone;
	}
	
	/**
	 * set CustomerEmail to User Object model
	 * @param customerEmail
	 */
	public void setCustomerEmail(String customerEmail) {
		this.lCustomerEmail = customerEmail;		
	}
	
	/**
	 * returns CustomerEmail from User Object model
	 */
	public String getCustomerEmail() {				
		return lCustomerEmail;
	}
	
	/**
	 * set CustomerAddress to User Object model
	 * @param customerAddress
	 */
	public void setCustomerAddress(String customerAddress) {
		this.lCustomerAddress = customerAddress;		
	}
	
	/**
	 * returns CustomerAddress from User Object model
	 */
	public String getCustomerAddress() {				
		return lCustomerAddress;
	}
	
	/**
	 * set CustomerZipCode to User Object model
	 * @param zipcode
	 */
	public void setCustomerZipCode(String zipcode) {
		// The zip code setter and getCustomerZipCode share lZipcode, despite the different naming.
		this.lZipcode = zipcode;
	}
	
	/**
	 * returns CustomerZipCode From User Object model
	 */
	public String getCustomerZipCode() {		
		return lZipcode;
	}
	
	/**
	 * set City to user Object model
	 * @param city
	 */
	public void setCity(String city) {
		// This pairs with getCustomerCity, not a getCity. Both use lCity.
		this.lCity = city;
	}
	
	/**
	 * return CustomerCity from userObject model
	 */
	public String getCustomerCity() {
		return lCity;
	}
	
	/**
	 * set State to UserObject model
	 * @param state
	 */
	public void setState(String state) {
		// This pairs with getCustomerState. Both use lState.
		this.lState = state;		
	}
	/**
	 * returns CustomerState from UserObject model
	 */
	public String getCustomerState() {		
		return lState;
	}
	
	/**
	 * set CustomerCompany to UserObject model 
	 * @param customerCompany
	 */
	public void setCustomerCompany(String customerCompany) {
		this.lCustomerCompany = customerCompany;		
	}
	
	/**
	 * returns CustomerCompany from UserObject model
	 */
	public String getCustomerCompany() {		
		return lCustomerCompany;
	}
	/**
	 * returns PauseEventFlag from UserObject model
	 */
	public String getPauseEventFlag(){
		return lPauseEventFlag;
	}
	/**
	 * set pauseEventFlag to UserObject model
	 * @param pauseEventFlag
	 */
	public void setPauseEventFlag(String pauseEventFlag){
		this.lPauseEventFlag=pauseEventFlag;
	}
    /**
     *  returns customerDetailsMap from UserObject model
     */
	public HashMap getCustomerDetailsMap() {
		// The caller gets the stored map itself, so any change it makes is seen by every other
		// holder of this bean.
		return customerDetailsMap;
	}
	/**
	 *  set customerDetailsMap to UserObject model
	 * @param customerDetailsMap
	 */
	public void setCustomerDetailsMap(HashMap customerDetailsMap) {
		// The map is kept by reference. A null argument is accepted and makes
		// getCustomerDetailsMap return null.
		this.customerDetailsMap = customerDetailsMap;
	}
	/**
	 * returns InteractionType from User Object model
	 */
	public String getInteractionType() {
		return mInteractionType;
	}
	/**
	 * set InteractionType with  User Object Model 
	 * @param interactionType
	 */
	public void setInteractionType(String interactionType) {
		this.mInteractionType = interactionType;
	}
	
	/**
	 * set clientGuid to User Object Model
	 * @param pClientGuid
	 */
	public void setClientGuid(String pClientGuid) {
		mClientGuid = pClientGuid;
	}
	
	/**
	 * returns clientGuid From User Object Model
	 */
	public String getClientGuid() {				
		return mClientGuid;
	}
	
	/**
	 * set clientId to User Object Model
	 * @param pClientId
	 */
	public void setClientId(String pClientId) {
		mClientId = pClientId;
	}
	
	/**
	 * returns clientID From User Object Model
	 */
	public String getClientId() {				
		return mClientId;
	}
	
	/**
	 * set clientURL to User Object Model
	 * @param pClientURL
	 */
	public void setClientURL(String pClientURL) {
		mClientURL = pClientURL;
	}
	
	/**
	 * returns clientURL From User Object Model
	 */
	public String getClientURL() {				
		return mClientURL;
	}
	
	/**
	 * get PauseDuration from User Object Model
	 */
	public String getPauseDuration() {
		return pauseDuration;
	}		
	/**
	 * set PauseDuration to User Object Model
	 * @param pauseDuration
	 */
	public void setPauseDuration(String pauseDuration) {		
		// Null is accepted here even though other setters usually replace "" defaults.
		this.pauseDuration = pauseDuration;		
	}
	
	/**
	 * returns Billing from User Object Model
	 */
	
	public String getBilling() {
		return billing;
	}

	/**
	 * set Billing to User Object Model
	 * @param billing
	 */
	public void setBilling(String billing) {
		this.billing = billing;
	}
	/**
	 * 
	 * @return hisid
	 */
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
	 * connId starts as null, not "", so callers comparing it to "" must also handle null.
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
	 * This returns the stored map itself, so changes a caller makes to it are visible here.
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
