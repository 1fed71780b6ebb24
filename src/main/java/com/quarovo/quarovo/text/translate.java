/*
 * Translates a text from a source to a target language with a configured provider, using on-device
 * inference or a cloud procedure run through the application context. The entry points all reach
 * execute_int, which stores the arguments, resets fields in initialize and runs privateExecute.
 * That starts an empty message list and calls S111, which checks the provider name (S121),
 * translates (S131) and checks for an empty outcome (S141), in that order. cleanup hands messages
 * and the translation back through the caller's holder arrays, and it runs once on each path: from
 * S111 after an error, otherwise from privateExecute.
 */
package com.quarovo.quarovo.text;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class translate extends GXProcedure implements IGxProcedure
{
	public translate( int remoteHandle )
	{
		super(remoteHandle, new ModelContext(translate.class), "");
	}

	public translate( int remoteHandle ,
						 ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Returns the translation from its own one-element holder; messages still come back through
	 * aP4[0].
	 */
	public String executeUdp( String aP0 ,
							  String aP1 ,
							  String aP2 ,
							  com.quarovo.quarovo.configuration.SdtProvider aP3 ,
							  GXBaseCollection<SdtMessages_Message>[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4, new String[] { "" });
		return translatedOut[0] ;
	}

	public void execute( String aP0 ,
						String aP1 ,
						String aP2 ,
						com.quarovo.quarovo.configuration.SdtProvider aP3 ,
						GXBaseCollection<SdtMessages_Message>[] aP4 ,
						String[] aP5 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
	}

	/**
	 * aP4[0] is read here, but privateExecute replaces the collection, so messages passed in do
	 * not appear in the output. aP4 and aP5 are kept so cleanup can write slot 0 of each.
	 */
	private void execute_int( String aP0 ,
							 String aP1 ,
							 String aP2 ,
							 com.quarovo.quarovo.configuration.SdtProvider aP3 ,
							 GXBaseCollection<SdtMessages_Message>[] aP4 ,
							 String[] aP5 )
	{
		this.text = aP0;
		this.sourceLanguage = aP1;
		this.targetLanguage = aP2;
		this.provider = aP3;
		this.messages = aP4[0];
		this.messagesOut = aP4;
		this.translatedOut = aP5;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		/* Execute user subroutine: 'BUSINESSLOGIC' */
		S111 ();
		if (returnInSub) {
			/* The subroutine has already run cleanup. */
			return;
		}
		cleanup();
	}

	/**
	 * Must follow S131 and S141, since it copies whatever messages and translatedText hold at that
	 * moment.
	 */
	protected void cleanup( )
	{
		this.messagesOut[0] = messages;
		this.translatedOut[0] = translatedText;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// An empty string is the no-result marker that S141 checks.
		translatedText = "" ;
		exceptionId = "";
		errorMessage = new SdtMessages_Message(remoteHandle, context);
		messagesHolder = new GXBaseCollection[1] ;
		pgmName = "" ;
		translatedTextResult = "" ;
		translatedTextHolder = new String[1] ;
		pgmName = "QuaroVo.Text.Translate" ;
	}

	/**
	 * Adapter for property-object callers: reads text, sourceLanguage, targetLanguage, provider
	 * and Messages, runs the typed execute, and writes Messages and a trimmed TranslatedText back.
	 * It returns true on every path, so failures surface only in Messages, with TranslatedText
	 * empty.
	 */
	public boolean execute( IPropertiesObject props )
	{
		com.quarovo.quarovo.configuration.SdtProvider provider = new com.quarovo.quarovo.configuration.SdtProvider();
		GXBaseCollection[] messages = new GXBaseCollection[] { (GXBaseCollection<SdtMessages_Message>)new GXBaseCollection(SdtMessages_Message.class, "internal", "" ) };
		String[] translatedText = new String[] { "" };
		String ftext = props.optStringProperty("text");
		String fsourcelanguage = props.optStringProperty("sourceLanguage");
		String ftargetlanguage = props.optStringProperty("targetLanguage");
		IEntity providerEntity = (IEntity) props.getProperty("provider");
		if (providerEntity != null)
			provider.entitytosdt(providerEntity);
		List messagesList = (List) props.getProperty("Messages");
		if (messagesList != null)
			for (IEntity e : (List<IEntity>)messagesList)
			{
				SdtMessages_Message s = new SdtMessages_Message();
				s.entitytosdt(e);
				messages[0].add(s);
			}
		this.execute(ftext, fsourcelanguage, ftargetlanguage, provider, messages, translatedText);

		IEntityList ret = AndroidContext.ApplicationContext.createEntityList();
		if (messages[0] != null)
			for (int i = 0; i < messages[0].size(); i++)
			{
				SdtMessages_Message s = (SdtMessages_Message)messages[0].elementAt(i);
				IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, ret);
				s.sdttoentity(messageEntity);
				ret.add(messageEntity);
			}
		props.setProperty("Messages", ret);

		props.setProperty("TranslatedText", GXutil.trim( translatedText[0]));

		return true;
	}

	/**
	 * Skips translation when the provider check fails. After either error it runs cleanup itself
	 * and leaves returnInSub set so that privateExecute does not run it again.
	 */
	private void S111( ) {
		/* Execute user subroutine: 'VALIDATIONPROVIDER' */
		S121 ();
		if (returnInSub) {
			cleanup();
			if (true) return;
		}
		/* Execute user subroutine: 'LOCALRUNTIMECHECK' */
		S131 ();
		/* Execute user subroutine: 'VALIDATIONRESULT' */
		S141 ();
		if (returnInSub) {
			cleanup();
		}
	}

	/**
	 * A blank provider name adds GXAI6000 at position 0 and ends the run.
	 */
	private void S121( ) {
		/* 'VALIDATIONPROVIDER' Routine */
		if (GXutil.strcmp("", provider.getgxTv_SdtProvider_Name()) == 0)
		{
			exceptionId = "GXAI6000";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type((byte)(1));
			errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
			errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
			messages.add(errorMessage, 0);
			returnInSub = true;
		}
	}

	private void S131( ) {
		/* 'LOCALRUNTIMECHECK' Routine */
		/* Environment 2 runs the on-device inference, otherwise the cloud procedure is called. */
		if ((new SdtRuntime(remoteHandle, context)).getgxTv_SdtRuntime_Environment() == 2 )
		{
			translatedTextResult = translatedText ;
			messagesHolder[0] = messages ;
			translatedTextHolder[0] = translatedTextResult ;
			new com.quarovo.quarovo.text.inference.device.translate(remoteHandle, context).execute( text, sourceLanguage, targetLanguage, provider, messagesHolder, translatedTextHolder);
			messages = messagesHolder[0] ;
			translatedTextResult = translatedTextHolder[0] ;
			translatedText = translatedTextResult ;
		}
		else
		{
			// translatedText is still "" here, so if the cloud call returns nothing the result
			// stays empty.
			translatedTextResult = translatedText ;
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			inProperties.setProperty("0", GXutil.trim(text));
			inProperties.setProperty("1", GXutil.trim(sourceLanguage));
			inProperties.setProperty("2", GXutil.trim(targetLanguage));
			// Inputs are passed under the positional keys 0 to 3 as text, source language, target
			// language and provider; results come back under 1 (messages) and 2 (translated text).
			providerEntity =  AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);;
			if (provider != null) provider.sdttoentity(providerEntity);
			inProperties.setProperty("3", providerEntity);
			messagesHolder[0] = messages ;
			translatedTextHolder[0] = translatedTextResult ;
			outProperties = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.text.inference.cloud.translate", inProperties);
			// With no result object, messages remain the empty list and the text remains "", which
			// makes S141 raise GXAI6001.
			if (outProperties != null)
			{
				messages = new GXBaseCollection<SdtMessages_Message>();
				outMessages = (List)outProperties.getProperty("1");
				if (outMessages != null)
					for (IEntity e : (List<IEntity>)outMessages)
					{
						SdtMessages_Message s = new SdtMessages_Message();
						s.entitytosdt(e);
						messages.add(s);
					}
				translatedTextResult = outProperties.optStringProperty("2");
			}
			translatedText = translatedTextResult ;
		}
	}

	/**
	 * Raises GXAI6001 only when the text is empty and no message explains why; the placeholders
	 * become pgmName, the provider type's description and the environment name.
	 */
	private void S141( ) {
		/* 'VALIDATIONRESULT' Routine */
		if ( (GXutil.strcmp("", translatedText) == 0) && (messages.size() == 0) )
		{
			exceptionId = "GXAI6001";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type((byte)(0));
			errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
			errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", pgmName));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,provider.getgxTv_SdtProvider_Type())));
			translatedTextResult = "" ;
			translatedTextHolder[0] = translatedTextResult ;
			// translatedTextHolder and translatedTextResult are reused here to receive the
			// environment name; translatedText itself is not touched, so the output stays "".
			new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( translatedTextHolder );
			translatedTextResult = translatedTextHolder[0] ;
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", translatedTextResult));
			messages.add(errorMessage, 0);
			returnInSub = true;
		}
	}

	protected void CloseOpenCursors( )
	{
	}

	private IEntity providerEntity;
	private IPropertiesObject inProperties ;
	private List<IEntity> outMessages ;
	private IPropertiesObject outProperties ;
	private String text ;
	private String sourceLanguage ;
	private String targetLanguage ;
	private SdtProvider provider ;
	private String translatedText ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private String exceptionId ;
	private SdtMessages_Message errorMessage ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private String pgmName ;
	private String translatedTextResult ;
	private String[] translatedTextHolder ;
	/**
	 * Marks that S121 or S141 ended the run and that cleanup has already been called.
	 */
	private boolean returnInSub;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private String[] translatedOut ;
}
