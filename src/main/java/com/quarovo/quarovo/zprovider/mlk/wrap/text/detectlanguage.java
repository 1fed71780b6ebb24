/*
 * Identifies the language of a text through the MLKit wrapper and returns it as an output label,
 * reporting problems as messages rather than throwing. The Android entry
 * execute(IPropertiesObject) unpacks the text, the provider and any earlier messages, runs the
 * typed execute, and writes the messages and the label back as entities. Both typed entries store
 * their parameters in fields, call initialize to reset the working state, and then call
 * privateExecute. privateExecute reads the provider's Id and Key, validates the input, calls
 * identifylanguage and ends in cleanup. cleanup copies the messages and the label into the
 * caller's one-element holder arrays, which is how the results leave the procedure.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.text;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtIdentifyLanguage;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.List;

public final class detectlanguage extends GXProcedure implements IGxProcedure
{
	private long elapsed ;
	private String exceptionCode ;
	private SdtIdentifyLanguage identifyLanguage ;
	private SdtMessages_Message message ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private SdtOutputLabel outputLabel ;
	private GXProperties properties ;
	private SdtProvider provider ;
	private String text ;
	private Date ticTime ;
	private Date tocTime ;
	private SdtLog log ;
	private String programName ;
	private String apiKey ;
	private String appId ;
	private GXProperties tempProperties ;
	/**
	 * These one-element arrays act as in/out parameters for the helper procedures called in
	 * privateExecute, and slot 0 is read back after each call.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXProperties[] propertiesHolder ;
	/**
	 * These are the caller's holders; cleanup writes the final messages and label into slot 0 of
	 * each, so they must be set before privateExecute runs.
	 */
	private GXBaseCollection<SdtMessages_Message>[] aP2 ;
	private SdtOutputLabel[] aP3 ;
	private boolean returnInSub ;

	@Override
	public boolean execute( IPropertiesObject propertiesObject )
	{
		SdtProvider aP1 = new SdtProvider();
		// Messages travel in a one-element array so the typed execute can hand back a collection.
		// Incoming messages are appended to it, and the error messages this procedure builds
		// itself are inserted at index 0, ahead of them.
		GXBaseCollection<SdtMessages_Message>[] aP2 = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		SdtOutputLabel[] aP3 = new SdtOutputLabel[]{new SdtOutputLabel()};
		String aP0 = propertiesObject.optStringProperty("text");
		IEntity providerEntity = (IEntity) propertiesObject.getProperty("provider");
		if ( providerEntity != null )
		{
			aP1.entitytosdt(providerEntity);
		}
		List<IEntity> messageEntities = (List<IEntity>) propertiesObject.getProperty("Messages");
		if ( messageEntities != null )
		{
			for ( IEntity messageEntity : messageEntities )
			{
				SdtMessages_Message inputMessage = new SdtMessages_Message();
				inputMessage.entitytosdt(messageEntity);
				aP2[0].add(inputMessage);
			}
		}
		execute(aP0, aP1, aP2, aP3);
		// Every message in the holder, including those that came in, is rebuilt as an entity, so
		// the "Messages" property is replaced rather than extended.
		IEntityList messageList = AndroidContext.ApplicationContext.createEntityList();
		if ( aP2[0] != null )
		{
			for ( int idx = 0 ; idx < aP2[0].size() ; idx++ )
			{
				SdtMessages_Message outputMessage = (SdtMessages_Message) aP2[0].elementAt(idx);
				IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messageList);
				outputMessage.sdttoentity(messageEntity);
				messageList.add(messageEntity);
			}
		}
		propertiesObject.setProperty("Messages", messageList);
		// The label entity is created even when no label was found, so "outputLabel" is always
		// written; on error paths it carries the empty label from initialize.
		IEntity labelEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null);
		SdtOutputLabel label = aP3[0];
		if ( label != null )
		{
			label.sdttoentity(labelEntity);
		}
		propertiesObject.setProperty("outputLabel", labelEntity);
		return true;
	}

	/**
	 * Constructor with remoting information
	 */
	public detectlanguage(int remoteHandle )
	{
		super(remoteHandle,new ModelContext(detectlanguage.class), "");
	}

	/**
	 * Constructor with an existing model context
	 */
	public detectlanguage(int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	public  SdtOutputLabel  executeUdp(  String aP0 ,
						  SdtProvider aP1 ,
						  GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.text = aP0;
		this.provider = aP1;
		this.messages = aP2[0] ;
		this.aP2 = aP2;
		// Unlike execute, this method creates its own label holder and returns its slot once
		// cleanup has filled it.
		this.aP3 = new SdtOutputLabel[] {new SdtOutputLabel()};
		initialize();
		privateExecute();
		return aP3[0] ;
	}

	public  void  execute(  String aP0 ,
						  SdtProvider aP1 ,
						  GXBaseCollection<SdtMessages_Message>[] aP2 ,
						  SdtOutputLabel[] aP3 )
	{
		detectlanguage.this.execute_int(aP0, aP1, aP2, aP3);
	}

	private  void  execute_int(  String aP0 ,
						  SdtProvider aP1 ,
						  GXBaseCollection<SdtMessages_Message>[] aP2 ,
						  SdtOutputLabel[] aP3 )
	{
		this.text = aP0;
		this.provider = aP1;
		this.messages = aP2[0] ;
		this.aP2 = aP2;
		this.aP3 = aP3;
		// initialize must run after the parameters are stored and before privateExecute, because
		// it allocates the holder arrays, label and log that privateExecute uses. Running it again
		// on the same instance discards the previous result.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		/* Read the provider credentials from its JSON properties */
		tempProperties = properties;
		propertiesHolder[0] = tempProperties;
		// jsonproperties parses the provider's Properties JSON and returns the parsed set through
		// propertiesHolder[0], which then replaces properties.
		new jsonproperties(remoteHandle, context).execute( provider.getgxTv_SdtProvider_Properties().toJSonString(false), propertiesHolder);
		tempProperties = propertiesHolder[0];
		properties = tempProperties;
		appId = properties.get("Id");
		apiKey = properties.get("Key");
		// The service is called only when both Id and Key are non-empty; otherwise control falls
		// through to the GXAI4000 block at the end.
		if ( GXutil.strcmp("", appId) != 0 && GXutil.strcmp("", apiKey) != 0 )
		{
			// Empty text is rejected before any service call. The description is looked up from
			// the domain-exception text for the code, and the message is inserted at index 0 with
			// type 1.
			if ( GXutil.strcmp("", text) == 0 )
			{
				exceptionCode = "GXAI4001";
				message = new SdtMessages_Message(remoteHandle, context);
				message.setgxTv_SdtMessages_Message_Type((byte)(1));
				message.setgxTv_SdtMessages_Message_Id(exceptionCode);
				message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription( httpContext,exceptionCode), ""));
				messages.add(message, 0);
				returnInSub = true;
				cleanup();
				return;
			}
			ticTime = GXutil.nowms( ) ;
			identifyLanguage = new SdtMLKit(remoteHandle, context).identifylanguage( text,  appId,  apiKey) ;
			tocTime = GXutil.nowms( ) ;
			// The time difference is scaled by 1000 and truncated to a long. It is then logged
			// under programName, formatted at length 12 with no decimals and left-trimmed.
			elapsed = (long)((GXutil.dtdiffms(tocTime,ticTime)*1000.0));
			log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(elapsed), 12, 0), "", "", "", "", "", "", "", ""), programName);
			// A non-empty error message from the service takes precedence over any result, and
			// raiseexceptionprovider records the service's own code and message in the list.
			if ( GXutil.strcmp("", identifyLanguage.getgxTv_SdtIdentifyLanguage_Error().getgxTv_SdtIdentifyLanguage_error_Message()) != 0 )
			{
				messagesHolder[0] = messages;
				new raiseexceptionprovider(remoteHandle, context).execute( identifyLanguage.getgxTv_SdtIdentifyLanguage_Error().getgxTv_SdtIdentifyLanguage_error_Code(),  identifyLanguage.getgxTv_SdtIdentifyLanguage_Error().getgxTv_SdtIdentifyLanguage_error_Message(),  "", messagesHolder);
				messages = messagesHolder[0];
				returnInSub = true;
				cleanup();
				return;
			}
			// A call with no error but an empty result still counts as a failure and is reported
			// as GXAI1000 with type 2.
			if ( GXutil.strcmp("", identifyLanguage.getgxTv_SdtIdentifyLanguage_Result()) == 0 )
			{
				messagesHolder[0] = messages;
				new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", messagesHolder);
				messages = messagesHolder[0];
				returnInSub = true;
				cleanup();
				return;
			}
			outputLabel.setgxTv_SdtOutputLabel_Label( identifyLanguage.getgxTv_SdtIdentifyLanguage_Result() );
			// Confidence is fixed at 1.000; no score is read from the identifyLanguage result.
			outputLabel.setgxTv_SdtOutputLabel_Confidence( DecimalUtil.stringToDec("1.000") );
			cleanup();
			return;
		}
		/* Missing credentials */
		exceptionCode = "GXAI4000";
		identifyLanguage.getgxTv_SdtIdentifyLanguage_Error().setgxTv_SdtIdentifyLanguage_error_Code(exceptionCode);
		identifyLanguage.getgxTv_SdtIdentifyLanguage_Error().setgxTv_SdtIdentifyLanguage_error_Message(httpContext.getMessage( gxdomainexception.getDescription( httpContext,exceptionCode), ""));
		// The missing-credentials message is built like the empty-text one: type 1, with its
		// description looked up by code, inserted at index 0.
		message = new SdtMessages_Message(remoteHandle, context);
		message.setgxTv_SdtMessages_Message_Type((byte)(1));
		message.setgxTv_SdtMessages_Message_Id(exceptionCode);
		message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription( httpContext,exceptionCode), ""));
		messages.add(message, 0);
		returnInSub = true;
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// Copying the fields into the holder arrays is what makes the results visible to the
		// caller. Every branch of privateExecute ends in cleanup, so each outcome is returned.
		this.aP2[0] = detectlanguage.this.messages;
		this.aP3[0] = detectlanguage.this.outputLabel;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// A fresh label is created on each run. Only the success path sets its Label and
		// Confidence, so every error path returns this empty one.
		outputLabel = new SdtOutputLabel(remoteHandle, context);
		properties = new GXProperties();
		tempProperties = new GXProperties();
		propertiesHolder = new GXProperties[1];
		appId = "";
		apiKey = "";
		exceptionCode = "";
		identifyLanguage = new SdtIdentifyLanguage(remoteHandle, context);
		message = new SdtMessages_Message(remoteHandle, context);
		ticTime = GXutil.resetTime( GXutil.nullDate() );
		tocTime = GXutil.resetTime( GXutil.nullDate() );
		log = new SdtLog(remoteHandle, context);
		programName = "" ;
		messagesHolder = new GXBaseCollection[1];
		programName = "QuaroVo.zProvider.MLK.Wrap.Text.DetectLanguage";
	}

}
