package com.zendeza.cms.services;

import com.zendeza.activeresponseservice.services.InteractionService;
import com.zendeza.common.util.StackTraceWriter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Reads the agents' contacts from the database.
 */
public class ContactService {
	private static Logger mLogger = Logger.getLogger(ContactService.class.getPackage().getName());

	/**
	 * Returns the login name of the agent with that unique pin; empty when there is none.
	 */
	public String getLoginNameByUniquePin(String pUniquePin){
		String lLoginName = "";
		try (Connection lConnection = InteractionService.getConnection();
				PreparedStatement lStatement = lConnection.prepareStatement(ResourceBundle.getBundle("sql").getString("contact.login.select.query"))) {
			lStatement.setString(1, pUniquePin);
			ResultSet lResultSet = lStatement.executeQuery();
			if(lResultSet.next()){
				lLoginName = lResultSet.getString(1);
			}
		}catch(Exception e){
			mLogger.error("Exception in ContactService :::: getLoginNameByUniquePin method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lLoginName;
	}
}
