// Stands in for the app's server (its REST procedures), which can't be had here: a small HTTP server on
// loopback. Its AI answers are a plain stand-in for cloud providers, computed from each request.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class AppServer
{
	/** What answers a request: the exchange and the request's body. */
	interface Route
	{
		void handle(HttpExchange exchange, byte[] body) throws IOException;
	}

	/** Routes by the path after "/rest/", e.g. "QuaroVo/Text/Inference/Cloud/Translate". */
	static final Map<String, Route> routes = new HashMap<>();

	static
	{
		TextCloud.register();
		CustomCloud.register();
		MediaCloud.register();
	}

	/** Adds a REST procedure that takes a JSON object and answers one with status 200. */
	static void procedure(String path, Function<JsonObject, JsonObject> procedure)
	{
		routes.put(path, (exchange, body) -> reply(exchange, 200, procedure.apply(body.length == 0 ? new JsonObject()
			: JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()).toString()));
	}

	private final HttpServer server;

	public AppServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The URL that the app server setting takes. */
	public String url()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** host:port, for the HTTP host override setting. */
	public String hostPort()
	{
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		Route route = routes.get(path.replaceFirst("^.*?/rest/", ""));
		if (route == null)
			reply(exchange, 404, "{\"error\":\"Unknown procedure " + path + "\"}");
		else
			route.handle(exchange, body);
	}

	static void reply(HttpExchange exchange, int status, String json) throws IOException
	{
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	/** A reply holding one error message, as the procedures' Messages. */
	static JsonObject error(String id, String description)
	{
		JsonObject message = new JsonObject();
		message.addProperty("Id", id);
		message.addProperty("Type", 1);
		message.addProperty("Description", description);
		JsonObject out = new JsonObject();
		com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
		messages.add(message);
		out.add("Messages", messages);
		return out;
	}

	public static void main(String[] args) throws IOException
	{
		AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("App server stand-in at " + server.url());
	}
}
