package com.zendeza.ar.activeresponseservice.services;

import com.zendeza.ar.common.util.Resources;
import com.zendeza.common.util.StackTraceWriter;

import org.apache.log4j.Logger;

/**
 * Records the interactions of com.zendeza.ar; it shares the tables, the connection and
 * updateInteractionWithHisid with the InteractionService of com.zendeza.
 */
public class InteractionService extends com.zendeza.activeresponseservice.services.InteractionService {
	private static Logger mLogger = Logger.getLogger(InteractionService.class.getPackage().getName());

	/**
	 * Records the agent pin and the call duration on the interaction of the connection and marks it completed.
	 */
	public void updateInteractionStatus(String pConnId, String pAgentUniquepin, String pCallDuration){
		try{
			// The arguments follow the placeholders of interaction.status.update.query in order:
			// agent pin, call duration, then connection id. A count of 0 means no interaction had
			// that connection id.
			int lCount = executeUpdate(Resources.getResourceBundle("sql").getString("interaction.status.update.query"), pAgentUniquepin, pCallDuration, pConnId);
			mLogger.info("In InteractionService updateInteractionStatus method "+lCount+" interaction(s) updated for ConnId "+pConnId);
		}catch(Exception e){
			// Failures are only logged, so a caller never learns that the update did not happen.
			mLogger.error("Exception in InteractionService :::: updateInteractionStatus method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
	}
}
