/*
 * Prepares customer data for an interaction. It parses the form XML held on a UserDetailsBean into
 * an ordered label-to-value map and turns URLs in each value into HTML links. It then fills fixed
 * call settings, fetches a routing skill from a REST service, and stores the bean in the shared
 * EchoPassService under its connection id. Lookups by connection id read that stored bean back, so
 * a bean must be stored before they can find anything. Other methods read mapping files, post form
 * data over HTTP and build monitoring SQL from a properties bundle. Most methods catch exceptions
 * internally, log them and fall back to a default result instead of throwing.
 */
package com.zendeza.ar.common.util;

import com.zendeza.ar.activeresponseservice.objects.ClientRoutingDTO;
import com.zendeza.ar.activeresponseservice.objects.UserDetailsBean;
import com.zendeza.ar.activeresponseservice.services.EchoPassService;
import com.zendeza.ar.activeresponseservice.services.InteractionService;
import com.zendeza.ar.activeresponseservice.services.WebleadFileReader;
import com.zendeza.common.util.StackTraceWriter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.restlet.representation.ObjectRepresentation;
import org.restlet.resource.ClientResource;

public class ActiveResponseHelper {

	private static Logger mLogger = Logger.getLogger(ActiveResponseHelper.class.getPackage().getName());
	
	/**
	 * Routing keys passed to ClientRoutingDTO.getClientRouting: the first when mode is LIVE, the
	 * second in any other mode.
	 */
	private static String live = "555";
	private static String dev = "556";
	/**
	 * Status names that retInteractionMonitoringQuery compares case-insensitively; any other
	 * status yields no query.
	 */
	private static String status_inprogress = "In Progress";
	private static String status_answered = "Answered";
	private static String status_completed = "Completed";
	private static String status_true = "true";
	
