package com.zendeza.common.util;

import org.apache.log4j.Logger;

/**
 * Writes the stack trace of an exception to the log4j log.
 */
public class StackTraceWriter {

	private static Logger mLogger = Logger.getLogger(StackTraceWriter.class.getPackage().getName());

	private StackTraceWriter(){}

	public static void printStackTrace(Exception pException){
		mLogger.error(pException.getMessage(), pException);
	}
}
