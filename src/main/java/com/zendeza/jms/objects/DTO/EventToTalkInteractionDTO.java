/*
 * Carries one interaction's client, connection, call duration, agent and route-to values as plain
 * strings. Being Serializable lets JmsService put the whole object into a JMS ObjectMessage.
 */
package com.zendeza.jms.objects.DTO;

import java.io.Serializable;

/**
 * The end of an eventToTalk call, sent over JMS.
 */
public class EventToTalkInteractionDTO implements Serializable {
	/**
	 * Each field starts as an empty string, so an unset value reads back as "" rather than null; a
	 * setter given null still stores null.
	 */
	private String clientId = "";
	private String connectionId = "";
	private String callDuration = "";
	private String agentlogin = "";
	private String agentuniquepin = "";
	private String routeto = "";

	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getConnectionId() {
		return connectionId;
	}
	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}
	public String getCallDuration() {
		return callDuration;
	}
	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}
	public String getAgentlogin() {
		return agentlogin;
	}
	public void setAgentlogin(String agentlogin) {
		this.agentlogin = agentlogin;
	}
	public String getAgentuniquepin() {
		return agentuniquepin;
	}
	public void setAgentuniquepin(String agentuniquepin) {
		this.agentuniquepin = agentuniquepin;
	}
	public String getRouteto() {
		return routeto;
	}
	public void setRouteto(String routeto) {
		this.routeto = routeto;
	}
}
