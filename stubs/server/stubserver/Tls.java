package stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The stub server's https side, for the URLs that the code calls with https
 * (vote.broadcast-portal.example): the same handler on 127.0.0.1 port 443 (or stub.tlsport), with
 * a self-signed certificate for those hosts that keytool makes once into target/. This JVM's
 * HttpsURLConnection is set to trust that certificate alone.
 */
class Tls
{
	private static final char[] PASSWORD = "stubserver".toCharArray();

	/** The started server, or null (and a note) where the port or the key can't be had. */
	static HttpServer start(HttpHandler handler)
	{
		int port = Integer.getInteger("stub.tlsport", 443);
		try
		{
			File store = new File("target/stub-tls.p12");
			if (!store.exists())
			{
				String keytool = System.getProperty("java.home") + "/bin/keytool";
				new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1",
						"-validity", "36500", "-dname", "CN=vote.broadcast-portal.example",
						"-ext", "SAN=dns:vote.broadcast-portal.example,dns:pay.broadcast-service.example",
						"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stubserver", "-keypass", "stubserver")
						.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(store))
			{
				keys.load(in, PASSWORD);
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
			keyManagers.init(keys, PASSWORD);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
			trustManagers.init(keys);
			SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
			tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			// Robolectric puts Conscrypt first among the providers, whose EC parameters the JDK's
			// TLS can't read when it first loads its curves: let it load them without Conscrypt.
			Provider first = Security.getProviders()[0];
			Security.removeProvider(first.getName());
			try
			{
				tls.createSSLEngine();
			}
			finally
			{
				Security.insertProviderAt(first, 1);
			}
			HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
			server.setHttpsConfigurator(new HttpsConfigurator(tls));
			server.createContext("/", handler);
			server.start();
			HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
			return server;
		}
		catch (Exception e)
		{
			System.err.println("stub server: no https on port " + port + ": " + e);
			return null;
		}
	}
}
