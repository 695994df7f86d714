/*
 * Translates EJB-style API names into microservice API names using a fixed table filled once when
 * the class loads. Callers can check whether a name is mapped before asking for its counterpart.
 */
package Jdts.Client;

import java.util.HashMap;
import java.util.Map;

public class EJBToMicroServiceAPISMap {
	static Map<String, String> EJBMicroServiceApisMap = new HashMap<String, String>();

	static {
		EJBMicroServiceApisMap.put("NGOISAddDocument",
				"isAddDocument");
		EJBMicroServiceApisMap.put("NGOISAddDocWithVolBlockCreation",
				"isAddDocWithVolBlockCreation");
		EJBMicroServiceApisMap.put("NGOISGetVolumeAttributes",
				"isGetVolumeAttributes");
		EJBMicroServiceApisMap.put("NGOISGetSMSClientDetails",
				"isGetSMSClientDetails");
		EJBMicroServiceApisMap.put("NGOISGetSitesForAllVolumes",
				"isGetSitesForAllVolumes");
		EJBMicroServiceApisMap.put("NGOISGetDocument",
				"isGetDocument");
		EJBMicroServiceApisMap.put("NGOISDeleteDoc",
				"isDeleteDoc");
	}
	
	static boolean isMicroServiceAvaliable(String apiName) {
		return EJBMicroServiceApisMap.containsKey(apiName);
	}
	
	/**
	 * Returns null for any name not in the table, so callers check isMicroServiceAvaliable first.
	 */
	static String getMicroSvcAPIName(String ejbAPIName) {
		return EJBMicroServiceApisMap.get(ejbAPIName);
	}

}
