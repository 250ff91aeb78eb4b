package com.zendeza.ar.activeresponseservice.services;

import com.zendeza.ar.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.common.util.StackTraceWriter;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * This class is a singleton class designed to maintain customer details
 * The customer details will be stored in this object 
 */
public class EchoPassService {
	private static Logger mLogger = Logger.getLogger(EchoPassService.class.getPackage().getName());

	/** The singleton instance of this class*/
	private static volatile EchoPassService INSTANCE = null;
	
	/** The user details table that stores the customer details*/
	private Hashtable<String,UserDetailsBean> userDetailsTable = null;	
	
	private EchoPassService(){
		mLogger.info("In EchoPassService singleton creating new Single ton");
		userDetailsTable = new Hashtable<String, UserDetailsBean>();		
	}	
	
	/**
	 * Double-checked locking: the volatile field lets callers that skip the lock see a fully built
	 * instance, and the second check inside the lock keeps two racing threads from each creating
	 * one.
	 */
	public static EchoPassService getEchopassServiceObject(){
		
		if(INSTANCE == null){
			synchronized (EchoPassService.class){
				if(INSTANCE == null){
					INSTANCE = new EchoPassService();
				}else{
					mLogger.info("In EchoPassService singleton: Object is already created. Returning the same Object.");
				}
			}
		}
		return INSTANCE;
	}
	
	/**
	 * This method sets customer details in a hash table
	 * @param lConnId Key to store details in hash table. Normally the connection Id is set as key
	 * @param lUserDetailsBean Object to be stored in the hash table
	 */
	public void setCustomerDetails(String lConnId, UserDetailsBean lUserDetailsBean){
		try{
			// Hashtable rejects a null key or value with a NullPointerException; it is caught and
			// logged here, so such details are never stored.
			userDetailsTable.put(lConnId, lUserDetailsBean);		
		}catch(Exception e){
			mLogger.error("EchoPassService:::: Exception occured in setCustomerDetails " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * This is a getter method that returns the customer details stored in the hash table
	 * @param lConnId Key to be used to return the details
	 * @return the customer details as a UserDetailsBean
	 */
	public UserDetailsBean getCustomerDetails(String lConnId){
		UserDetailsBean userDetailsBean = null;
		try{
			// Returns null when nothing is stored under the id, or when the id is null, since
			// Hashtable throws on a null key and the exception is caught.
			userDetailsBean = userDetailsTable.get(lConnId);
			if(userDetailsBean != null){
				userDetailsBean = userDetailsTable.get(lConnId);
			}			
		}catch(Exception e){
			mLogger.error("EchoPassService:::: Exception occured in getCustomerDetails " + e.getMessage());
			e.printStackTrace();
		}
		return userDetailsBean;
	}

	public void removeCustomerDetails(String lConnId) {
		try{
			if(userDetailsTable != null){
				if(userDetailsTable.get(lConnId)!= null){
					userDetailsTable.remove(lConnId);
					mLogger.info("Cutomer details with "+lConnId+" is removed ");
				}
			}
		}catch(Exception e){
			mLogger.error("Exception while removing customer details "+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Stores the details kept under the GUI id also under the connection id,
	 * after setting the chat route on them.
	 * @param lConnId connection id to store the details under
	 * @param lGuiId GUI id the details are currently stored under
	 * @param lChatRouteTo route to set on the details
	 */
	public void replaceClientGuiIdWithConnId(String lConnId,String lGuiId, String lChatRouteTo) {
		try{
			if(userDetailsTable != null && userDetailsTable.get(lGuiId)!= null){
				mLogger.info("In replaceClientGuiIdWithConnId method if block");
				// The same bean is stored under the connection id and the GUI id entry stays, so
				// both keys share one object and the route set here is seen through either.
				UserDetailsBean userDetailsBean = userDetailsTable.get(lGuiId);
				userDetailsBean.setReqstRouteTo(lChatRouteTo);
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
