/*
 * Exercises the com.zendeza.ar ActiveResponseHelper and EchoPassService in DEV mode, with an SB
 * services server started once for the whole class from SbServicesServer.DATA_FILE. The tests
 * cover the per-connection store of customer beans, parsing a contact form into a stored bean with
 * its skill, turning URLs into links, telling requeued interactions apart, weblead and DMF script
 * lookups by ett id, form posting, and the history id and monitoring updates on the interactions
 * table.
 */
package com.zendeza.ar.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zendeza.TestSupport;
import com.zendeza.ar.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.ar.activeresponseservice.services.EchoPassService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sbservices.SbServicesServer;

/** Family B, in the shipped mode DEV, against the SB services stand-in and its data file. */
public class ActiveResponseHelperTest {

	private static HttpServer mSbServices;
	private ActiveResponseHelper mHelper = new ActiveResponseHelper();

	@BeforeClass
	public static void startSbServices() throws Exception {
		// The server binds the address set in sbservices.domain.name; if it cannot bind, no test
		// in the class runs.
		mSbServices = SbServicesServer.start(SbServicesServer.DATA_FILE);
	}

	@AfterClass
	public static void stopSbServices() {
		mSbServices.stop(0);
	}

	@Test
	public void customerDetailsAreKeptPerConnection() {
		EchoPassService lService = EchoPassService.getEchopassServiceObject();
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setIntrid("IB1");
		lService.setCustomerDetails("gui-b1", lBean);
		// The bean is stored under a GUI id first, then moved to the connection id, and the route
		// "AR" is set on it along the way.
		lService.replaceClientGuiIdWithConnId("conn-b1", "gui-b1", "AR");
		assertEquals("IB1", mHelper.retIntractionIdBasedOnConnId("conn-b1"));
		assertEquals("AR", mHelper.returnRouteToBasedOnConnid("conn-b1"));
		lService.removeCustomerDetails("conn-b1");
		assertNull(lService.getCustomerDetails("conn-b1"));
		// Once the bean is removed, the helper answers "" for the interaction id and falls back to
		// "EP" for the route instead of failing.
		assertEquals("", mHelper.retIntractionIdBasedOnConnId("conn-b1"));
		assertEquals("EP", mHelper.returnRouteToBasedOnConnid("conn-b1"));

		// Moving a GUI id that was never stored leaves nothing under the new connection id.
		lService.replaceClientGuiIdWithConnId("conn-b2", "unknown-gui", "AR");
		assertNull(lService.getCustomerDetails("conn-b2"));
	}

	@Test
	public void formWithAmpersandAndUnderscoreIsParsedIntoTheStoredBean() {
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setConnId("conn-b3");
		lBean.setClientId("1001");
		// The Company value holds both & and _, to check that both come through the parse
		// unchanged.
		lBean.setContactinfo("<form><formfield><label>Phone</label><value>555-0102</value></formfield>"
				+ "<formfield><label>Company</label><value>Smith & Sons_Ltd</value></formfield>"
				+ "<formfield><label>uniquePIN</label><value>P78</value></formfield></form>");
		mHelper.setCustomerDeatilsInOrderMap(lBean);

		UserDetailsBean lStored = EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-b3");
		assertEquals("555-0102", lStored.getCustomerPhoneNumber());
		assertEquals("P78", lStored.getAccountUniquePin());
		// No skill is set on the bean, so this one comes from the helper's DEV lookup against the
		// data file served by the SB services server.
		assertEquals("devSkill1001", lStored.getSkillSet());
		Map lOrderMap = lStored.getCustomerDeatilsOrderMap();
		// The map keeps insertion order: ClientId comes first, then each label in the order it
		// appears in the form.
		assertEquals(Arrays.asList("ClientId", "Phone", "Company", "uniquePIN"), new ArrayList(lOrderMap.keySet()));
		// The expected value ends in a space, like the plain-text result in the link test below.
		assertEquals("Smith & Sons_Ltd ", lOrderMap.get("Company"));
	}

