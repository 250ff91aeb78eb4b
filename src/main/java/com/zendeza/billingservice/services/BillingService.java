/*
 * Measures how long a connection lasts and reports it. setStartTimeBasedonConnectionId records the
 * current time in the shared map from ApplicationDataAccess, keyed by connection id. Later,
 * updateEventToTalkCallDuration reads that time, computes the whole seconds elapsed, fills the
 * stored customer details with the agent login and duration, sends an EventToTalkInteractionDTO
 * through JmsService and removes those details. The start must therefore be recorded before the
 * duration is requested for the same id. Each method catches its own exceptions, so failures show
 * up only in the log and as empty or null results.
 */
package com.zendeza.billingservice.services;

import com.zendeza.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.activeresponseservice.services.EchoPassService;
import com.zendeza.cms.services.ContactService;
import com.zendeza.common.util.ApplicationDataAccess;
import com.zendeza.common.util.StackTraceWriter;
import com.zendeza.jms.objects.DTO.EventToTalkInteractionDTO;
import com.zendeza.jms.services.JmsService;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class BillingService {
	private static Logger mLogger = Logger.getLogger(BillingService.class.getPackage().getName());
	
	public BillingService() {
		
	}
	
	 /**
	  * Returns the elapsed time between two millisecond timestamps as a string of whole seconds;
	  * the result stays null only if the try block fails.
	  */
	 public String calculateCallDuration(long lStartTime, long lEndTime) {
		String lCallDuration = null;
		try {
			mLogger.info("In BillingService calculateCallDuration:::: lStartTime " + lStartTime);
			mLogger.info("In BillingService calculateCallDuration::::  lEndTime " + lEndTime);
			long timeDifferene = (lEndTime - lStartTime);
			mLogger.info(" timeDifferene%1000 "+timeDifferene%1000);
			// Both branches divide by 1000 with integer division, so the fraction is truncated:
			// 65999 ms gives "65". A negative difference stays negative, so -1500 ms gives "-1".
			if(timeDifferene%1000>0){
				timeDifferene = timeDifferene/1000;
			}else {
				timeDifferene = timeDifferene/1000;
			}
			lCallDuration = String.valueOf(timeDifferene);
			mLogger.info("CallDuration "+lCallDuration);
		}catch(Exception e) {
			mLogger.error("Exception BillingService:::: calculateCallDuration method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lCallDuration;
	} 
	 
	 public void setStartTimeBasedonConnectionId(String connectionId){
		 try {
			 long lStartTime = System.currentTimeMillis();
			 mLogger.info("StartTime working time for Connection Id  " + connectionId + " is " + lStartTime);
			 HashMap<String, Long> mHashMap = ApplicationDataAccess.getHashmapInstance();
			 // Writes lock on the shared map itself, the same monitor the read below uses. A
			 // second call for the same id overwrites the earlier start time.
			 synchronized(mHashMap){
				 mHashMap.put(connectionId, new Long(lStartTime));
			 }
		 }catch(Exception e){
			 mLogger.error("Exception BillingService::::setStartTimeBasedonConnectionId method "+e.getMessage());
			 StackTraceWriter.printStackTrace(e);
		 }
	 }
	
	 /**
	  * Returns "" when anything fails. With no start time stored for the id, the null Long is
	  * unboxed when it is passed to calculateCallDuration, and the catch leaves the empty result.
	  */
	 public String getBillingDurationForActiveResponseConnectionId(String connectionId) {
		 String lBillingDuration = "";
		 try {
			 	//Get the start time from the HashMap object based on ConnectionId.
				HashMap<String, Long> mHashMap = ApplicationDataAccess.getHashmapInstance();
				Long lStartTime;
				synchronized(mHashMap){
					lStartTime = mHashMap.get(connectionId);
				}
				
				//Get the EndTime here.
				long lEndTime = System.currentTimeMillis();
				
				//Call calculateCallDuration method.
				lBillingDuration = calculateCallDuration(lStartTime, lEndTime);
				mLogger.info("In BillingService :::: getBillingDurationForActiveResponseConnectionId method BillingDuration is "+lBillingDuration);
		 }catch(Exception e) {
			 mLogger.error("Exception BillingService::::getBillingTimeForActiveResponseConnectionId method "+e.getMessage());
			 StackTraceWriter.printStackTrace(e);
		 }
		return lBillingDuration;
	 }
	 
	 /**
	  * The duration is taken first. The customer details stored under the connection id are then
	  * read, updated and sent, and they are removed only after the send succeeds. If
	  * getCustomerDetails returns null, reading the client id throws, the catch logs it, and
	  * nothing is sent or removed.
	  */
	 public void updateEventToTalkCallDuration(String lConnID, String lAgentUniquepin) {
		 try {
				String lCallDuration = getBillingDurationForActiveResponseConnectionId(lConnID);
				mLogger.info(" CallDuration returned from  getBillingDurationForActiveResponseConnectionId method "+lCallDuration);
				EchoPassService service = EchoPassService.getEchopassServiceObject();
				
				UserDetailsBean lUserDetailsBean = service.getCustomerDetails(lConnID);
				String lClientId = lUserDetailsBean.getClientId();
				mLogger.info("In updateEventToTalkCallDuration AgentUniquepin is "+lAgentUniquepin);
				String lAgentLogin = "";
				ContactService lContactService = new ContactService();
				lAgentLogin = lContactService.getLoginNameByUniquePin(lAgentUniquepin);
				mLogger.info("In updateEventToTalkCallDuration AgentLogin "+lAgentLogin);
				// The agent, duration and connection id are written back onto the stored bean. The
				// DTO below is filled separately and takes only its route from the bean.
				lUserDetailsBean.setAgentlogin(lAgentLogin);
				lUserDetailsBean.setAgentuniquepin(lAgentUniquepin);
				lUserDetailsBean.setCallduration(lCallDuration);
				lUserDetailsBean.setConnId(lConnID);
				
				//Create EventToTalkInteractionDTO Object here.
				EventToTalkInteractionDTO lEventToTalkInteractionDTO = new EventToTalkInteractionDTO();
				lEventToTalkInteractionDTO.setClientId(lClientId);
				lEventToTalkInteractionDTO.setConnectionId(lConnID);
				lEventToTalkInteractionDTO.setCallDuration(lCallDuration);
				lEventToTalkInteractionDTO.setAgentlogin(lAgentLogin);
				lEventToTalkInteractionDTO.setAgentuniquepin(lAgentUniquepin);
				lEventToTalkInteractionDTO.setRouteto(lUserDetailsBean.getReqstRouteTo());
				
				//Send the call duration through the JmsService.
				JmsService lJmsService = new JmsService();
				lJmsService.updateCallDurationforEventToTalk(lEventToTalkInteractionDTO);
				mLogger.info("updateEventToTalkCallDuration ClientId "+lClientId);
				
				// Remove the stored customer details for the ConnId.
				if(service != null)
				service.removeCustomerDetails(lConnID);
				
			}catch(Exception e) {
				mLogger.error("Exception Occured in updateEventToTalkCallDuration method "+e.getMessage());
				e.printStackTrace();
			}
	 }
}
