/*
 * Calls a server REST procedure by name and reports results as properties plus messages. It works
 * on a copy of the input properties. Values naming local audio, image or video files are uploaded
 * first and replaced by the returned object ids. Then every property is packed into a JSON body
 * that is POSTed to '<server>/rest/<path>?fmt=json'. Helpers stop the run by setting returnInSub,
 * and privateExecute then calls cleanup, which is where results reach the caller's holder arrays.
 * initialize must run before privateExecute.
 */
package com.quarovo.quarovo.zcommon.http.sd;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.GxRegex;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.internet.HttpClient;
import com.genexus.util.GXProperties;
import com.genexus.util.GXProperty;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.quarovo.quarovo.zcommon.json.jsonformat;
import com.quarovo.quarovo.zcommon.media.extensiontomime;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.solnero.genexus.client.SdtClientInformation;
import com.solnero.genexus.common.SdtLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public final class callgxrest extends GXProcedure implements IGxProcedure
{

	/**
	 * Device entry point: reads 'objectName' and any incoming 'outMessages' entities, runs the
	 * call with an empty input property set, and writes the messages back as 'Messages.Message'
	 * entities. The output properties are not copied to obj, and true is returned even when the
	 * call failed.
	 */
	@Override
	public boolean execute(IPropertiesObject obj)
	{
		
		GXProperties inProp = new GXProperties();
		
		// A one-slot array lets the callee swap in a different collection while the caller still
		// reaches it through slot 0.
		@SuppressWarnings( { "unchecked", "rawtypes" } )
		GXBaseCollection<SdtMessages_Message> [] pOutMessages = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };

      GXProperties[] pOut = new GXProperties[] { new GXProperties() };
		
		
		String pObjectName = obj.optStringProperty( "objectName" );
		@SuppressWarnings("unchecked")
		List<IEntity> pOuts = (List<IEntity>) obj.getProperty("outMessages");
		if (pOuts != null)
		{						
			for (IEntity it : pOuts)
			{					
				SdtMessages_Message rObj = new SdtMessages_Message();										
				rObj.entitytosdt(it);			
				pOutMessages[0].add(rObj);
			}
		}		
		
		this.execute(pObjectName, inProp, pOutMessages, pOut);				
		
      IEntityList pOutMessagesList = AndroidContext.ApplicationContext.createEntityList();		
		if (pOutMessages[0] != null)
		{
			for (int i=0; i<pOutMessages[0].size(); i++)
			{
				SdtMessages_Message rObj = pOutMessages[0].elementAt(i);	       
	         IEntity rObj_ent = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, pOutMessagesList);
	         rObj.sdttoentity(rObj_ent);
	         pOutMessagesList.add(rObj_ent);
	      }
		}
		obj.setProperty("outMessages", pOutMessagesList);		
		return true;
	}
	
	public callgxrest(int remoteHandle)
	{
		super(remoteHandle,new ModelContext( callgxrest.class ), "" );
	}

	public callgxrest(int remoteHandle, ModelContext context)
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Returns the output properties instead of filling a caller array; outRef gets a fresh holder
	 * that cleanup fills.
	 */
	public GXProperties executeUdp( String aP0 ,
                                   GXProperties aP1 ,
                                   GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.objectName = aP0;
		this.inProperties = aP1;
		this.outMessages = aP2[0];
		this.outMessagesRef = aP2;
		this.outRef = new GXProperties[] { new GXProperties () };
		initialize();
		privateExecute();
		return (GXProperties) this.outRef[0];
	}

	public void execute( String aP0 ,
                        GXProperties aP1 ,
                        GXBaseCollection<SdtMessages_Message>[] aP2 ,
                        GXProperties[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( String aP0 ,
                             GXProperties aP1 ,
                             GXBaseCollection<SdtMessages_Message>[] aP2 ,
                             GXProperties[] aP3 )

	{
		this.objectName = aP0;
		this.inProperties = aP1;
		this.outMessages = aP2[0];
		this.outMessagesRef = aP2;
		this.outRef = aP3;
		// initialize creates the working objects privateExecute uses (properties, out,
		// httpClient); without it they are still null.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		initOutputDefaults( ) ;
		if ( returnInSub )
		{
			returnInSub = true;
			cleanup();
			return;
		}
		// An empty object name cannot form a URL, so the run stops with error GXAI6003, naming
		// this procedure.
		if ( GXutil.strcmp("", objectName) == 0 )
		{
			// raiseexception takes the messages through a one-slot array and may hand back a
			// different collection, hence the read-back on the next line.
			raiseMessages[0] = this.outMessages;
			(new raiseexception(remoteHandle, context)).execute( "GXAI6003", (byte)(1), GXutil.format( "Missing called object before calling '%1'", this.programName, "", "", "", "", "", "", "", ""), raiseMessages) ;
			this.outMessages = raiseMessages[0];
			returnInSub = true;
			cleanup();
			return;
		}
		// The JSON round trip gives a separate working set, so the blob uploads replace values
		// there and leave the caller's inProperties as they were.
		properties.fromJSonString(inProperties.toJSonString() ,null);
		serverUrl = "";
		// If loading fails, serverUrl stays empty and the request goes to a relative '/rest/...'
		// address.
		loadServerUrl( ) ;
		if ( returnInSub )
		{
			returnInSub = true;
			cleanup();
			return;
		}
		this.serverUrl = GxRegex.Replace(this.serverUrl, "\\/$", "");
		uploadBlobProperties( ) ;
		if ( returnInSub )
		{
			returnInSub = true;
			cleanup();
			return;
		}
		objectPath = objectName;
		// Example: "QuaroVo.Core.Vision.Classify" becomes "Vision/Classify", giving
		// ".../rest/Vision/Classify?fmt=json".
		this.objectPath = GxRegex.Replace(this.objectPath, "^(com\\.genexusai|GeneXusAI\\.Core)\\.", "");
		objectPath = GXutil.strReplace( objectPath, ".", "/");
		objectPath = GxRegex.Replace(this.objectPath, "^\\/", "");
		httpMethod = "POST";
		serviceUrl = GXutil.format( "%1/rest", serverUrl, "", "", "", "", "", "", "", "");
		serviceUrl = GXutil.format( "%1/%2?fmt=json", serviceUrl, objectPath, "", "", "", "", "", "", "");
		httpClient = new HttpClient ();
		contentType = "application/json; charset=utf-8";
		httpClient.addHeader("Content-Type", contentType);
		// Build a JSON object from the properties; values that are JSON are embedded as-is
		body = "{";
		property = properties.first();
		while ( ! properties.eof( ) )
		{
			this.value = property.getValue();
			// Values wrapped in {} or [] that are one whole JSON value are embedded raw. All other
			// values, text merely wrapped in {} or [] among them, are quoted, with backslashes and
			// quotes escaped.
			if ( ( ( GXutil.startsWith( property.getValue(), "{") && GXutil.endsWith( property.getValue(), "}")) || ( GXutil.startsWith( property.getValue(), "[") && GXutil.endsWith( property.getValue(), "]")) ) && isJson( value) )
			{
				// Example: key 'Labels' with value '[1,2]' adds '"Labels":[1,2],'.
				body = body + GXutil.format( "\"%1\":%2,", property.getKey(), value, "", "", "", "", "", "", "");
			}
			else
			{
				// Example: value 'say "hi"' under key 'Text' adds '"Text":"say \"hi\"",'. Keys are
				// inserted unchanged.
				this.value = GXutil.strReplace( GXutil.strReplace( value, "\\", "\\\\"), "\"", "\\\"");
				body = body + GXutil.format( "\"%1\":\"%2\",", property.getKey(), value, "", "", "", "", "", "", "");
			}
			property = properties.next();
		}
		if ( GXutil.endsWith( body, ",") )
		{
			// Removes the last comma; '{"a":"1",' becomes '{"a":"1"' before the closing brace.
			// With no properties the body stays '{' and ends as '{}'.
			body = GXutil.substring( body, 1, GXutil.len( body)-1);
		}
		body = body + "}";
		httpClient.addString(body);
		tries = 0;
		// Retry while no status has been received, at most three attempts
		while ( ( httpClient.getStatusCode() == 0 ) )
		{
			// Each attempt logs its request and response, so a retried call shows up once per
			// attempt.
			logRequest ();
			if ( returnInSub )
			{
				returnInSub = true;
				cleanup();
				return;
			}
			httpClient.execute(httpMethod, serviceUrl);
			logResponse ();
			if ( returnInSub )
			{
				returnInSub = true;
				cleanup();
				return;
			}
			tries = (short)(tries+1);
			if ( ( tries > 2 ) )
			{
				break;
			}
		}
		if ( ( httpClient.getStatusCode() == 200 ) )
		{
			// The reply JSON is loaded into out, and its 'Messages' value, itself JSON text, is
			// loaded into outMessages.
			body = httpClient.getString();
			out.fromJSonString(body, outMessages);
			outMessages.fromJSonString(out.get("Messages"), null);
		}
		else
		{
			// Any other status, 0 after three unanswered attempts among them, becomes one error
			// message of type 1. Its id is the status code and its description is the client's
			// error text.
			message = new SdtMessages_Message(remoteHandle, context);
			message.setgxTv_SdtMessages_Message_Type((byte)(1));
			message.setgxTv_SdtMessages_Message_Id(GXutil.trim( GXutil.str( httpClient.getStatusCode(), 10, 2)));
			message.setgxTv_SdtMessages_Message_Description(httpClient.getErrDescription());
			outMessages.add(message, 0);
		}
		cleanup();
	}

	/**
	 * Presets the outputs, with Success 'false' and State 'ABORTED', that the caller receives when
	 * the run ends before a 200 reply. JSON-shaped defaults such as '{}' and '[]' are stored as
	 * text.
	 */
	public void initOutputDefaults( )
	{
		returnInSub = false;
		out.set("OutputAnalysis", "{}");
		out.set("VideoId", "");
		out.set("OutputLabel", "{}");
		out.set("OutputLabels", "[]");
		out.set("OutputText", "{}");
		out.set("OutputRegions", "[]");
		out.set("Audio", "");
		out.set("Labels", "[]");
		out.set("Score", "0.0");
		out.set("TranslatedText", "");
		out.set("Model", "{}");
		out.set("Success", "false");
		out.set("State", "ABORTED");
	}

	public void loadServerUrl( )
	{
		returnInSub = false;
		try {
		// The network settings class is loaded by name and read through reflection; any failure is
		// only printed, and the run continues.
		Object sdtNetwork = (Object)Class.forName("com.solnero.genexus.sd.SdtNetwork").getConstructor(Integer.TYPE, ModelContext.class).newInstance(remoteHandle, context);
		serverUrl = ((String)sdtNetwork.getClass().getMethod("getgxTv_SdtNetwork_Applicationserverurl").invoke(sdtNetwork));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// Uploads local audio/image/video files and replaces their values with the returned object ids
	public void uploadBlobProperties( )
	{
		returnInSub = false;
		property = properties.first();
		while ( ! properties.eof( ) )
		{
			// Matches on the key's ending, ignoring case: 'InputImage' and 'voiceAUDIO' qualify,
			// 'ImageUrl' does not.
			if ( ( GXutil.endsWith( GXutil.lower( property.getKey()), "audio") ) || ( GXutil.endsWith( GXutil.lower( property.getKey()), "image") ) || ( GXutil.endsWith( GXutil.lower( property.getKey()), "video") ) )
			{
				// Values starting with 'http' are treated as remote and are sent unchanged in the
				// main body.
				if ( ! GXutil.startsWith( property.getValue(), "http") )
				{
					// The prefix pattern does not match here, so only the dots change:
					// ".../rest/QuaroVo/zCommon/HTTP/SD/UploadBlob/gxobject".
					uploadPath = "QuaroVo.zCommon.HTTP.SD.UploadBlob";
					uploadPath = GxRegex.Replace(this.uploadPath, "^(com\\.genexusai|GeneXusAI\\.Core)\\.", "");
					uploadPath = GXutil.strReplace( uploadPath, ".", "/");
					uploadPath = GxRegex.Replace(this.uploadPath, "^\\/", "");
					httpMethod = "POST";
					serviceUrl = GXutil.format( "%1/rest", serverUrl, "", "", "", "", "", "", "", "");
					serviceUrl = GXutil.format( "%1/%2/gxobject", serviceUrl, uploadPath, "", "", "", "", "", "", "");
					resetToken ();
					if ( returnInSub )
					{
						returnInSub = true;
						return;
					}
					httpClient = new HttpClient ();
					this.value = property.getValue();
					httpClient.addHeader("GeneXus-Agent", "SmartDevice Application");
					charTemp = value;
					// Keeps the text after the last dot as the extension: '/sdcard/pic.png' gives
					// 'png'.
					charTemp = GXutil.substring( charTemp, GXutil.strSearchRev( charTemp, ".", -1)+1, -1);
					contentType = charTemp;
					charOut[0] = charTemp;
					(new extensiontomime(remoteHandle, context)).execute( contentType, charOut) ;
					charTemp = charOut[0];
					contentType = charTemp;
					// Any 'jpg' left in the content type becomes 'jpeg'.
					contentType = GXutil.strReplace( contentType, "jpg", "jpeg");
					httpClient.addHeader("Content-Type", contentType);
					if ( GXutil.strcmp("", token) != 0 )
					{
						httpClient.addHeader("Authorization", GXutil.format( "OAuth %1", token, "", "", "", "", "", "", "", ""));
					}
					this.value = GXutil.strReplace( value, "file://", "");
					httpClient.addFile(value, "");
					// This body is not added to the upload request; it only feeds logRequest, so
					// the log shows the file name instead of the file's bytes.
					body = GXutil.format( "{\"filename\":\"%1\"}", value, "", "", "", "", "", "", "", "");
					logRequest ();
					if ( returnInSub )
					{
						returnInSub = true;
						return;
					}
					httpClient.execute(httpMethod, serviceUrl);
					logResponse ();
					if ( returnInSub )
					{
						returnInSub = true;
						return;
					}
					// An upload must answer 201. Any other code stops the whole run with GXAI6003,
					// which reports the file, the status and the error text.
					if ( ( httpClient.getStatusCode() != 201 ) )
					{
						raiseMessages[0] = this.outMessages;
						(new raiseexception(remoteHandle, context)).execute( "GXAI6003", (byte)(1), GXutil.format( "Could not upload '%1' to server. Code: '%2'. Detail: %3", this.value, GXutil.ltrimstr( httpClient.getStatusCode(), 3, 0), httpClient.getErrDescription(), "", "", "", "", "", ""), raiseMessages) ;
						this.outMessages = raiseMessages[0];
						returnInSub = true;
						return;
					}
					// The reply is JSON, and its 'object_id' replaces the property's value, so the
					// later request body carries the id instead of the local path.
					this.value = httpClient.getString();
					GXProperties uploadReply = new GXProperties();
					uploadReply.fromJSonString(value, null);
					this.value = uploadReply.get("object_id");
					properties.set(property.getKey(), value);
				}
			}
			property = properties.next();
		}
	}

	public void resetToken( )
	{
		returnInSub = false;
		token = "";
	}

	/**
	 * Logs only when the device type is 1. Backslashes and quotes in the body are escaped so the
	 * logged JSON stays parseable. The log tag is the last segment of programName, "CallGxRest".
	 */
	public void logRequest( )
	{
		returnInSub = false;
		if ( ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			logJson = "{\"url\":\"%url\",\"method\":\"%method\",\"headers\":{\"Content-Type\":\"%content-type\"},\"body\":\"%body\"}";
			logJson = GXutil.strReplace( logJson, "%url", serviceUrl);
			logJson = GXutil.strReplace( logJson, "%method", httpMethod);
			logJson = GXutil.strReplace( logJson, "%content-type", contentType);
			logJson = GXutil.strReplace( logJson, "%body", GXutil.strReplace( GXutil.strReplace( body, "\\", "\\\\"), "\"", "\\\""));
			logJson = GXutil.format( "{\"request\": %1}", logJson, "", "", "", "", "", "", "", "");
			(new SdtLog(remoteHandle, context)).debug( (new jsonformat(remoteHandle, context)).executeUdp(logJson), GXutil.substring( this.programName, GXutil.strSearchRev( this.programName, ".", -1)+1, -1));
		}
	}

	public void logResponse( )
	{
		returnInSub = false;
		if ( ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			// statusCode and bytes are inserted unquoted, as JSON numbers. The other placeholders
			// sit inside quotes.
			logJson = "{\"url\":\"%url\",\"statusCode\":%statusCode,\"statusDescription\":\"%statusDescription\",\"headers\":{\"Last-Modified\":\"%last-modified\",\"Content-Type\":\"%content-type\",\"Content-Length\":\"%content-lenght\",\"Date\":\"%date\"},\"bytes\":%bytes,\"data\":\"%data\"}";
			logJson = GXutil.strReplace( logJson, "%url", serviceUrl);
			logJson = GXutil.strReplace( logJson, "%statusCode", GXutil.format( "%1", GXutil.ltrimstr( httpClient.getStatusCode(), 3, 0), "", "", "", "", "", "", "", ""));
			logJson = GXutil.strReplace( logJson, "%statusDescription", httpClient.getErrDescription());
			logJson = GXutil.strReplace( logJson, "%last-modified", httpClient.getHeader("Last-Modified"));
			logJson = GXutil.strReplace( logJson, "%content-type", httpClient.getHeader("Content-Type"));
			logJson = GXutil.strReplace( logJson, "%content-lenght", httpClient.getHeader("Content-Length"));
			logJson = GXutil.strReplace( logJson, "%date", httpClient.getHeader("Date"));
			// Counts UTF-8 bytes, not characters: a reply of 'é' gives 2.
			logJson = GXutil.strReplace( logJson, "%bytes", GXutil.format( "%1", GXutil.ltrimstr( GXutil.byteCount( httpClient.getString(), "UTF-8"), 9, 0), "", "", "", "", "", "", "", ""));
			// The reply text is escaped the same way as the request body, so it stays a JSON
			// string inside the log entry.
			logJson = GXutil.strReplace( logJson, "%data", GXutil.strReplace( GXutil.strReplace( httpClient.getString(), "\\", "\\\\"), "\"", "\\\""));
			logJson = GXutil.format( "{\"response\": %1}", logJson, "", "", "", "", "", "", "", "");
			(new SdtLog(remoteHandle, context)).debug( (new jsonformat(remoteHandle, context)).executeUdp(logJson), GXutil.substring( this.programName, GXutil.strSearchRev( this.programName, ".", -1)+1, -1));
		}
	}

	/**
	 * True when text is one whole, strict JSON value with nothing after it. skipValue reads the
	 * value through without building it.
	 */
	private static boolean isJson( String text )
	{
		try
		{
			JsonReader reader = new JsonReader(new StringReader(text));
			reader.skipValue();
			// Trailing text such as '[1] x' either makes peek report another token or throws. Both
			// cases give false.
			return reader.peek() == JsonToken.END_DOCUMENT;
		}
		catch ( IOException | RuntimeException e )
		{
			return false;
		}
	}

	@Override
	protected void cleanup( )
	{
		// Every exit from privateExecute ends here, and this is the only place the results are
		// written to the caller's holders before exitApplication.
		this.outMessagesRef[0] = outMessages;
		this.outRef[0] = out;
		CloseOpenCursors();
      exitApplication();
	}

	protected void CloseOpenCursors()
	{
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initialize( )
	{
		// Resets all working state, so each entry point starts a run from scratch. programName,
		// set last, names this procedure in error texts and is the source of the log tag.
		out = new GXProperties ();
		message = new SdtMessages_Message(remoteHandle, context);
		httpMethod = "";
		raiseMessages = new GXBaseCollection[1];
		body = "";
		contentType = "";
		property = new GXProperty();
		httpClient = new HttpClient();
		serverUrl = "";
		objectPath = "";
		value = "";
		serviceUrl = "";
		logJson = "";
		token = "";
		charTemp = "";
		charOut = new String [1] ;
		uploadPath = "";
		programName = "";
		properties = new GXProperties();
		this.programName = "QuaroVo.zCommon.HTTP.SD.CallGxRest";
	}

	/**
	 * Counts request attempts in privateExecute; the retry loop stops after the third.
	 */
	private short tries ;
	/**
	 * Set by a helper to make privateExecute stop and call cleanup. Each helper clears it on
	 * entry.
	 */
	private boolean returnInSub ;
	private String httpMethod ;
	private String body ;
	private String contentType ;
	private String serverUrl ;
	private String objectPath ;
	private String value ;
	private String serviceUrl ;
	private String logJson ;
	private String token ;
	private String charTemp ;
	private String uploadPath ;
	private String programName ;
	/**
	 * Working copy of the input; blob values in it are replaced by object ids.
	 */
	private GXProperties properties ;
	private String objectName ;
	/**
	 * Output properties: the defaults first, then the parsed 200 reply.
	 */
	private GXProperties out ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private HttpClient httpClient ;
	private GXProperties inProperties ;
	private GXProperty property ;
	private SdtMessages_Message message ;
	private String [] charOut ;
	/**
	 * One-slot holder for the messages passed to raiseexception.
	 */
	private GXBaseCollection<SdtMessages_Message>[] raiseMessages ;
	/**
	 * The caller's message holder; cleanup writes the final collection into slot 0.
	 */
	private GXBaseCollection<SdtMessages_Message>[] outMessagesRef ;
	/**
	 * The caller's output holder, or the fresh one made by executeUdp; cleanup writes out into
	 * slot 0.
	 */
	private GXProperties[] outRef ;
}
