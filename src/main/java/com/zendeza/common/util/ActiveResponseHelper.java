/*
 * Helpers for incoming interactions. They decide whether an interaction is requeued and which id
 * to use, turn a customer form XML into an ordered label/value map on a UserDetailsBean, choose
 * the routing skill by server mode, look up script account numbers from mapping files and post
 * form data over HTTP. setCustomerDeatilsInOrderMap drives the main path: it parses the form, runs
 * every value through constructLinkForURL, applies the fixed eventToTalk settings, calls
 * getSkillForClientIdBasedOnEnvironmentSetting and stores the bean in EchoPassService under its
 * connection id. Most methods catch their own exceptions and return a default (false, "" or an
 * empty DTO) instead of throwing.
 */
package com.zendeza.common.util;

import com.zendeza.activeresponseservice.objects.ClientRoutingDTO;
import com.zendeza.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.activeresponseservice.services.EchoPassService;
import com.zendeza.activeresponseservice.services.InteractionService;
import com.zendeza.activeresponseservice.services.WebleadFileReader;

import common.util.EnvironmentUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ActiveResponseHelper {
	private static Logger mLogger = Logger.getLogger(ActiveResponseHelper.class.getPackage().getName());
	/**
	 * Routing keys passed to ClientRoutingDTO.getClientRouting: live is used when Mode is "LIVE",
	 * dev in every other case.
	 */
	private static String live = "555";
	private static String dev = "556";
	
	/**
	 * This method returns boolean flag to indicate if the Interaction in queue is a requeued Interaction or Not.
	 * "true" - Indicates requeued interaction.
	 * "false" - Indicates regular interaction.
	 * @param lUserDetailsBean-UserDetailsBean obj
	 */
	public boolean isRequeuedInteraction(UserDetailsBean lUserDetailsBean) {
		boolean flag = false;
		try{
			String lOriginIntrId = lUserDetailsBean.getOriIntrid();
			String lIntrid = lUserDetailsBean.getIntrid();
			// The result is true only when the original id is present, is not the literal text
			// "null", and equals the current id. For example, ori "A7" with intr "A7" gives true,
			// and ori "null" gives false. A null current id makes equals throw, and the catch
			// leaves false.
			if(lOriginIntrId!=null && !lOriginIntrId.equals("null")){
			flag = lIntrid.equals(lOriginIntrId);
			mLogger.info("In ActiveResponseHelper isRequeuedInteraction method flag inside If block "+flag);
		}
			mLogger.info("In ActiveResponseHelper isRequeuedInteraction method flag outside If block "+flag);
		}catch(Exception e){
			mLogger.error("Exception in ActiveResponseHelper :::: isRequeuedInteraction method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return flag;
	}
	
	/**
	 * This method returns the new InteractionId when the IntrRequed value is "1",
	 * otherwise the OriginalInteractionId.
	 * @param lUserDetailsBean
	 * @return String
	 */
	public String getInteractionIdBasedOnRequeued(UserDetailsBean lUserDetailsBean){
		String intrid ="";
		try{
			String lOriginIntrId = lUserDetailsBean.getOriIntrid();
			String lIntrid = lUserDetailsBean.getIntrid();
			String lInteractionRequed = lUserDetailsBean.getIntrRequed();
			// Only an IntrRequed value of exactly "1" selects the current id. Null, "null", "0" or
			// any other value returns the original id, which may itself be null.
			// setCustomerDeatilsInOrderMap always sets this field to "1".
			if(lInteractionRequed!=null && !lInteractionRequed.equals("null") && lInteractionRequed.equals("1")){
				mLogger.info("In getInteractionIdBasedOnRequeued method ::::: Its a new Interaction !!!! "+lIntrid);
				return lIntrid;
			}else{
				mLogger.info("In getInteractionIdBasedOnRequeued method ::::: Its a requed Interaction !!!! "+lOriginIntrId);
				return lOriginIntrId;
			}
			
		}catch(Exception e){
			mLogger.error("Exception in ActiveResponseHelper :::: getInteractionIdBasedOnRequeued method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
			return intrid;
		}
	}
	
	
	/**
	 * This method parses the customer form XML into an ordered label/value map, sets the eventToTalk
	 * interaction values and the skill on the bean and stores the bean in the EchoPassService.
	 * @param lUserDetailsBean-UserDetailsBean with customer details.
	 */
	public void setCustomerDeatilsInOrderMap(UserDetailsBean lUserDetailsBean){
		try{
		        	// A null bean does nothing at all.
		        	if(lUserDetailsBean != null){
		        	String lFormDataXML = lUserDetailsBean.getContactinfo();
		        	String lClientId = lUserDetailsBean.getClientId();
		        	String lPhoneNumber = null;
		        	Map lLabelValueHashMap = null;
		        	// Without XML, the phone number and the order map stay null but are still set
		        	// on the bean, along with the fixed eventToTalk values, and the bean is still
		        	// stored.
		        	if(lFormDataXML!=null){
		        			SAXReader lSAXReader = new SAXReader();
		        			// Turns on the Xerces feature that rejects any DOCTYPE. Such input
		        			// makes read throw, and the catch then skips everything below, so the
		        			// bean is not stored.
		        			lSAXReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		        			byte[] currentXMLBytes = lFormDataXML.getBytes();
		        			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(currentXMLBytes);
		        			Document ldocument = lSAXReader.read(byteArrayInputStream);	        				
		        			// Labels and values are paired by position in document order. A
		        			// formfield without a value shifts the pairing for every later label.
		        			// With fewer values than labels, get(i) throws and the bean is not
		        			// stored.
		        			List lFormElementLabelList = ldocument.selectNodes("/form/formfield/label");
		        			List lFormElementValueList = ldocument.selectNodes("/form/formfield/value");
		        			// LinkedHashMap keeps insertion order, so ClientId comes first and the
		        			// labels follow in form order. A repeated label keeps its first
		        			// position but takes the last value.
		        			lLabelValueHashMap = new LinkedHashMap();
		        			lLabelValueHashMap.put("ClientId", lClientId);
		        			String lLabelName = null;
		        			String lValue = null;
		        			for(int i=0; i < lFormElementLabelList.size();i++){
		        				Element lLabelElement = (Element) lFormElementLabelList.get(i);
		        				mLogger.info("Value of the "+i+" Element is "+lLabelElement.getStringValue());
		        				lLabelName = lLabelElement.getStringValue();
		        				
		        				Element lValueElement = (Element) lFormElementValueList.get(i);
		        				mLogger.info("Value of the "+i+" Element is "+lValueElement.getStringValue());
		        				lValue = lValueElement.getStringValue();
		        				
		        				// Labels are trimmed and compared ignoring case, but the map key
		        				// is the untrimmed label. Only the listed labels also set bean
		        				// fields; every label, these included, is still put into the map
		        				// below.
		        				if(lLabelName.trim().equalsIgnoreCase("Phone")){
									lPhoneNumber = lValue.trim();
									mLogger.info("Phone number is "+lPhoneNumber);
								}else if(lLabelName.trim().equalsIgnoreCase("uniquePIN")) {
									lUserDetailsBean.setAccountUniquePin(lValue.trim());
									mLogger.info("Phone number is "+lPhoneNumber);
								}else if(lLabelName.trim().equalsIgnoreCase("pendingID")) {
									lUserDetailsBean.setPendingid(lValue.trim());
								}else if(lLabelName.trim().equalsIgnoreCase("dmfaccHistoryid")) {
									// A literal "null" text is kept off the bean field, but it
									// still goes into the map.
									if(lValue!=null && !lValue.equals("null")){
										lUserDetailsBean.setDmfaccHistoryid(lValue.trim());
									}
								}else if(lLabelName.trim().equalsIgnoreCase("msgsaveaccdhistoryid")) {
									if(lValue!=null && !lValue.equals("null"))
										lUserDetailsBean.setMsgsaveaccdhistoryid(lValue.trim());
									
								}else if(lLabelName.trim().equalsIgnoreCase("historyTypeId")) {
									if(lValue!=null && !lValue.equals("null"))
										lUserDetailsBean.setHistypeid(lValue.trim());
								}else if(lLabelName.trim().equalsIgnoreCase("InstructionURL")) {
									if(lValue!=null && !lValue.equals("null") ){
										// Spaces become %20 so that constructLinkForURL, which
										// splits on spaces, sees the URL as one token. It decodes
										// %20 back to spaces only in the visible link text.
										lValue= lValue.replaceAll(" ","%20");
										
									}
									mLogger.info("InstructionURL:space encoded string -"+lValue);
									
								}
								// Every value passes through constructLinkForURL and so gains a
								// trailing space: "Smith" is stored in the map as "Smith ". The
								// bean fields set above get the trimmed value without that space.
								lValue = ActiveResponseHelper.constructLinkForURL(lValue);	        					
								mLogger.info("In EchopassDialerAction Inserttion fashion Label "+lLabelName+" Value "+lValue);
								lLabelValueHashMap.put(lLabelName, lValue);
		        			}        			
		        		}
		        	
		        	lUserDetailsBean.setCustomerPhoneNumber(lPhoneNumber);
		        	lUserDetailsBean.setCustomerDeatilsOrderMap(lLabelValueHashMap);
		        	
		        	//Set the values used in the eventToTalk Interaction.
		        	lUserDetailsBean.setInteractionType("eventToTalk");
		        	// These fixed values overwrite whatever the bean carried. IntrRequed "1" makes
		        	// getInteractionIdBasedOnRequeued return the current id.
		        	lUserDetailsBean.setCallDelay("20");
		        	lUserDetailsBean.setBilling("true");
		        	lUserDetailsBean.setIntrRequed("1");
		        	
		        	//Set pauseEventFlag to "true", pauseDuration to 15
		        	lUserDetailsBean.setPauseEventFlag("true");
		        	lUserDetailsBean.setPauseDuration("15");
		        	
		        	//Get the Skill from the function getSkillForClientIdBasedOnEnvironmentSetting and set it in the user bean object.
		        	String lSkillSet = getSkillForClientIdBasedOnEnvironmentSetting(lClientId);
		        	lUserDetailsBean.setSkillSet(lSkillSet);
		        	
		        	EchoPassService service = EchoPassService.getEchopassServiceObject();
		        	
		        	// Stored under the connection id. BillingService.updateEventToTalkCallDuration
		        	// later reads and removes the bean by the same id.
		        	service.setCustomerDetails(lUserDetailsBean.getConnId(), lUserDetailsBean);
		        	}
			}catch(Exception e){
			mLogger.error("Exception in ActiveResponseHelper ::: setCustomerDeatilsInOrderMap method  "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
	}
	
	
	/**
	 * Splits on single spaces, so runs of spaces produce empty tokens that come back out as extra
	 * spaces. The split happens before the try, so a null message throws to the caller.
	 */
	public static String constructLinkForURL(String rawMessage){
		String[] str = rawMessage.split(" ");
		boolean websiteURL = false;
		String modifiedMsg="";
		String urltemp="";
		try{	
			

			for (int i=0;i<str.length;i++){
				String regex = "http[s]?://[-a-zA-Z0-9_.:]+[-a-zA-Z0-9_:@&?=+,.!/~*'%$]*$";
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(str[i]);				
				if (matcher.matches()){
					 urltemp = str[i];					 
					 if(urltemp.contains(".")){						 
						 if(urltemp.endsWith(".")){
							 urltemp = urltemp.substring(0, urltemp.lastIndexOf("."));							
						 }
					 }
					matcher = pattern.matcher(urltemp);			
					if (matcher.matches()){
					   websiteURL = true;
					}						
					String urlActual = urltemp;
					urlActual =urlActual.replaceAll("%20"," ");
					mLogger.info("Common:constructLinkForURl:Space decoded Display url is "+urlActual);
					if(websiteURL){							
						if (!urltemp.contains("http")){						
							    urltemp = "http://"+urltemp ;						    
						}
						
						// The link opens in a new window, with the encoded URL in href and a space
						// before the decoded display text.
						String messageInLink = 	"<a target=\"_blank\"  href=\""+urltemp.trim()+"\">"+" "+urlActual+"</a>";							
						str[i] = messageInLink;					
					}
										
				 }				
				
			} 
			for(int i=0;i<str.length;i++){
				
				modifiedMsg = modifiedMsg+str[i]+ " ";
				
			}
				
		}catch(Exception e){
			StackTraceWriter.printStackTrace(e);
		}
		mLogger.info("Common:constructLinkForURl:return value is "+modifiedMsg);	
		return modifiedMsg; 
		
	}
	
	/**
	 * This method gets the Skill Routing for the specific ClientId which is used in the eventToTalk Interaction.
	 * If the server mode is LIVE the client routing for the live code is used.
	 * Otherwise the client routing for the dev code is used, falling back to "ettStaging" when it is empty.
	 * @param pClientId
	 * @return
	 */
	public String getSkillForClientIdBasedOnEnvironmentSetting(String pClientId){
		String lSkillRouting ="";
		try{
			EnvironmentUtil lEnvironmentUtil = new EnvironmentUtil();
			String lMode = null;
			try {
				// If Mode cannot be read, lMode stays null. lMode.equals below then throws, and
				// the outer catch returns "".
				lMode = lEnvironmentUtil.getEnvAttribute("Mode");
			} catch (Exception e) {
				mLogger.info("Exception while getting the Server Mode "+e.getStackTrace());
				e.printStackTrace();
			}
			
			mLogger.info("SB Server mode is "+lMode) ;
			
			InteractionService lInteractionService = new InteractionService();
			ClientRoutingDTO lClientRoutingDTO =  lInteractionService.getClientRouting(pClientId);
			
			// Only the non-live branch falls back to "ettStaging"; in LIVE mode a missing route is
			// returned as it is, null included.
			if(lMode.equals("LIVE")){
				lSkillRouting = lClientRoutingDTO.getClientRouting(live);
			}else{
				lSkillRouting = lClientRoutingDTO.getClientRouting(dev);
				if(lSkillRouting ==null || lSkillRouting.equals("")){
					lSkillRouting = "ettStaging";
					}
				}
			}catch(Exception e){
				mLogger.error("Exception while getting the routing skills from DB "+e.getStackTrace());
				e.printStackTrace();
		}

		return lSkillRouting;
	}
	
	/**
	 * Reloads the mapping file on every call. The value for ettid is split on a single space into
	 * an account number and a message form id. A value without a second token throws before either
	 * setter runs, so the DTO keeps its empty defaults.
	 */
	public WebleadDataDTO retWebleadScriptDetails(String ettid){
		WebleadDataDTO lWebleadDataDTO = new WebleadDataDTO();
		try{
			 WebleadFileReader.readrequiredDeatilsToloadWebleadScript("/mnt/weblead/webleadscriptaccmapping.TXT",",","webleadscript");
			 HashMap<String, String> hmap = WebleadFileReader.getWebleadScriptDetailsMap();
			 // An empty map or an unknown ettid returns the DTO with empty-string fields.
			 if(hmap.size()!=0){
				 String lAccmsgidmap = hmap.get(ettid);
				 if(lAccmsgidmap!=null){
					 String arr[] = lAccmsgidmap.split(" ");
					 String accnum = arr[0];
					 String msgformid = arr[1];
					 mLogger.info("In retWebleadScriptDetails :::: accnum "+accnum +"msgformid " + msgformid);
					 lWebleadDataDTO.setWebleadScriptAccnumber(accnum);
					 lWebleadDataDTO.setMessageformid(msgformid);
				 }
			 }
			
		}catch(Exception ex){
			mLogger.error("Exception in retWebleadScriptDetails method "+ex.getMessage());
			StackTraceWriter.printStackTrace(ex);
		}
		return lWebleadDataDTO;
	}
	
	/**
	 * Same lookup pattern as retWebleadScriptDetails, but the whole mapped value becomes the DMF
	 * script account number.
	 */
	public WebleadDataDTO retDMFScriptDetails(String ettid){
		WebleadDataDTO lWebleadDataDTO = new WebleadDataDTO();
		 try{
			 WebleadFileReader.readrequiredDeatilsToloadWebleadScript("/mnt/weblead/dmfscriptaccmapping.TXT",",","dmfscript");
			 HashMap<String, String> hmap = WebleadFileReader.getDMfScriptDetails();
			 if(hmap.size()!=0){
				 String dmfscriptacc = hmap.get(ettid);
				 if(dmfscriptacc != null){					 
					 lWebleadDataDTO.setDmfsctiptaccnum(dmfscriptacc);
					 mLogger.info("In retDMFScriptDetails :::: dmfscriptacc "+dmfscriptacc +" ettid "+ettid);
				 }
				 
			 }
			
		}catch(Exception ex){
			mLogger.error("Exception in retDMFScriptDetails method "+ex.getMessage());
			StackTraceWriter.printStackTrace(ex);
		}
		return lWebleadDataDTO;
	}
	
	 /**
	  * Posts urlParameters as a form-encoded body and returns the HTTP reason phrase, such as
	  * "OK"; the response body is not read. Any failure, including an error status that makes
	  * getInputStream throw, returns "". The finally block disconnects on both paths.
	  */
	 public String sendDataUsingPost(String targetURL, String urlParameters)
	   {
	    URL url;
	    HttpURLConnection connection = null;  
	    String lResponseMessage = "";
	    try {
	      //Create connection
	      url = new URL(targetURL);
	      connection = (HttpURLConnection)url.openConnection();
	      connection.setRequestMethod("POST");
	      connection.setRequestProperty("Content-Type", 
	           "application/x-www-form-urlencoded");
				
	      connection.setRequestProperty("Content-Length", "" + 
	               Integer.toString(urlParameters.getBytes().length));
	      connection.setRequestProperty("Content-Language", "en-US");  
				
	      connection.setUseCaches(false);
	      connection.setDoInput(true);
	      connection.setDoOutput(true);

	      //Send request
	      DataOutputStream wr = new DataOutputStream (
	                  connection.getOutputStream ());
	      // writeBytes writes only the low eight bits of each char, so urlParameters must already
	      // be URL-encoded ASCII.
	      wr.writeBytes (urlParameters);
	      wr.flush ();
	      wr.close ();

	      //Get Response	
	      InputStream is = connection.getInputStream();
	      BufferedReader rd = new BufferedReader(new InputStreamReader(is));
	      rd.close();
	      
	    lResponseMessage = connection.getResponseMessage();
	      mLogger.info("ActiveResponseHelper:::In sendDataUsingPost method !!!! ResponseMessage from InteractionServer "+lResponseMessage);
	      return lResponseMessage;
	    } catch (Exception e) {

	      e.printStackTrace();
	      mLogger.error("Exception in sendDataUsingPost method "+e.getMessage());
	      StackTraceWriter.printStackTrace(e);
	      return lResponseMessage;

	    } finally {

	      if(connection != null) {
	        connection.disconnect(); 
	      }
	    }
	   }
	 
	 /**
	  * Failures are logged and swallowed, so the caller cannot tell whether the update happened.
	  */
	 public void updateScheduleInteraction(String connid,String hisid){
		 try{
			 InteractionService lInteractionService = new InteractionService();
			 lInteractionService.updateInteractionWithHisid(connid, hisid);
			
		 }catch(Exception e){
			mLogger.error("Exception in updateScheduleInteraction method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
	 }
	 	 
}
