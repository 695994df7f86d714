package Jdts.Client;

import ISPack.CImageServer;
import ISPack.ISUtil.JPISCabinetName;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a request, as JSON, to the image microservice's API and hands back its HTTP status and body.
 */
public class ODMicroServiceClient {

	/**
	 * Returns "status", the HTTP status as an Integer, and "data", the body. Where the service
	 * can't be reached, "status" is the String "-500" and there is no "data".
	 */
	public Map<String, Object> executeODImageMicroSvcEndpoint(String json, String cabinetName, String apiName) throws IOException {
		Map<String, Object> response = new HashMap<String, Object>();
		URL url = new URL(CImageServer.ODImageMicroServiceURL + "/" + apiName + "?cabinetName="
				+ URLEncoder.encode(cabinetName, StandardCharsets.UTF_8));
		try {
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			con.setDoOutput(true);
			try (OutputStream os = con.getOutputStream()) {
				os.write(json.getBytes(StandardCharsets.UTF_8));
			}
			int status = con.getResponseCode();
			InputStream body = status < 400 ? con.getInputStream() : con.getErrorStream();
			response.put("status", status);
			response.put("data", body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Microservice not reachable at " + url, e);
			response.put("status", "-500");
		}
		return response;
	}
}
