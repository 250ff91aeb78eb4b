/*
 * Tests the com.zendeza ActiveResponseHelper and EchoPassService in LIVE mode, where the skill
 * comes from client_routing rows that the tests insert. Each expected skill is the value of the
 * row with routing type 555; a client with only a 556 row gets null. The tests also cover the bean
 * store by connection, form parsing into the stored bean, link building, requeue checks, script
 * lookups, form posting and the history id update.
 */
package com.zendeza.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zendeza.TestSupport;
import com.zendeza.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.activeresponseservice.services.EchoPassService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** Family A; the test run sets the environment variable Mode to LIVE. */
public class ActiveResponseHelperTest {

	private ActiveResponseHelper mHelper = new ActiveResponseHelper();

	@Test
	public void customerDetailsAreKeptPerConnection() {
		EchoPassService lService = EchoPassService.getEchopassServiceObject();
		UserDetailsBean lBean = new UserDetailsBean();
		lService.setCustomerDetails("gui-a1", lBean);
		lService.replaceClientGuiIdWithConnId("conn-a1", "gui-a1", "AR");
		// The very bean stored under the GUI id must come back under the connection id, now
		// carrying the route.
		assertEquals(lBean, lService.getCustomerDetails("conn-a1"));
		assertEquals("AR", lService.getCustomerDetails("conn-a1").getReqstRouteTo());
		lService.removeCustomerDetails("conn-a1");
		assertNull(lService.getCustomerDetails("conn-a1"));

		// Moving a GUI id that was never stored leaves nothing under the new connection id.
		lService.replaceClientGuiIdWithConnId("conn-a2", "unknown-gui", "AR");
		assertNull(lService.getCustomerDetails("conn-a2"));
	}

	@Test
	public void formIsParsedIntoTheStoredBeanWithItsLiveSkill() throws Exception {
		// Two rows for the same client; only the value of the 555 row is expected as the skill.
		TestSupport.execute("INSERT INTO client_routing VALUES ('2001', '555', 'liveSkill2001'), ('2001', '556', 'devSkill2001')");
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setConnId("conn-a3");
		lBean.setClientId("2001");
		// The phone value is padded with spaces and is expected back trimmed.
		lBean.setContactinfo("<form><formfield><label>Phone</label><value> 555-0101 </value></formfield>"
				+ "<formfield><label>uniquePIN</label><value>P77</value></formfield>"
				+ "<formfield><label>pendingID</label><value>PD9</value></formfield>"
				+ "<formfield><label>InstructionURL</label><value>http://example.com/a b</value></formfield></form>");
		mHelper.setCustomerDeatilsInOrderMap(lBean);

		UserDetailsBean lStored = EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-a3");
		assertEquals("555-0101", lStored.getCustomerPhoneNumber());
		assertEquals("P77", lStored.getAccountUniquePin());
		assertEquals("PD9", lStored.getPendingid());
		assertEquals("liveSkill2001", lStored.getSkillSet());
		// The test never sets the interaction type, so the value eventToTalk comes from the parse.
		assertEquals("eventToTalk", lStored.getInteractionType());
		Map lOrderMap = lStored.getCustomerDeatilsOrderMap();
		// Keys keep insertion order: ClientId first, then the form's labels in the order they
		// appear.
		assertEquals(Arrays.asList("ClientId", "Phone", "uniquePIN", "pendingID", "InstructionURL"), new ArrayList(lOrderMap.keySet()));
		// The InstructionURL value becomes a link: its space is encoded as %20 in the href but
		// stays as-is in the link text.
		assertEquals("<a target=\"_blank\"  href=\"http://example.com/a%20b\"> http://example.com/a b</a> ", lOrderMap.get("InstructionURL"));
	}

	@Test
	public void liveModeTakesTheLiveRoutingAndHasNoFallback() throws Exception {
		TestSupport.execute("INSERT INTO client_routing VALUES ('2002', '555', 'liveSkill2002'), ('2003', '556', 'devSkill2003')");
		assertEquals("liveSkill2002", mHelper.getSkillForClientIdBasedOnEnvironmentSetting("2002"));
		// Client 2003 has only a 556 row and null is expected, so there is no fallback like the
		// ettStaging of the ar helper in DEV mode.
		assertNull(mHelper.getSkillForClientIdBasedOnEnvironmentSetting("2003"));
	}

	@Test
	public void urlsBecomeLinksWithoutTheirTrailingDot() {
		// The same link rules as in the ar package, checked here with http: the trailing dot is
		// dropped and each word is followed by a space.
		assertEquals("see <a target=\"_blank\"  href=\"http://example.com/x\"> http://example.com/x</a> now ",
				ActiveResponseHelper.constructLinkForURL("see http://example.com/x. now"));
		assertEquals("example.com ", ActiveResponseHelper.constructLinkForURL("example.com"));
	}

	@Test
	public void requeuedInteractionsAreTold() {
		UserDetailsBean lBean = new UserDetailsBean();
		lBean.setIntrid("I1");
		lBean.setOriIntrid("I1");
		assertTrue(mHelper.isRequeuedInteraction(lBean));
		assertEquals("I1", mHelper.getInteractionIdBasedOnRequeued(lBean));
		lBean.setOriIntrid("null");
		assertFalse(mHelper.isRequeuedInteraction(lBean));
		// With a different original id but the requeued flag "1", the current id I1 is still the
		// one returned.
		lBean.setOriIntrid("I0");
		lBean.setIntrRequed("1");
		assertEquals("I1", mHelper.getInteractionIdBasedOnRequeued(lBean));
	}

	@Test
	public void webleadAndDmfScriptsAreLookedUpByEttId() {
		// Here 7001 has both scripts, 7003 has no weblead script and 7002 no DMF script; a missing
		// script gives fields of "".
		WebleadDataDTO lWeblead = mHelper.retWebleadScriptDetails("7001");
		assertEquals("40001", lWeblead.getWebleadScriptAccnumber());
		assertEquals("9001", lWeblead.getMessageformid());
		assertEquals("50001", mHelper.retDMFScriptDetails("7001").getDmfsctiptaccnum());
		assertEquals("", mHelper.retWebleadScriptDetails("7003").getWebleadScriptAccnumber());
		assertEquals("", mHelper.retDMFScriptDetails("7002").getDmfsctiptaccnum());
	}

	@Test
	public void formDataIsPostedAndAFailureAnswersEmpty() throws Exception {
		TestSupport.assertPostsFormData(mHelper::sendDataUsingPost);
	}

	@Test
	public void scheduleStoresTheHistoryIdOnTheInteraction() throws Exception {
		TestSupport.execute("INSERT INTO interactions (interaction_id, conn_id) VALUES ('IA8', 'conn-a8')");
		// The history id is stored on the row found by its connection id.
		mHelper.updateScheduleInteraction("conn-a8", "H8");
		assertEquals("H8", TestSupport.queryString("SELECT his_id FROM interactions WHERE interaction_id = 'IA8'"));
	}
}
