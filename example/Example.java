package example;

import java.util.Map;

/**
 * A caller's part for one call: a customer form is taken in, billing time is started, and the stored
 * customer details and the billing duration are read back and printed; first through family B, then family A.
 * Family B needs the SB services stand-in running; see README.md for both commands.
 */
public class Example {

	private static final String FORM = "<form><formfield><label>Phone</label><value>555-0100</value></formfield>"
			+ "<formfield><label>Name</label><value>Jo Smith</value></formfield>"
			+ "<formfield><label>InstructionURL</label><value>http://example.com/help page</value></formfield></form>";

	public static void main(String[] args) throws InterruptedException {
		com.zendeza.ar.activeresponseservice.objects.UserDetailsBean lBeanB = new com.zendeza.ar.activeresponseservice.objects.UserDetailsBean();
		lBeanB.setConnId("conn-1");
		lBeanB.setClientId("1001");
		lBeanB.setContactinfo(FORM);
		new com.zendeza.ar.common.util.ActiveResponseHelper().setCustomerDeatilsInOrderMap(lBeanB);
		com.zendeza.ar.billingservice.services.BillingService lBillingB = new com.zendeza.ar.billingservice.services.BillingService();
		lBillingB.setStartTimeBasedonConnectionId("conn-1");

		com.zendeza.activeresponseservice.objects.UserDetailsBean lBeanA = new com.zendeza.activeresponseservice.objects.UserDetailsBean();
		lBeanA.setConnId("conn-1");
		lBeanA.setClientId("1001");
		lBeanA.setContactinfo(FORM);
		new com.zendeza.common.util.ActiveResponseHelper().setCustomerDeatilsInOrderMap(lBeanA);
		com.zendeza.billingservice.services.BillingService lBillingA = new com.zendeza.billingservice.services.BillingService();
		lBillingA.setStartTimeBasedonConnectionId("conn-1");

		Thread.sleep(1100); // the call goes on for a second

		lBeanB = com.zendeza.ar.activeresponseservice.services.EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-1");
		print("B", lBeanB.getCustomerPhoneNumber(), lBeanB.getSkillSet(), lBeanB.getCustomerDeatilsOrderMap(),
				lBillingB.getBillingDurationForActiveResponseConnectionId("conn-1"));
		lBeanA = com.zendeza.activeresponseservice.services.EchoPassService.getEchopassServiceObject().getCustomerDetails("conn-1");
		print("A", lBeanA.getCustomerPhoneNumber(), lBeanA.getSkillSet(), lBeanA.getCustomerDeatilsOrderMap(),
				lBillingA.getBillingDurationForActiveResponseConnectionId("conn-1"));
	}

	private static void print(String pFamily, String pPhone, String pSkill, Map pDetails, String pDuration) {
		System.out.println("Family " + pFamily + ": phone " + pPhone + ", skill " + pSkill + ", billing duration " + pDuration + " s");
		for (Object lLabel : pDetails.keySet()) {
			System.out.println("  " + lLabel + " = " + pDetails.get(lLabel));
		}
	}
}
