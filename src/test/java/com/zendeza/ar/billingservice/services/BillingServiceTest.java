/*
 * Tests the com.zendeza.ar BillingService. Durations come in whole seconds, start times survive
 * concurrent writes, and ending a call writes the agent pin, the duration and the status Completed
 * to the interactions row, then drops the customer details stored for that connection.
 */
package com.zendeza.ar.billingservice.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zendeza.TestSupport;
import com.zendeza.ar.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.ar.activeresponseservice.services.EchoPassService;

import org.junit.Test;

/** Family B. */
public class BillingServiceTest {

	private BillingService mBillingService = new BillingService();

	@Test
	public void billingTimeIsMeasuredInWholeSeconds() {
		// 3999 - 1000 = 2999 ms, and the expected "2" shows that the seconds are cut off, not
		// rounded.
		assertEquals("2", mBillingService.calculateCallDuration(1000, 3999));
		mBillingService.setStartTimeBasedonConnectionId("conn-b9");
		// This is read right after the start, well under a second later, so "0"; an id that was
		// never started gives "".
		assertEquals("0", mBillingService.getBillingDurationForActiveResponseConnectionId("conn-b9"));
		assertEquals("", mBillingService.getBillingDurationForActiveResponseConnectionId("never-started"));
	}

	@Test
	public void startTimesSetOnManyThreadsAreAllKept() throws Exception {
		TestSupport.assertKeepsConcurrentStartTimes(mBillingService::setStartTimeBasedonConnectionId,
				mBillingService::getBillingDurationForActiveResponseConnectionId);
	}

	@Test
	public void endOfCallIsRecordedOnTheInteractionAndTheDetailsAreRemoved() throws Exception {
		TestSupport.execute("INSERT INTO interactions (interaction_id, conn_id, status) VALUES ('IB10', 'conn-b10', 'Answered')");
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setClientId("1001");
		// The details must be stored before the call ends, because the test then expects them to
		// be removed.
		EchoPassService.getEchopassServiceObject().setCustomerDetails("conn-b10", lBean);
		mBillingService.setStartTimeBasedonConnectionId("conn-b10");
		// With the start just set, the duration written is "0", which the call_duration check
		// below relies on.
		mBillingService.updateEventToTalkCallDuration("conn-b10", "PIN20");

		assertEquals("PIN20", TestSupport.queryString("SELECT agent_unique_pin FROM interactions WHERE interaction_id = 'IB10'"));
		assertEquals("0", TestSupport.queryString("SELECT call_duration FROM interactions WHERE interaction_id = 'IB10'"));
		assertEquals("Completed", TestSupport.queryString("SELECT status FROM interactions WHERE interaction_id = 'IB10'"));
		assertNull(EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-b10"));
	}
}
