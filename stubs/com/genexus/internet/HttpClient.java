// Stands in for the app runtime: HTTP client (real requests through java.net.HttpURLConnection).
package com.genexus.internet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Makes HTTP requests. Headers and body stay set, so the same instance can execute again. A relative URL
 * goes to http://host:port + baseURL; the setting http.host.override (env HTTP_HOST_OVERRIDE), "host:port",
 * replaces the host and port of every request. getStatusCode() is 0 when no reply arrived, and then
 * getErrDescription() says why.
 */
public class HttpClient
{
	private String host = "";
	private int port = 80;
	private String baseURL = "";
	private final Map<String, String> headers = new LinkedHashMap<>();
	private final ByteArrayOutputStream body = new ByteArrayOutputStream();
	private String bodyError;
	private int statusCode;
	private String response = "";
	private String errDescription = "";
	private Map<String, List<String>> responseHeaders = Collections.emptyMap();

	public HttpClient() { }

	public void setHost(String host) { this.host = host; }

	public void setPort(int port) { this.port = port; }

	public void setBaseURL(String baseURL) { this.baseURL = baseURL; }

	public void addHeader(String name, String value) { headers.put(name, value); }

	/** Appends text (UTF-8) to the request body. */
	public void addString(String text) { body.writeBytes(text.getBytes(StandardCharsets.UTF_8)); }

	/** Appends the file's bytes to the request body. */
	public void addFile(String path, String name)
	{
		try
		{
			body.writeBytes(Files.readAllBytes(Paths.get(path)));
		}
		catch (IOException | RuntimeException e)
		{
			bodyError = "Cannot read file " + path + ": " + e;
		}
	}

	private static String hostOverride()
	{
		String o = System.getProperty("http.host.override");
		return o == null || o.isEmpty() ? System.getenv("HTTP_HOST_OVERRIDE") : o;
	}

	private String target(String url)
	{
		String o = hostOverride();
		boolean override = o != null && !o.isEmpty();
		if (url.matches("(?i)^https?://.*"))
			return override ? url.replaceFirst("^([a-zA-Z]+://)[^/?#]*", "$1" + Matcher.quoteReplacement(o)) : url;
		String base = baseURL == null ? "" : baseURL;
		base = (base.startsWith("/") ? "" : "/") + base + (base.endsWith("/") ? "" : "/");
		if (base.equals("//")) base = "/";
		return "http://" + (override ? o : host + ":" + port) + base + (url.startsWith("/") ? url.substring(1) : url);
	}

	/** Sends the request; an absolute URL is used as given, a relative one is joined to host, port and base URL. */
	public void execute(String method, String url)
	{
		statusCode = 0;
		response = "";
		errDescription = "";
		responseHeaders = Collections.emptyMap();
		if (bodyError != null)
		{
			errDescription = bodyError;
			return;
		}
		HttpURLConnection c = null;
		try
		{
			c = (HttpURLConnection) new URL(target(url)).openConnection();
			c.setRequestMethod(method);
			for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
			if (body.size() > 0 || method.equals("POST") || method.equals("PUT"))
			{
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream()) { body.writeTo(out); }
			}
			statusCode = c.getResponseCode();
			errDescription = c.getResponseMessage() == null ? "" : c.getResponseMessage();
			responseHeaders = c.getHeaderFields();
			InputStream in = statusCode >= 400 ? c.getErrorStream() : c.getInputStream();
			if (in != null) try (InputStream i = in) { response = new String(i.readAllBytes(), StandardCharsets.UTF_8); }
		}
		catch (IOException | RuntimeException e)
		{
			errDescription = e.toString();
		}
		finally
		{
			if (c != null) c.disconnect();
		}
	}

	public int getStatusCode() { return statusCode; }

	/** The response body (also for error statuses). */
	public String getString() { return response; }

	public String getErrDescription() { return errDescription; }

	/** A response header ("" when absent). */
	public String getHeader(String name)
	{
		for (Map.Entry<String, List<String>> h : responseHeaders.entrySet())
			if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
		return "";
	}
}
