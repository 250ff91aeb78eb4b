/*
 * Gives the tests JDBC access to the same database the library uses, since every connection here
 * comes from InteractionService.getConnection, and holds two checks that each package's tests run
 * against their own methods, passed in as functions. assertPostsFormData starts two local HTTP
 * servers, one answering 200 and one 500, then compares what the posting function returns with
 * what the server received. assertKeepsConcurrentStartTimes sets start times from eight threads at
 * once and counts those that read back as "".
 */
package com.zendeza;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zendeza.activeresponseservice.services.InteractionService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** The tests' access to the library's database, and the check of sendDataUsingPost that both families share. */
public class TestSupport {

	/**
	 * Each call opens and closes its own connection, so test rows land in the database that the
	 * code under test reads.
	 */
	public static void execute(String pSql) throws SQLException {
		try (Connection lConnection = InteractionService.getConnection(); Statement lStatement = lConnection.createStatement()) {
			lStatement.execute(pSql);
		}
	}

	public static String queryString(String pSql) throws SQLException {
		try (Connection lConnection = InteractionService.getConnection(); Statement lStatement = lConnection.createStatement()) {
			ResultSet lResultSet = lStatement.executeQuery(pSql);
			// Only the first column of the first row is read; no row gives null, so a test can
			// tell a missing row from an empty value.
			return lResultSet.next() ? lResultSet.getString(1) : null;
		}
	}

	/** Checks a sendDataUsingPost: the form data reaches the URL and the answer is its response message, or empty on a failure. */
	public static void assertPostsFormData(BiFunction<String, String, String> pSendDataUsingPost) throws IOException {
		// A one-element array lets the handler lambda, which can only capture effectively final
		// locals, hand back the body it read.
		String[] lBody = new String[1];
		HttpServer lServer = startPostTarget(200, lBody);
		// Only this server's 500 status matters; its body holder is never read.
		HttpServer lFailing = startPostTarget(500, new String[1]);
		try {
			// The JDK server sends the reason phrase OK with status 200, and that phrase is what
			// the posting function must return.
			assertEquals("OK", pSendDataUsingPost.apply("http://localhost:" + lServer.getAddress().getPort() + "/intr", "a=1&b=2"));
			assertEquals("a=1&b=2", lBody[0]);
			// A 500 answer must make the function return "" rather than throw.
			assertEquals("", pSendDataUsingPost.apply("http://localhost:" + lFailing.getAddress().getPort() + "/intr", "a=1"));
		} finally {
			// Both servers stop at once, with delay 0, even when an assertion failed.
			lServer.stop(0);
			lFailing.stop(0);
		}
	}

	/** Checks that billing start times set by many threads at once are all kept: none reads back as "". */
	public static void assertKeepsConcurrentStartTimes(Consumer<String> pSetStartTime, Function<String, String> pGetBillingDuration) throws InterruptedException {
		// Each of the 8 threads first sets 5000 ids and then reads them back, so 40000 start times
		// go into the service while other threads are writing; any entry dropped along the way
		// reads back as "".
		List<Thread> lThreads = new ArrayList<Thread>();
		// Atomic because all eight threads increment it at the same time.
		AtomicInteger lLost = new AtomicInteger();
		for (int t = 0; t < 8; t++) {
			// The per-thread prefix, such as conc-3-, keeps the ids of different threads apart, so
			// each read checks a write made by its own thread.
			String lPrefix = "conc-" + t + "-";
			Thread lThread = new Thread(() -> {
				for (int i = 0; i < 5000; i++) {
					pSetStartTime.accept(lPrefix + i);
				}
				for (int i = 0; i < 5000; i++) {
					if (pGetBillingDuration.apply(lPrefix + i).equals("")) {
						lLost.incrementAndGet();
					}
				}
			});
			lThreads.add(lThread);
			lThread.start();
		}
		// Every thread is joined before the assert, so all of the losses have been counted.
		for (Thread lThread : lThreads) {
			lThread.join();
		}
		assertEquals(0, lLost.get());
	}

	/**
	 * Port 0 lets the system pick a free port, which callers read back through
	 * getAddress().getPort(); the length -1 sends no response body.
	 */
	private static HttpServer startPostTarget(int pStatus, String[] pBody) throws IOException {
		HttpServer lServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		lServer.createContext("/", pExchange -> {
			pBody[0] = new String(pExchange.getRequestBody().readAllBytes());
			pExchange.sendResponseHeaders(pStatus, -1);
			pExchange.close();
		});
		lServer.start();
		return lServer;
	}
}
