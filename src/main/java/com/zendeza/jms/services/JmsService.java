/*
 * Sends an interaction's call duration to a message queue. Each call reads the broker address and
 * queue name from the ApplicationResources bundle, opens a fresh ActiveMQ connection and session,
 * sends the DTO as an object message and closes both. Failures are logged, not thrown, so callers
 * get no sign that a send failed.
 */
package com.zendeza.jms.services;

import com.zendeza.common.util.StackTraceWriter;
import com.zendeza.jms.objects.DTO.EventToTalkInteractionDTO;

import java.util.ResourceBundle;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

/**
 * Sends messages to the JMS broker named by "jms.broker.url" in ApplicationResources.
 */
public class JmsService {
	private static Logger mLogger = Logger.getLogger(JmsService.class.getPackage().getName());

	/**
	 * Sends the call duration of an eventToTalk interaction, as an ObjectMessage, to the queue "jms.queue.name".
	 */
	public void updateCallDurationforEventToTalk(EventToTalkInteractionDTO pEventToTalkInteractionDTO){
		ResourceBundle lResourceBundle = ResourceBundle.getBundle("ApplicationResources");
		// Try-with-resources closes the session before the connection, the reverse of their
		// opening order; the connection is never started, which sending does not need.
		try (Connection lConnection = new ActiveMQConnectionFactory(lResourceBundle.getString("jms.broker.url")).createConnection();
				Session lSession = lConnection.createSession(false, Session.AUTO_ACKNOWLEDGE)) {
			MessageProducer lProducer = lSession.createProducer(lSession.createQueue(lResourceBundle.getString("jms.queue.name")));
			lProducer.send(lSession.createObjectMessage(pEventToTalkInteractionDTO));
			mLogger.info("In JmsService updateCallDurationforEventToTalk method sent the call duration of ConnId "+pEventToTalkInteractionDTO.getConnectionId());
		}catch(Exception e){
			mLogger.error("Exception in JmsService :::: updateCallDurationforEventToTalk method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
	}
}
