/*
 * Stand-in for the SB services server, the maker's own server, which is not part of this repository.
 * It answers only POST <sbservices.domain.name>/activeResponse?reqParam=getClientRouting&pClientId=X
 * with a Java-serialized ArrayList whose first element is the com.zendeza.ar ClientRoutingDTO of client X,
 * built from the lines "clientId,routingTypeId,routingValue" of a data file that it reads on each request.
 * Its address is the setting sbservices.domain.name of ApplicationResources.properties.
 */
package sbservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zendeza.ar.activeresponseservice.objects.ClientRoutingDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class SbServicesServer {

	public static final String DATA_FILE = "stubs/sbservices/clientrouting.txt";

	/**
	 * Starts the stand-in at the address of sbservices.domain.name, answering from pDataFile.
	 */
	public static HttpServer start(String pDataFile) throws IOException {
		URI lAddress = URI.create(ResourceBundle.getBundle("ApplicationResources").getString("sbservices.domain.name"));
		HttpServer lServer = HttpServer.create(new InetSocketAddress(lAddress.getHost(), lAddress.getPort()), 0);
		lServer.createContext(lAddress.getPath() + "/activeResponse", pExchange -> answer(pExchange, pDataFile));
		lServer.start();
		return lServer;
	}

	private static void answer(HttpExchange pExchange, String pDataFile) throws IOException {
		Map<String, String> lParams = new HashMap<String, String>();
		String lQuery = pExchange.getRequestURI().getQuery();
		for (String lPair : (lQuery == null ? "" : lQuery).split("&")) {
			String[] lNameValue = lPair.split("=", 2);
			lParams.put(lNameValue[0], lNameValue.length > 1 ? lNameValue[1] : "");
		}
		pExchange.getRequestBody().readAllBytes();
		if (!pExchange.getRequestMethod().equals("POST") || !"getClientRouting".equals(lParams.get("reqParam"))) {
			pExchange.sendResponseHeaders(404, -1);
			pExchange.close();
			return;
		}
		String lClientId = lParams.get("pClientId");
		ClientRoutingDTO lClientRoutingDTO = new ClientRoutingDTO();
		lClientRoutingDTO.setClientId(lClientId);
		for (String lLine : Files.readAllLines(Paths.get(pDataFile))) {
			String[] lFields = lLine.split(",");
			if (lFields.length == 3 && lFields[0].trim().equals(lClientId)) {
				lClientRoutingDTO.setClientRouting(lFields[1].trim(), lFields[2].trim());
			}
		}
		ArrayList<Object> lAnswer = new ArrayList<Object>();
		lAnswer.add(lClientRoutingDTO);
		ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
		try (ObjectOutputStream lOut = new ObjectOutputStream(lBytes)) {
			lOut.writeObject(lAnswer);
		}
		pExchange.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
		pExchange.sendResponseHeaders(200, lBytes.size());
		try (OutputStream lBody = pExchange.getResponseBody()) {
			lBytes.writeTo(lBody);
		}
	}

	/** Runs the stand-in until the process is stopped; the first argument may name another data file. */
	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : DATA_FILE);
		System.out.println("SB services stand-in running; stop it with Ctrl-C");
	}
}
