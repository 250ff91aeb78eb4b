package com.zendeza.activeresponseservice.services;

import com.zendeza.activeresponseservice.objects.ClientRoutingDTO;
import com.zendeza.common.util.StackTraceWriter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Reads the client routing and records the interactions in the database named by
 * "db.url" in ApplicationResources, with the statements of the "sql" bundle.
 */
public class InteractionService {
	private static Logger mLogger = Logger.getLogger(InteractionService.class.getPackage().getName());

	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(ResourceBundle.getBundle("ApplicationResources").getString("db.url"));
	}

	/**
	 * Runs the update pSql with pParams as its parameters, in their order.
	 * @return the number of rows updated
	 */
	protected int executeUpdate(String pSql, String... pParams) throws SQLException {
		try (Connection lConnection = getConnection();
				PreparedStatement lStatement = lConnection.prepareStatement(pSql)) {
			for(int i=0; i < pParams.length; i++){
				lStatement.setString(i+1, pParams[i]);
			}
			return lStatement.executeUpdate();
		}
	}

	/**
	 * Returns the routing of the client, routing type id to routing value; empty when it has none.
	 */
	public ClientRoutingDTO getClientRouting(String pClientId){
		ClientRoutingDTO lClientRoutingDTO = new ClientRoutingDTO();
		lClientRoutingDTO.setClientId(pClientId);
		try (Connection lConnection = getConnection();
				PreparedStatement lStatement = lConnection.prepareStatement(ResourceBundle.getBundle("sql").getString("client.routing.select.query"))) {
			lStatement.setString(1, pClientId);
			ResultSet lResultSet = lStatement.executeQuery();
			while(lResultSet.next()){
				lClientRoutingDTO.setClientRouting(lResultSet.getString(1), lResultSet.getString(2));
			}
		}catch(Exception e){
			mLogger.error("Exception in InteractionService :::: getClientRouting method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lClientRoutingDTO;
	}

	public void updateInteractionWithHisid(String connid, String hisid){
		try{
			int lCount = executeUpdate(ResourceBundle.getBundle("sql").getString("interaction.hisid.update.query"), hisid, connid);
			mLogger.info("In InteractionService updateInteractionWithHisid method "+lCount+" interaction(s) updated for ConnId "+connid);
		}catch(Exception e){
			mLogger.error("Exception in InteractionService :::: updateInteractionWithHisid method "+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
	}
}
