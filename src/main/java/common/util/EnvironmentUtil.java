package common.util;

/**
 * Reads the server's settings from the environment of the process.
 */
public class EnvironmentUtil {

	public String getEnvAttribute(String pAttributeName){
		return System.getenv(pAttributeName);
	}
}