	@Test
	public void devModeTakesTheDevRoutingOrFallsBackToEttStaging() {
		assertEquals("devSkill1001", mHelper.getSkillForClientIdBasedOnEnvironmentSetting("1001"));
		// Client 1002 has no DEV skill, and the expected ettStaging shows the DEV fallback.
		assertEquals("ettStaging", mHelper.getSkillForClientIdBasedOnEnvironmentSetting("1002"));
	}

	@Test
	public void urlsBecomeLinksWithoutTheirTrailingDot() {
		// The dot after the URL is dropped from both the href and the link text, the text gets a
		// leading space inside the anchor, and each word is followed by one space.
		assertEquals("see <a target=\"_blank\"  href=\"https://example.com/x\"> https://example.com/x</a> now ",
				ActiveResponseHelper.constructLinkForURL("see https://example.com/x. now"));
		// Without a scheme the word stays plain text.
		assertEquals("example.com ", ActiveResponseHelper.constructLinkForURL("example.com"));
	}

	@Test
	public void requeuedInteractionsAreTold() {
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setIntrid("I1");
		lBean.setOriIntrid("I1");
		// Equal current and original ids count as requeued; an original id of the string "null"
		// does not.
		assertTrue(mHelper.isRequeuedInteraction(lBean));
		assertEquals("I1", mHelper.getInteractionIdBasedOnRequeued(lBean));
		lBean.setOriIntrid("null");
		assertFalse(mHelper.isRequeuedInteraction(lBean));
		lBean.setOriIntrid("I0");
		lBean.setIntrRequed("1");
		// With a different original id but the requeued flag "1", the current id I1 is still the
		// one expected.
		assertEquals("I1", mHelper.getInteractionIdBasedOnRequeued(lBean));
	}

	@Test
	public void webleadAndDmfScriptsAreLookedUpByEttId() {
		// Ett id 7002 has a weblead script but no DMF script, and 7003 the reverse; a missing
		// script gives a DTO whose fields are "" rather than null.
		WebleadDataDTO lWeblead = mHelper.retWebleadScriptDetails("7002");
		assertEquals("40002", lWeblead.getWebleadScriptAccnumber());
		assertEquals("9002", lWeblead.getMessageformid());
		assertEquals("50003", mHelper.retDMFScriptDetails("7003").getDmfsctiptaccnum());
		assertEquals("", mHelper.retWebleadScriptDetails("7003").getWebleadScriptAccnumber());
		assertEquals("", mHelper.retDMFScriptDetails("7002").getDmfsctiptaccnum());
	}

	@Test
	public void formDataIsPostedAndAFailureAnswersEmpty() throws Exception {
		TestSupport.assertPostsFormData(mHelper::sendDataUsingPost);
	}

	@Test
	public void scheduleStoresTheHistoryIdOnTheInteraction() throws Exception {
		TestSupport.execute("INSERT INTO interactions (interaction_id, conn_id) VALUES ('IB8', 'conn-b8')");
		mHelper.updateScheduleInteraction("conn-b8", "H9");
		assertEquals("H9", TestSupport.queryString("SELECT his_id FROM interactions WHERE interaction_id = 'IB8'"));
	}

	@Test
	public void monitoringQueryIsGivenForKnownStatusesOnly() throws Exception {
		TestSupport.execute("INSERT INTO interactions (interaction_id, conn_id) VALUES ('IB11', 'conn-b11')");
		// The returned SQL text is run here as-is and must set monitored to true on that row.
		String lQuery = mHelper.retInteractionMonitoringQuery("IB11", "Answered");
		TestSupport.execute(lQuery);
		assertEquals("true", TestSupport.queryString("SELECT monitored FROM interactions WHERE interaction_id = 'IB11'"));
		// "in progress" must give the same query as "Answered", and "Ringing" gives "", which
		// means no query.
		assertEquals(lQuery, mHelper.retInteractionMonitoringQuery("IB11", "in progress"));
		assertEquals("", mHelper.retInteractionMonitoringQuery("IB11", "Ringing"));
	}
}
