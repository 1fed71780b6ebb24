/*
 * Scores the sentiment of a text with a configured provider, running either an on-device inference
 * procedure or a cloud procedure launched through the application context. Each entry point ends
 * in execute_int, which stores the arguments in fields, resets state in initialize and then runs
 * privateExecute. privateExecute starts an empty message list and runs S111, which validates the
 * provider (S121), runs inference (S131) and validates the result (S141) in that order. cleanup
 * copies messages and score into the caller's holder arrays, and it runs once on each path: from
 * S111 after an error, or from privateExecute on success.
 */
package com.quarovo.quarovo.text;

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
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.solnero.genexus.common.SdtRuntime;

import java.math.BigDecimal;
import java.util.List;

public final  class sentimentanalysis extends GXProcedure implements IGxProcedure
{
	public sentimentanalysis( int remoteHandle )
	{
		super(remoteHandle, new ModelContext(sentimentanalysis.class), "");
	}

	public sentimentanalysis( int remoteHandle ,
						 ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Supplies its own one-element score array and returns slot 0 of it, while messages still come
	 * back to the caller through aP3[0].
	 */
	public BigDecimal executeUdp( String aP0 ,
							  String aP1 ,
							  com.quarovo.quarovo.configuration.SdtProvider aP2 ,
							  GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3, new BigDecimal[] { DecimalUtil.ZERO });
		return scoreOut[0] ;
	}

	public void execute( String aP0 ,
						String aP1 ,
						com.quarovo.quarovo.configuration.SdtProvider aP2 ,
						GXBaseCollection<SdtMessages_Message>[] aP3 ,
						BigDecimal[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	/**
	 * aP3 and aP4 are one-element holders that cleanup writes into; aP3[0] is read here but
	 * privateExecute replaces it, so incoming messages never reach the output. initialize must run
	 * before privateExecute because it creates the holders and sets the -1 score.
	 */
	private void execute_int( String aP0 ,
							 String aP1 ,
							 com.quarovo.quarovo.configuration.SdtProvider aP2 ,
							 GXBaseCollection<SdtMessages_Message>[] aP3 ,
							 BigDecimal[] aP4 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.messages = aP3[0];
		this.messagesOut = aP3;
		this.scoreOut = aP4;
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
	 * Publishes results through the holder arrays kept by execute_int, so it must come after S131
	 * and S141 have settled messages and score.
	 */
	protected void cleanup( )
	{
		this.messagesOut[0] = messages;
		this.scoreOut[0] = score;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// -1 marks "no result"; S141 tests for it, and it survives whenever inference neither sets
		// a score nor adds a message.
		score = DecimalUtil.doubleToDec(-1) ;
		exceptionId = "";
		errorMessage = new SdtMessages_Message(remoteHandle, context);
		scoreResult = DecimalUtil.ZERO ;
		messagesHolder = new GXBaseCollection[1] ;
		scoreHolder = new BigDecimal[1] ;
		pgmName = "" ;
		nameResult = "" ;
		nameHolder = new String[1] ;
		pgmName = "QuaroVo.Text.SentimentAnalysis" ;
	}

	/**
	 * Lets a caller pass a property object: reads text, language, provider and Messages, runs the
	 * typed execute, then writes Messages and Score back into the same object. Returns true on
	 * every path, so a failure shows only as entries in Messages and a Score of "-1.000".
	 */
	public boolean execute( IPropertiesObject props )
	{
		com.quarovo.quarovo.configuration.SdtProvider provider = new com.quarovo.quarovo.configuration.SdtProvider();
		GXBaseCollection[] messages = new GXBaseCollection[] { (GXBaseCollection<SdtMessages_Message>)new GXBaseCollection(SdtMessages_Message.class, "internal", "" ) };
		BigDecimal[] score = new BigDecimal[] { DecimalUtil.ZERO };
		String ftext = props.optStringProperty("text");
		String flanguage = props.optStringProperty("language");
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
		this.execute(ftext, flanguage, provider, messages, score);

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

		// The score gets 3 decimals in a width of 6, which leaves room for a sign, and is then
		// trimmed, so 0.5 becomes "0.500" and -1 becomes "-1.000".
		props.setProperty("Score", GXutil.trim( GXutil.str( score[0], 6, 3)));

		return true;
	}

	/**
	 * Stops after a provider error so that no inference runs without a provider name. On either
	 * error it calls cleanup itself and leaves returnInSub set, which makes privateExecute skip
	 * its own cleanup.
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
	 * An empty provider name puts GXAI6000 at the head of the list and sets returnInSub, which
	 * ends the run in S111.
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
			// score is still -1 here, so the holder is seeded with the no-result marker.
			scoreResult = score ;
			messagesHolder[0] = messages ;
			scoreHolder[0] = scoreResult ;
			new com.quarovo.quarovo.text.inference.device.sentimentanalysis(remoteHandle, context).execute( text, language, provider, messagesHolder, scoreHolder);
			messages = messagesHolder[0] ;
			scoreResult = scoreHolder[0] ;
			score = scoreResult ;
		}
		else
		{
			scoreResult = score ;
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			inProperties.setProperty("0", GXutil.trim(text));
			inProperties.setProperty("1", GXutil.trim(language));
			// Inputs go under the positional keys 0 to 2 in the order text, language, provider;
			// results are read back from key 1 (messages) and key 2 (score).
			providerEntity =  AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);;
			if (provider != null) provider.sdttoentity(providerEntity);
			inProperties.setProperty("2", providerEntity);
			messagesHolder[0] = messages ;
			scoreHolder[0] = scoreResult ;
			outProperties = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.text.inference.cloud.sentimentanalysis", inProperties);
			// If the call returns nothing, messages stay the empty list and scoreResult stays -1,
			// so S141 will report GXAI6001.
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
				// The score arrives as a string and is parsed, so "0.750" becomes 0.750.
				scoreResult = DecimalUtil.stringToDec( outProperties.optStringProperty("2"));
			}
			score = scoreResult ;
		}
	}

	/**
	 * Fires only when there is neither a score nor any message; a score of -1 with one provider
	 * message is left as it is. Placeholders %1, %2 and %3 become pgmName, the provider type's
	 * description and the environment name, and the message goes first in the list.
	 */
	private void S141( ) {
		/* 'VALIDATIONRESULT' Routine */
		if ( (score.doubleValue() == -1) && (messages.size() == 0) )
		{
			exceptionId = "GXAI6001";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type((byte)(0));
			errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
			errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", pgmName));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,provider.getgxTv_SdtProvider_Type())));
			nameResult = "" ;
			nameHolder[0] = nameResult ;
			// The environment name comes back through nameHolder[0].
			new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( nameHolder );
			nameResult = nameHolder[0] ;
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", nameResult));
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
	private String language ;
	private SdtProvider provider ;
	private BigDecimal score ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private String exceptionId ;
	private SdtMessages_Message errorMessage ;
	private BigDecimal scoreResult ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private BigDecimal[] scoreHolder ;
	private String pgmName ;
	private String nameResult ;
	private String[] nameHolder ;
	/**
	 * Set by S121 or S141 to end the run, which also tells privateExecute that cleanup has already
	 * run.
	 */
	private boolean returnInSub;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private BigDecimal[] scoreOut ;
}
