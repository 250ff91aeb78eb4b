/*
 * Keeps one shared, process-wide table that maps a string key to a UserDetailsBean, so several
 * callers can store and look up the same customer record. getEchopassServiceObject creates the
 * single instance lazily, using double-checked locking on the class and a volatile field. Callers
 * then add, fetch and remove entries by key through the instance. replaceClientGuiIdWithConnId
 * copies an entry from a GUI-id key to a connection-id key. Each method catches its own exceptions
 * and logs them, so failures never reach the caller.
 */
package com.zendeza.activeresponseservice.services;

import com.zendeza.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.common.util.StackTraceWriter;

import java.util.Hashtable;

import org.apache.log4j.Logger;

public class EchoPassService {

	private static Logger				mLogger			= Logger.getLogger(EchoPassService.class.getPackage()
																.getName());
	/**
	 * Volatile is needed for the double-checked locking below: without it, a thread could see a
	 * non-null reference before the constructor has finished.
	 */
	private static volatile EchoPassService	INSTANCE		= null;

	/**
	 * Keys are connection ids or GUI ids; after replaceClientGuiIdWithConnId, the same bean object
	 * can sit under both.
	 */
	private Hashtable<String, UserDetailsBean>	userDetailsTable	= null;



	/**
	 * private Default Constructor
	 */
	private EchoPassService() {
		// Log a message
		mLogger.info("In EchoPassService singleton creating new Single ton");
		userDetailsTable = new Hashtable<String, UserDetailsBean>();
	}

	/**
	 * 
	 * @return the single instance of EchoPassService
	 */
	public static EchoPassService getEchopassServiceObject() {
		if (null == INSTANCE) {
			synchronized (EchoPassService.class) {
				/*
				 * Double check is required for making sure that singleton object
				 * is not constructed twice if two threads pass through the first
				 * if check at the same time
				 */
				if (null == INSTANCE) {
					INSTANCE = new EchoPassService();
				} else {
					mLogger.info("In EchoPassService singleton: "
							+ "Object is already created. Returning the same Object.");
				}
			}
		}

		return INSTANCE;
	}


	
	/**
	 * Hashtable throws NullPointerException for a null key or value; that is caught and logged
	 * here, so nothing is stored.
	 */
	public void setCustomerDetails(String lConnId, UserDetailsBean lUserDetailsBean) {
		try{
			userDetailsTable.put(lConnId, lUserDetailsBean); 
		}catch(Exception e){
			mLogger.error("EchoPassService:::: Exception occured in setCustomerDetails "
					+ e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Returns null both when the key is absent and when the lookup throws, for example on a null
	 * key.
	 */
	public UserDetailsBean getCustomerDetails(String lConnId) {
		UserDetailsBean userDetailsBean = null;
		try{
			userDetailsBean = userDetailsTable.get(lConnId); 
			if(userDetailsBean != null)
			userDetailsBean = userDetailsTable.get(lConnId); 
		}catch(Exception e){
			mLogger.error("EchoPassService:::: Exception occured in getCustomerDetails "
					+ e.getMessage());
			e.printStackTrace();
		}
		return userDetailsBean;
	}
	
	public void removeCustomerDetails(String lConnId){
		try {
			// An absent key is a silent no-op; only an actual removal is logged.
			if((userDetailsTable != null) && (userDetailsTable.get(lConnId) != null)){
				userDetailsTable.remove(lConnId);
				mLogger.info("Cutomer details with "+lConnId+" is removed ");

			}
		} catch (Exception e) {
			mLogger.error("Exception while removing customer details "+e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Looks up the bean under lGuiId, sets its route target to lChatRouteTo, then stores the same
	 * object under lConnId; the lGuiId entry is left in place.
	 */
	public void replaceClientGuiIdWithConnId(String lConnId,String lGuiId,String lChatRouteTo){
		try{
			if((userDetailsTable != null) && (userDetailsTable.get(lGuiId) != null)) {
				
				mLogger.info("In replaceClientGuiIdWithConnId method if block");
				UserDetailsBean userDetailsBean  = userDetailsTable.get(lGuiId);
				userDetailsBean.setReqstRouteTo(lChatRouteTo);
				// This stores the same object under the new key, not a copy, so later changes made
				// through either key show up under both.
				setCustomerDetails(lConnId, userDetailsBean);
				
			}else{
				mLogger.info("In replaceClientGuiIdWithConnId method if block!!!There is no object with this key !!!"+lGuiId);
			}
			
		}catch(Exception e){
			mLogger.error("Exception In replaceClientGuiIdWithConnId method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		
		
		
	}
	
}