	/**
	 * Returns true only when the original interaction id is set, is not the literal text "null",
	 * and equals the current id; e.g. original "A7" with current "A7" gives true, and a null
	 * original gives false. A null current id makes equals throw, which is caught, so the result
	 * stays false.
	 */
	public boolean isRequeuedInteraction(UserDetailsBean lUserDetailsBean){
		
		boolean flag = false;
		try{
			String lOriginIntrId = lUserDetailsBean.getOriIntrid();
			String lIntrid = lUserDetailsBean.getIntrid();
			
			if(lOriginIntrId!=null && !lOriginIntrId.equals("null"))
			{
				flag = lIntrid.equals(lOriginIntrId);
				mLogger.info("In ActiveResponseHelper isRequeuedInteraction method flag inside If block "+flag);
			}
			mLogger.info("In ActiveResponseHelper isRequeuedInteraction method flag outside If block "+flag);
			
		}catch (Exception e) {
			mLogger.error("Exception in ActiveResponseHelper :::: isRequeuedInteraction method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return flag;
	}
	
	/**
	 * Picks the interaction id from the requeue marker: "1" marks a new interaction and returns
	 * the current id, while any other value, including null, returns the original id, which may
	 * itself be null. The empty default is returned only when reading the bean throws, e.g. for a
	 * null bean.
	 */
	public String getInteractionIdBasedOnRequeued(UserDetailsBean lUserDetailsBean) {
		String intrid ="";
		
		try {
			
			String lOriginIntrId = lUserDetailsBean.getOriIntrid();
			String lIntrid = lUserDetailsBean.getIntrid();
			String lInteractionRequed = lUserDetailsBean.getIntrRequed();
			
			if(lInteractionRequed!=null && !lInteractionRequed.equals("null") && lInteractionRequed.equals("1"))
			{
				mLogger.info("In getInteractionIdBasedOnRequeued method ::::: Its a new Interaction !!!! "+lIntrid);
				return lIntrid;
			}
			else
			{
				mLogger.info("In getInteractionIdBasedOnRequeued method ::::: Its a requed Interaction !!!! "+lOriginIntrId);
				return lOriginIntrId;
			}
			
		} catch (Exception e) {
			mLogger.error("Exception in ActiveResponseHelper :::: getInteractionIdBasedOnRequeued method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		
		return intrid;

	}
	

	/**
	 * Builds the ordered customer detail map for a call and stores the finished bean in
	 * EchoPassService under its connection id. A null bean does nothing. A bean without contact
	 * XML still gets the fixed settings and routing skill, but with a null map and a null phone
	 * number.
	 */
	public void setCustomerDeatilsInOrderMap(UserDetailsBean lUserDetailsBean) 
	{
		try
		{
			if(lUserDetailsBean!=null)
			{
				String lFormDataXML = lUserDetailsBean.getContactinfo();
				
			        if(lFormDataXML!=null){
			        	// Raw ampersands and underscores become numeric character references so
			        	// the text parses as XML; the parser decodes them back, so a value written
			        	// as A&B_1 is read out as A&B_1.
			        	lFormDataXML = lFormDataXML.replaceAll("&","&#38;");
			        	lFormDataXML = lFormDataXML.replaceAll("_","&#95;");
			        }

			        mLogger.info("lFormDataXML ########################################### "+lFormDataXML);

				String lClientId = lUserDetailsBean.getClientId();
				String lPhoneNumber = null;
				Map lLabelValueHashMap = null;
				if(lFormDataXML!=null)
				{
					SAXReader lSAXReader = new SAXReader();
					// do not resolve external entities or DTDs from the incoming form data
					lSAXReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					lSAXReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					lSAXReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					byte currentXMLBytes[] = lFormDataXML.getBytes();
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(currentXMLBytes);
					Document ldocument = lSAXReader.read(byteArrayInputStream);
					// Labels and values are paired by position, the i-th label with the i-th
					// value. If there are fewer values than labels, the loop throws, and the catch
					// below skips the rest of the method, so the bean is not stored.
					List lFormElementLabelList =  ldocument.selectNodes("/form/formfield/label");
					List lFormElementValueList =  ldocument.selectNodes("/form/formfield/value");
					// LinkedHashMap keeps the form order with ClientId first; a repeated label
					// replaces the earlier value but keeps its first position.
					lLabelValueHashMap = new LinkedHashMap();
					lLabelValueHashMap.put("ClientId",lClientId);
					String lLabelName = null;
					String lValue = null;
					for(int i=0;i<lFormElementLabelList.size();i++){
						
						// get Label
						Element lLabelElement = (Element)lFormElementLabelList.get(i);
						mLogger.info("Value of the "+ i + " Element is " + lLabelElement.getStringValue());
						lLabelName = lLabelElement.getStringValue();
						
						// get Value
						Element lValueElement = (Element)lFormElementValueList.get(i);
						mLogger.info("Value of the "+ i + " Element is " + lValueElement.getStringValue());
						lValue = lValueElement.getStringValue();
						// Labels match ignoring case and surrounding spaces; only a Phone field
						// sets the phone number, so a form without one leaves it null.
						if(lLabelName.trim().equalsIgnoreCase("Phone")){
							
							lPhoneNumber = lValue.trim();	
							mLogger.info("Phone number is "+lPhoneNumber);
						} else if(lLabelName.trim().equalsIgnoreCase("uniquePIN")){
							
							
							lUserDetailsBean.setAccountUniquePin(lValue.trim());	
							mLogger.info("Phone number is "+lPhoneNumber);
						}
				        else if(lLabelName.trim().equalsIgnoreCase("pendingID")){
												
				        	lUserDetailsBean.setPendingid(lValue.trim());	
				        }
				        else if(lLabelName.trim().equalsIgnoreCase("dmfaccHistoryid")){
							
				        	// The literal text "null" counts as absent and leaves the bean's
				        	// existing value untouched.
				        	if(lValue!=null && !lValue.equals("null"))
				        	{
				        		lUserDetailsBean.setDmfaccHistoryid(lValue.trim());	
				        	}
				        	
				        }
						else if(lLabelName.trim().equalsIgnoreCase("msgsaveaccdhistoryid")){
							
							if(lValue!=null && !lValue.equals("null"))
							{
								lUserDetailsBean.setMsgsaveaccdhistoryid(lValue.trim());	
							}
							
							
						}
						else if(lLabelName.trim().equalsIgnoreCase("historyTypeId")){
							
							if(lValue!=null && !lValue.equals("null"))
							{
								lUserDetailsBean.setHistypeid(lValue.trim());	
							}
							
							
						}
						else if(lLabelName.trim().equalsIgnoreCase("InstructionURL")){
							
							if(lValue!=null && !lValue.equals("null"))
							{
								// Spaces are encoded so that constructLinkForURL, which splits on
								// spaces, sees the whole URL as one token; the link text decodes
								// them again.
								lValue =lValue.replaceAll(" ", "%20");
							}
							mLogger.info("InstructionURL:space encoded string -"+lValue );
						}
						
						
						// Every value, not only URLs, goes through link conversion, which appends
						// a trailing space, so "Smith" is stored as "Smith ".
						lValue = ActiveResponseHelper.constructLinkForURL(lValue);
						mLogger.info("In EchopassDialerAction Inserttion fashion Label "+ lLabelName + " Value "+lValue);
						lLabelValueHashMap.put(lLabelName, lValue);
					}
				} 
				
				// These fixed settings overwrite what the bean held; the requeue marker is reset
				// to "1", which getInteractionIdBasedOnRequeued reads as a new interaction.
				lUserDetailsBean.setCustomerPhoneNumber(lPhoneNumber);
				lUserDetailsBean.setCustomerDeatilsOrderMap(lLabelValueHashMap);
				lUserDetailsBean.setInteractionType("eventToTalk");
				lUserDetailsBean.setCallDelay("20");
				lUserDetailsBean.setBilling("true");
				lUserDetailsBean.setIntrRequed("1");
				
				lUserDetailsBean.setPauseEventFlag("true");
				lUserDetailsBean.setPauseDuration("15");
				
				// An empty skill comes back when the routing lookup fails, and the bean is still
				// stored.
				String lSkillSet = getSkillForClientIdBasedOnEnvironmentSetting(lClientId);
				lUserDetailsBean.setSkillSet(lSkillSet);
				EchoPassService lEchoPassService = EchoPassService.getEchopassServiceObject();
				// retIntractionIdBasedOnConnId and returnRouteToBasedOnConnid later read the bean
				// stored here by connection id.
				lEchoPassService.setCustomerDetails(lUserDetailsBean.getConnId(), lUserDetailsBean);
				
			}
		}
		catch (Exception e) 
		{
			mLogger.error("Exception in ActiveResponseHelper ::: setCustomerDeatilsInOrderMap method  "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}

	}
	
	
	public static String constructLinkForURL(String rawMessage) {
		String[] str = rawMessage.split(" ");
		boolean websiteURL = false;
		String modifiedMsg ="";
		String urltemp ="";
		try {
		for (int i=0; i<str.length; i++){
			String regex = "http[s]?://[-a-zA-Z0-9_.:]+[-a-zA-Z0-9_:@&?=+,.!/~*'%$]*$";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(str[i]);
			if(matcher.matches()) {
				urltemp = str[i];
				if(urltemp.contains(".") && urltemp.endsWith(".")) {
					urltemp = urltemp.substring(0, urltemp.lastIndexOf("."));
				}
				matcher = pattern.matcher(urltemp);
				if(matcher.matches()) {
					websiteURL = true;
				}
				String UrlActual = urltemp;
				
				UrlActual = UrlActual.replaceAll("%20", " ");
				
				mLogger.info("Common:constructLinkForURl:Space decoded Display url is "+UrlActual);
				
				if (websiteURL) {
					if (!urltemp.contains("http")) {
						urltemp = "http://" + urltemp;
					}
					String messageInLink = "<a target=\"_blank\"  href=\""
							+ urltemp.trim() + "\">" + " " + UrlActual + "</a>";
					str[i] = messageInLink;
				}
			}		
		}
		for (int i=0; i<str.length; i++){
			modifiedMsg += str[i] + " ";
		}
		} catch (Exception e ) {
			StackTraceWriter.printStackTrace(e);
		}
		mLogger.info("Common:constructLinkForURl:return value is "+modifiedMsg);
		return modifiedMsg;
	}
	
	
	/**
	 * Reads the mode and the service host from the ApplicationResources bundle and posts a
	 * getClientRouting request that carries the client id. The first element of the returned
	 * serialized list is taken as the ClientRoutingDTO. LIVE mode reads the live key; any other
	 * mode reads the dev key and falls back to "ettStaging" when that is empty. A missing mode, a
	 * failed call or an empty list ends in an exception caught below, and the empty string is
	 * returned.
	 */
	public String getSkillForClientIdBasedOnEnvironmentSetting(String pClientId){
		
		String lSkillRouting = "";
		try{
			ResourceBundle lResourceBundle = ResourceBundle.getBundle("ApplicationResources");
			String lMode = null;
			try{
				lMode = lResourceBundle.getString("mode");
			}
			catch(Exception e)
			{
				mLogger.info("Exception while getting the Server Mode "+e.getStackTrace());
				e.printStackTrace();
			}

			mLogger.info("SB Server mode is "+lMode);
		
			
	    	String sb_services_path = lResourceBundle.getString("sbservices.domain.name");
			ArrayList lAcctDetails = null;
			ClientRoutingDTO lClientRoutingDTO = null ;

			ClientResource client = new ClientResource(sb_services_path+"/activeResponse?reqParam=getClientRouting&pClientId="+pClientId);
			
		
			try 
			{
				client.post("Object");
	
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			try {
				if (client.getStatus().isSuccess()) 
				{
					ObjectRepresentation<ArrayList> objectRepresentation = new ObjectRepresentation<ArrayList>(client.getResponseEntity());
					lAcctDetails = objectRepresentation.getObject();
					lClientRoutingDTO = (ClientRoutingDTO)lAcctDetails.get(0);
					
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			finally
			{
				// Released in finally so the client's resources are freed whether or not the
				// response was read.
				client.release();
			}
			
			if(lMode.equals("LIVE")){
				lSkillRouting = lClientRoutingDTO.getClientRouting(live);
			}
			else {
				lSkillRouting = lClientRoutingDTO.getClientRouting(dev);
				if(lSkillRouting == null || lSkillRouting.equals("")) {
					lSkillRouting = "ettStaging";
				}
			}
			
		}catch(Exception e)
		{
			mLogger.error("Exception while getting the routing skills from DB "+e.getStackTrace());
			e.printStackTrace();
		}
		return lSkillRouting;
	}
	

	/**
	 * Looks up ettid in the weblead mapping read from the file, whose value holds an account
	 * number and a message form id separated by a space; e.g. "1001 42" sets the account number to
	 * "1001" and the form id to "42". An unknown ettid, or a value with one token, leaves both
	 * fields empty, because the second index throws before either setter runs.
	 */
	public WebleadDataDTO retWebleadScriptDetails(String ettid) {
		WebleadDataDTO lWebleadDataDTO = new WebleadDataDTO();
		try {
			WebleadFileReader lWebleadFileReader = new WebleadFileReader();

			HashMap<String, String> hmap = lWebleadFileReader.retWebleadScriptDetailsAccEntry("WEB-INF/mnt/weblead/webleadscriptaccmapping.TXT",
							",");
			if (hmap.size() != 0) {
				String lAccmsgidmap = hmap.get(ettid);
				if (lAccmsgidmap != null) {
					String[] arr = lAccmsgidmap.split(" ");
					String accnum = arr[0];
					String msgformid = arr[1];
					mLogger.info("In retWebleadScriptDetails :::: accnum "+accnum+"msgformid "+msgformid);
					lWebleadDataDTO.setWebleadScriptAccnumber(accnum);
					lWebleadDataDTO.setMessageformid(msgformid);
				}
			}
			return lWebleadDataDTO;
		} catch (Exception ex) {
			mLogger.error("Exception in retWebleadScriptDetails method "+ex.getMessage());
			StackTraceWriter.printStackTrace(ex);
			return lWebleadDataDTO;
		}
	}

	/**
	 * Same lookup against the DMF mapping file, but the whole mapped value becomes the DMF script
	 * account number; an unknown ettid leaves it empty.
	 */
	public WebleadDataDTO retDMFScriptDetails(String ettid) {
		WebleadDataDTO lWebleadDataDTO = new WebleadDataDTO();
		try {
			WebleadFileReader lWebleadFileReader = new WebleadFileReader();

			HashMap<String, String> hmap = lWebleadFileReader.retCallDispositionFormDisplayAccEntry("WEB-INF/mnt/weblead/dmfscriptaccmapping.TXT",
							",");
			if (hmap.size() != 0) {
				String dmfscriptacc = hmap.get(ettid);
				if (dmfscriptacc != null) {
					lWebleadDataDTO.setDmfsctiptaccnum(dmfscriptacc);
					mLogger.info("In retDMFScriptDetails :::: dmfscriptacc "+dmfscriptacc+" ettid "+ettid);
				}
			}
			return lWebleadDataDTO;
		} catch (Exception ex) {
			mLogger.error("Exception in retDMFScriptDetails method "+ex.getMessage());
			StackTraceWriter.printStackTrace(ex);
			return lWebleadDataDTO;
		}
	}

	/**
	 * Posts the parameters as a form-encoded body and returns the HTTP reason phrase, such as
	 * "OK", not the response body, which is opened and closed unread. Any failure, including an
	 * error status raised by getInputStream, returns the empty string. The connection is
	 * disconnected in finally on every path.
	 */
	public String sendDataUsingPost(String targetURL, String urlParameters) 
	{
		HttpURLConnection connection = null;
		String lResponseMessage = "";
		try {


			// Create connection
			URL url = new URL(targetURL);
			connection = (HttpURLConnection) url.openConnection();

			connection.setRequestMethod("POST");

			connection.setRequestProperty("Content-Type", 
					"application/x-www-form-urlencoded");

			connection.setRequestProperty("Content-Length", "" + 
					Integer.toString(urlParameters.getBytes().length));
			connection.setRequestProperty("Content-Language", "en-US");  

			connection.setUseCaches(false);
			connection.setDoInput(true);
			// Output must be enabled before getOutputStream is called, or the request body cannot
			// be written.
			connection.setDoOutput(true);


			//Send request
			DataOutputStream wr = new DataOutputStream (
					connection.getOutputStream());
			wr.writeBytes(urlParameters);
			wr.flush();
			wr.close();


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

			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	


	/**
	 * Passes both ids to updateInteractionWithHisid on a new InteractionService; failures are
	 * logged, not rethrown.
	 */
	public void updateScheduleInteraction(String connid, String hisid)
	{
		try {
			InteractionService lInteractionService = new InteractionService();
			lInteractionService.updateInteractionWithHisid(connid, hisid);

		} catch (Exception e) {
			mLogger.error("Exception in updateScheduleInteraction method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}

	}
	
	 /**
	  * Loads interaction.monitor.update.query from the sql bundle and replaces every "?" in it
	  * with the interaction id, for the statuses Answered, In Progress, Completed or true in any
	  * case. E.g. status "answered" and id "77" turn a statement ending in id=? into one ending in
	  * id=77. Any other status, or null, returns the empty string.
	  */
	 public String retInteractionMonitoringQuery(String pInteractionid, String pStatus)
	{
		String pSqlFinal = "";
		String lSql = "";
		try{
			ResourceBundle lResourceBundle = Resources.getResourceBundle("sql");

			if(pStatus!=null && pStatus.equalsIgnoreCase(status_answered))
			{
				lSql = lResourceBundle.getString("interaction.monitor.update.query");
				pSqlFinal = lSql.replace("?", pInteractionid);
			} 
			else if(pStatus!=null && (pStatus.equalsIgnoreCase(status_inprogress) || 
					pStatus.equalsIgnoreCase(status_completed) || pStatus.equalsIgnoreCase(status_true)))
			{
				lSql = lResourceBundle.getString("interaction.monitor.update.query");
				pSqlFinal = lSql.replace("?", pInteractionid);
			}
			mLogger.info("ActiveResponseHelper :::: retInteractionMonitoringQuery :::: SqlFinal::Query:::"+pSqlFinal);

		}catch(Exception e)
		{
			mLogger.error("Exception in retUpdateInteractionMonitoringQuery metod:::" +e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return pSqlFinal;
	}
	 
	 
	  /**
	   * Returns the current interaction id of the bean that EchoPassService holds for this
	   * connection id, or the empty string when it holds none.
	   */
	  public String retIntractionIdBasedOnConnId(String pConnid)
	  {
		  String lIntrId = "";
		  try{
			  EchoPassService epService = EchoPassService.getEchopassServiceObject();
			  UserDetailsBean lUserDetailsBean = epService.getCustomerDetails(pConnid);
			  if(lUserDetailsBean!=null)
			  {
				 lIntrId = lUserDetailsBean.getIntrid();
			  }
		  }catch (Exception e) {
			  mLogger.error("Exception in retIntractionIdBasedOnConnId method :::" +e.getMessage());
			  StackTraceWriter.printStackTrace(e);
		}
		  return lIntrId;
	  }
	  
  /**
   * "EP" is returned only when no bean is held for the connection id; a held bean's route value is
   * returned as it is, even when null.
   */
  public String returnRouteToBasedOnConnid(String pConnid) {
	  String lRouteTo = "EP";
	  try{
		  EchoPassService epService = EchoPassService.getEchopassServiceObject();
		  UserDetailsBean lUserDetailsBean = epService.getCustomerDetails(pConnid);
		  if(lUserDetailsBean!=null)
		  {
			  lRouteTo = lUserDetailsBean.getReqstRouteTo();  
		  }

	  }catch (Exception e) {
		  mLogger.error("Exception in returnRouteToBasedOnConnid method :::" +e.getMessage());
		  StackTraceWriter.printStackTrace(e);
	}
	  return lRouteTo;
  }
	  

}
