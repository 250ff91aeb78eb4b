/*
 * Tests the com.zendeza BillingService, which reports the end of a call as an
 * EventToTalkInteractionDTO on the JMS queue named in ApplicationResources. The agent login in
 * that message is taken from the contacts row of the agent's unique pin. The test reads that queue
 * with its own ActiveMQ consumer, then checks the message fields and that the stored customer
 * details are gone.
 */
package com.zendeza.billingservice.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zendeza.TestSupport;
import com.zendeza.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.activeresponseservice.services.EchoPassService;
import com.zendeza.jms.objects.DTO.EventToTalkInteractionDTO;

import java.util.Arrays;
import java.util.ResourceBundle;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

/** Family A. */
public class BillingServiceTest {

	private BillingService mBillingService = new BillingService();

	@Test
	public void billingTimeIsMeasuredInWholeSeconds() {
		// 3999 - 1000 = 2999 ms, cut off to "2" whole seconds.
		assertEquals("2", mBillingService.calculateCallDuration(1000, 3999));
		mBillingService.setStartTimeBasedonConnectionId("conn-a9");
		// This is read right after the start, so "0"; an id that was never started gives "".
		assertEquals("0", mBillingService.getBillingDurationForActiveResponseConnectionId("conn-a9"));
		assertEquals("", mBillingService.getBillingDurationForActiveResponseConnectionId("never-started"));
	}

	@Test
	public void startTimesSetOnManyThreadsAreAllKept() throws Exception {
		TestSupport.assertKeepsConcurrentStartTimes(mBillingService::setStartTimeBasedonConnectionId,
				mBillingService::getBillingDurationForActiveResponseConnectionId);
	}

	@Test
	public void endOfCallIsSentOverJmsAndTheDetailsAreRemoved() throws Exception {
		// This row maps PIN10 to agent10, which the message is expected to carry as the agent
		// login.
		TestSupport.execute("INSERT INTO contacts VALUES ('PIN10', 'agent10')");
		ResourceBundle lSettings = ResourceBundle.getBundle("ApplicationResources");
		ActiveMQConnectionFactory lFactory = new ActiveMQConnectionFactory(lSettings.getString("jms.broker.url"));
		// ActiveMQ deserializes ObjectMessage payloads only from trusted packages, so without
		// this, getObject fails for the DTO.
		lFactory.setTrustedPackages(Arrays.asList("com.zendeza.jms.objects.DTO"));
		try (Connection lConnection = lFactory.createConnection()) {
			// A JMS connection delivers no messages to its consumers until start is called.
			lConnection.start();
			Session lSession = lConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// One consumer reads both messages; each endCall takes the next message off the queue.
			MessageConsumer lConsumer = lSession.createConsumer(lSession.createQueue(lSettings.getString("jms.queue.name")));

			EventToTalkInteractionDTO lSent = endCall("conn-a10", "PIN10", lConsumer);
			assertEquals("3001", lSent.getClientId());
			assertEquals("conn-a10", lSent.getConnectionId());
			assertEquals("agent10", lSent.getAgentlogin());
			assertEquals("PIN10", lSent.getAgentuniquepin());
			assertEquals("0", lSent.getCallDuration());
			assertEquals("AR", lSent.getRouteto());
			assertNull(EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-a10"));

			// An unknown pin still sends a message, with an agent login of "".
			assertEquals("", endCall("conn-a11", "UNKNOWN", lConsumer).getAgentlogin());
		}
	}

	/**
	 * Stores a bean for client 3001 with route AR, starts billing, and ends the call at once, so
	 * the duration is "0". It then waits up to 10 seconds for the message that the end of the call
	 * sends.
	 */
	private EventToTalkInteractionDTO endCall(String pConnId, String pAgentPin, MessageConsumer pConsumer) throws Exception {
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setClientId("3001");
		lBean.setReqstRouteTo("AR");
		EchoPassService.getEchopassServiceObject().setCustomerDetails(pConnId, lBean);
		mBillingService.setStartTimeBasedonConnectionId(pConnId);
		mBillingService.updateEventToTalkCallDuration(pConnId, pAgentPin);
		return (EventToTalkInteractionDTO) ((ObjectMessage) pConsumer.receive(10000)).getObject();
	}
}
