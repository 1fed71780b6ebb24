package host;

/** Starts the app server stand-in on a free loopback port and points both settings at it. */
public final class TestServer
{
	public static AppServer start() throws java.io.IOException
	{
		AppServer server = new AppServer(0);
		System.setProperty("app.server.url", server.url());
		System.setProperty("http.host.override", server.hostPort());
		return server;
	}
}
