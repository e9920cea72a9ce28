package stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The stub server's HTTPS side, for the hosts that the code calls over https (port 443, or the
 * system property stub.tls.port). Its certificate is self-signed for those hosts, made once with the
 * JDK's keytool into target/; the JVM that runs the stub server trusts it for HttpsURLConnection.
 */
class Tls
{
	private static final String HOSTS = "dns:pay.broadcast-service.example,dns:vote.broadcast-portal.example,dns:uc.portal.example";
	private static final char[] PASSWORD = "stubserver".toCharArray();

	static HttpsServer listen(HttpHandler handler) throws IOException
	{
		try
		{
			File file = new File("target/stub-tls.p12");
			if (!file.exists())
			{
				file.getParentFile().mkdirs();
				Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
						"-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stubserver",
						"-ext", "SAN=" + HOSTS, "-storetype", "PKCS12", "-keystore", file.getPath(),
						"-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
				if (keytool.waitFor() != 0)
					throw new IOException("keytool failed");
			}
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(file))
			{
				store.load(in, PASSWORD);
			}
			KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
			keys.init(store, PASSWORD);
			TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
			trust.init(store);
			SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
			context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
			// Robolectric puts Conscrypt first among the JVM's security providers, and the JDK's TLS
			// classes, set up once per JVM, fail with it first: they are set up here without it.
			Provider conscrypt = Security.getProvider("Conscrypt");
			if (conscrypt != null)
				Security.removeProvider("Conscrypt");
			try
			{
				context.createSSLEngine();
			}
			finally
			{
				if (conscrypt != null)
					Security.insertProviderAt(conscrypt, 1);
			}

			HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.tls.port", 443)), 50);
			server.setHttpsConfigurator(new HttpsConfigurator(context));
			server.createContext("/", handler);
			server.start();
			return server;
		}
		catch (GeneralSecurityException | InterruptedException e)
		{
			throw new IOException(e);
		}
	}
}
