package com.zendeza.ar.billingservice.services;

import com.zendeza.ar.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.ar.activeresponseservice.services.EchoPassService;
import com.zendeza.ar.activeresponseservice.services.InteractionService;
import com.zendeza.ar.common.util.ApplicationDataAccess;
import com.zendeza.common.util.StackTraceWriter;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Keeps per-connection start times in the shared map from ApplicationDataAccess and turns them
 * into call durations in whole seconds.
 */
public class BillingService {
	
	/**
	 *  Apache Logger - used to log call times and durations
	 */
	private static Logger mLogger = Logger
	.getLogger(BillingService.class.getPackage()
			.getName());
	
	/**
	 * This method returns the Call duration between lStartTime and lEndTime in seconds
	 * @param lStartTime - time when the call is connected
	 * @param lEndTime  - time when the call ended
	 * @return CallDuration 
	 */
	public String calculateCallDuration(long lStartTime,long lEndTime){
		String lCallDuration = null;
		try{
			mLogger.info("In BillingService calculateCallDuration:::: lStartTime "+lStartTime);
			mLogger.info("In BillingService calculateCallDuration::::  lEndTime "+lEndTime) ;
			// Difference in milliseconds; dividing by 1000 truncates toward zero, so 2999 ms gives
			// "2", 999 ms gives "0" and -1500 ms gives "-1".
			long timeDifferene = lEndTime-lStartTime;

			mLogger.info(" timeDifferene%1000 "+ timeDifferene%1000);
			if((timeDifferene%1000)>0){
			   timeDifferene=(timeDifferene/1000);
			 }else{
				 timeDifferene=(timeDifferene/1000);
			 }	
			
				lCallDuration = String.valueOf(timeDifferene);
				mLogger.info("CallDuration "+lCallDuration);
		}catch(Exception e){
			mLogger.error("Exception BillingService:::: calculateCallDuration method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lCallDuration;
	}

	/**
	 *  Sets the time at which the Interaction is started for the connection id.
	 * 
	 * @param connectionId - Connection Id of the Terminal Connection
	 */
	public void setStartTimeBasedonConnectionId(String connectionId) {
		try{
			long lStartTime = System.currentTimeMillis();
			mLogger.info("StartTime working time for Connection Id  "+connectionId+" is "+lStartTime );
			HashMap<String,Long> mHashMap = ApplicationDataAccess.getHashmapInstance();
			Long mStartTime = new Long(lStartTime);
			// The map is shared, so every reader and writer locks on this same instance. A
			// repeated connection id replaces the earlier start time.
			synchronized(mHashMap){
				mHashMap.put(connectionId, mStartTime);
			}
		}catch (Exception e) {
			mLogger.error("Exception BillingService::::setStartTimeBasedonConnectionId method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		
	}
	
	
	/**
	 * This method returns the Billing Duration for the call based on the inputConnectionId.
	 * 
	 * @param connectionId  - ConnectionId for which the call billing duration required
	 * @return Billing Duration for the call
	 */
	public String getBillingDurationForActiveResponseConnectionId(String connectionId) {
		
		String lBillingDuration="";
		long lEndTime;
		try{
			HashMap<String,Long> mHashMap = ApplicationDataAccess.getHashmapInstance();
			Long lStartTime;
			synchronized(mHashMap){
				// With no start time stored, lStartTime is null and unboxing it below throws; the
				// exception is caught and "" is returned. The entry is not removed, so later calls
				// still measure from the same start.
				lStartTime = mHashMap.get(connectionId);
			}
			lEndTime = System.currentTimeMillis(); 
			
			lBillingDuration = calculateCallDuration(lStartTime, lEndTime);
			mLogger.info("In BillingService :::: getBillingDurationForActiveResponseConnectionId method BillingDuration is "+lBillingDuration);
		}catch(Exception e){
			mLogger.error("Exception BillingService::::getBillingTimeForActiveResponseConnectionId method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lBillingDuration;
	}
	

	public void updateEventToTalkCallDuration(String lConnID,String lAgentUniquepin) {
		try{
			// The duration is taken before the customer details are removed. With no details
			// stored for lConnID, the null bean throws at getClientId, so the status is not
			// updated and nothing is removed.
			String lCallDuration = getBillingDurationForActiveResponseConnectionId(lConnID);
			mLogger.info(" CallDuration returned from  getBillingDurationForActiveResponseConnectionId method "+lCallDuration);
			EchoPassService service = EchoPassService.getEchopassServiceObject();
			UserDetailsBean lUserDetailsBean = service.getCustomerDetails(lConnID);
			String lClientId = lUserDetailsBean.getClientId();
			mLogger.info("In updateEventToTalkCallDuration AgentUniquepin is "+lAgentUniquepin);
			InteractionService lInteractionService = new InteractionService(); 
			lInteractionService.updateInteractionStatus(lConnID,lAgentUniquepin,lCallDuration); 
			mLogger.info("updateEventToTalkCallDuration ClientId "+lClientId);
			if(service != null){
				service.removeCustomerDetails(lConnID);	
			}
			
		}catch(Exception e){
			mLogger.error("Exception Occured in updateEventToTalkCallDuration method "+e.getMessage());
			e.printStackTrace();
		}		
	}
	
}
