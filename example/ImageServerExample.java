/*
 * Runs a demo client against a server: it reads up to four positional arguments and picks one
 * transport, setting the needed CImageServer static fields before calling the matching
 * NGOConnectToServer overload. It then makes a fixed series of image server calls. Each call hands
 * its results back through holder objects whose values feed the next call: the site id goes to the
 * site check and volume creation, the volume id goes to the add, and the document index goes to
 * the get. One status holder is shared by every call, and the connection is closed at the end.
 */
import ISPack.CImageServer;
import Jdts.Client.JtsImgSrvr;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import standin.StandInHome;

/**
 * Connects to the stand-in server the way a caller would, over one transport, then registers a
 * site, checks it, creates a volume, adds a document, gets it and asks the server's version.
 *
 * Arguments: transport (socket, jndi, home, endpoint or microservice), host, socket port, HTTP port.
 */
public class ImageServerExample
{
	public static void main(String[] args) throws Exception
	{
		String transport = args.length > 0 ? args[0] : "socket";
		String host = args.length > 1 ? args[1] : "127.0.0.1";
		int port = args.length > 2 ? Integer.parseInt(args[2]) : 9000;
		int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 9080;
		String providerURL = host + ":" + port;
		String contextFactory = "standin.StandInContextFactory";
		String cabinet = "democabinet";

		JtsImgSrvr server = new JtsImgSrvr();
		// An unknown transport throws here, before any connection or server call.
		switch (transport) {
		case "socket":
			server.NGOConnectToServer(host, port, 30);
			break;
		case "jndi":
			CImageServer.ISLookUpType = "Remote";
			CImageServer.ISClientRemoteLookUpName = "ClientServiceHandler";
			server.NGOConnectToServer(providerURL, contextFactory, "ClientServiceHandler");
			break;
		case "home":
			// NGOConnectToServer(host) looks up the cached home under the same key, so the put
			// must come first.
			CImageServer.AppServers.put(host, new StandInHome(providerURL));
			server.NGOConnectToServer(host);
			break;
		case "endpoint":
			CImageServer.ISendPointURL = "http://" + host + ":" + httpPort + "/endpoint";
			CImageServer.ISxmlParamName = "inputXml";
			server.NGOConnectToServer(providerURL, contextFactory, "ClientServiceHandler");
			break;
		case "microservice":
			// Apart from these two settings, this connects over the socket exactly like the socket
			// case.
			CImageServer.InvokeODImageMicroservice = true;
			CImageServer.ODImageMicroServiceURL = "http://" + host + ":" + httpPort + "/microservice";
			server.NGOConnectToServer(host, port, 30);
			break;
		default:
			throw new IllegalArgumentException("transport: socket, jndi, home, endpoint or microservice");
		}
		System.out.println("Connected over " + transport + ": " + server.getConnectionStatus());

		// Each call below overwrites this holder, so its value is printed straight after every
		// call.
		JPDBInteger status = new JPDBInteger();
		JPDBShort siteId = new JPDBShort();
		// The cast wraps ports above 32767, so 40000 is sent as -25536.
		server.NGOISRegisterSite(cabinet, host, (short) port, "DemoSite", siteId, status);
		System.out.println("NGOISRegisterSite: status " + status.value + ", site " + siteId.value);

		JPDBString siteAddress = new JPDBString();
		JPDBShort sitePort = new JPDBShort();
		server.NGOISCheckSite(cabinet, siteId.value, siteAddress, sitePort, status);
		System.out.println("NGOISCheckSite: status " + status.value + ", address " + siteAddress.value + ", port " + sitePort.value);

		JPDBShort volumeId = new JPDBShort();
		JPDBString volumeSiteAddress = new JPDBString();
		JPDBShort volumePort = new JPDBShort();
		// The volume id returned here is the volume that the document is added to next.
		server.NGOISCreateVolume(cabinet, siteId.value, "DemoVolume", (short) 50, "/volumes/demo", 'L',
				volumeId, volumeSiteAddress, volumePort, status);
		System.out.println("NGOISCreateVolume: status " + status.value + ", volume " + volumeId.value
				+ " on " + volumeSiteAddress.value + ":" + volumePort.value);

		JPDBInteger docIndex = new JPDBInteger();
		JPDBInteger volBlockId = new JPDBInteger();
		JPDBString volBlockPath = new JPDBString();
		JPDBInteger docOffset = new JPDBInteger();
		JPDBString volumeName = new JPDBString();
		JPDBShort volBlockSize = new JPDBShort();
		// JPDBChar has only a constructor taking a char, so it is given an initial value.
		JPDBChar replicateType = new JPDBChar('\0');
		JPDBShort homeSite = new JPDBShort();
		JPDBString homeSiteAddress = new JPDBString();
		JPDBShort homePort = new JPDBShort();
		// The returned document index selects the document that the get call fetches.
		server.NGOISAddDocument(cabinet, volumeId.value, 390617, "2", docIndex, volBlockId, volBlockPath,
				docOffset, volumeName, volBlockSize, replicateType, homeSite, homeSiteAddress, homePort, status);
		System.out.println("NGOISAddDocument: status " + status.value + ", document " + docIndex.value
				+ " in block " + volBlockId.value + " (" + volBlockPath.value + ") at offset " + docOffset.value
				+ " of volume " + volumeName.value);

		JPDBInteger docOnRemoteSite = new JPDBInteger();
		JPDBInteger docSize = new JPDBInteger();
		JPDBString siteName = new JPDBString();
		JPDBShort remoteSiteId = new JPDBShort();
		JPDBString remoteSiteAddress = new JPDBString();
		JPDBShort remotePort = new JPDBShort();
		JPDBString version = new JPDBString();
		JPDBShort docHeader = new JPDBShort();
		JPDBShort volBlockHeader = new JPDBShort();
		JPDBShort diskId = new JPDBShort();
		JPDBShort oldVolumeId = new JPDBShort();
		// The add call's block, path and offset holders are passed again, so the lines printed
		// after this show whatever this call leaves in them.
		server.NGOISGetDocument(cabinet, volumeId.value, siteId.value, docIndex.value, "2", docOnRemoteSite,
				volBlockId, volBlockPath, docOffset, docSize, siteName, remoteSiteId, remoteSiteAddress, remotePort,
				version, docHeader, volBlockHeader, diskId, oldVolumeId, status);
		System.out.println("NGOISGetDocument: status " + status.value + ", size " + docSize.value + " in block "
				+ volBlockId.value + " (" + volBlockPath.value + ") at offset " + docOffset.value + " on site "
				+ siteName.value + ", version " + version.value);

		JPDBInteger buildVersion = new JPDBInteger();
		server.NGOISGetVersion(cabinet, buildVersion, status);
		System.out.println("NGOISGetVersion: status " + status.value + ", build " + buildVersion.value);

		server.NGOCloseConnection();
		// Prints the negated connection status, so true reads as closed.
		System.out.println("Connection closed: " + !server.getConnectionStatus());
	}
}
