/*
 * Turns an audio input and a locale into text by running either an on-device or a cloud
 * speech-to-text procedure, and returns an output text plus a list of messages. The
 * property-object entry unpacks properties into SDTs, runs the typed execute, and packs the
 * messages and output back into properties. The typed path stores its inputs and the caller's
 * one-element out arrays in fields, then calls initialize and then privateExecute. cleanup copies
 * the results into those arrays, so it must run on every exit. If the provider name is empty,
 * message GXAI6000 is returned and no backend is called; if a backend produces neither text nor
 * messages, message GXAI6001 is added.
 */
package com.quarovo.quarovo.audio;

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
import com.quarovo.quarovo.SdtOutputText;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class speechtotext extends GXProcedure implements IGxProcedure
{
	@Override
	public boolean execute( IPropertiesObject obj )
	{
		SdtProvider provider = new SdtProvider();

		// One-element arrays act as by-reference out parameters: the typed execute stores new
		// objects in slot 0, and the caller reads them back from there.
		GXBaseCollection<SdtMessages_Message>[] messages = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};

		SdtOutputText[] outputText = new SdtOutputText[]{new SdtOutputText()};
		String audio = obj.optStringProperty("audio");
		String locale = obj.optStringProperty("locale");


		// If the property is absent, provider stays a freshly constructed SdtProvider, and that
		// object is what the typed execute checks for a name.
		IEntity providerEntity =  (IEntity) obj.getProperty("provider");
		if (providerEntity != null)
		{
			provider.entitytosdt(providerEntity);
		}

		List<IEntity> messagesList =  (List<IEntity>) obj.getProperty("Messages");
		if (messagesList != null)
		{
			for(IEntity item : messagesList)
			{
				SdtMessages_Message messagesItem = new SdtMessages_Message();
				messagesItem.entitytosdt(item);
				messages[0].add(messagesItem);
			}
		}

		execute(audio,
						locale,
						provider,
						messages,
						outputText);

		// Each result message is converted into an entity of type genexus.common Messages.Message
		// and added to a new list, which replaces the incoming Messages property.
		IEntityList messageList = AndroidContext.ApplicationContext.createEntityList();
		if (messages[0] != null) {
			for (int i = 0; i < messages[0].size(); i++)
			{
				SdtMessages_Message messagesSdt =  (SdtMessages_Message) messages[0].elementAt(i);
				IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messageList);
				messagesSdt.sdttoentity(messageEntity);
				messageList.add(messageEntity);
			}
		}
		obj.setProperty("Messages", messageList);

		// The OutputText property is always set; if slot 0 is null, the entity is left as created.
		IEntity outOutputText = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputText", null);
		if (outputText[0] != null) {
			outputText[0].sdttoentity(outOutputText);
		}
		obj.setProperty("OutputText", outOutputText);
		return true;
	}
	public  speechtotext(int remoteHandle )
	{
		super(remoteHandle, new ModelContext(speechtotext.class), "");
	}

	public  speechtotext(int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * A fresh out array is passed and then discarded; the result is read from the outputText
	 * field, which holds the same object that cleanup stored in that array.
	 */
	public SdtOutputText executeUdp( String aP0 ,
																	 String aP1 ,
																	 SdtProvider aP2 ,
																	 GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3, new SdtOutputText[]
			{ new SdtOutputText() });
		return outputText ;
	}

	public void execute(String aP0 ,
											String aP1 ,
											SdtProvider aP2 ,
											GXBaseCollection<SdtMessages_Message>[] aP3 ,
											SdtOutputText[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	/**
	 * The fields must be assigned before initialize runs, because initialize leaves them untouched
	 * and privateExecute reads them; aP3 and aP4 are kept so that cleanup can write the results
	 * back.
	 */
	private void execute_int(String aP0 ,
													 String aP1 ,
													 SdtProvider aP2 ,
													 GXBaseCollection<SdtMessages_Message>[] aP3 ,
													 SdtOutputText[] aP4 )
	{
		audio = aP0;
		locale = aP1;
		provider = aP2;
		messages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = aP4;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Each run starts from an empty message collection, so only messages produced here reach
		// the caller.
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// Without a provider name there is nothing to dispatch to, so one message is recorded and
		// the run ends before any backend is invoked.
		if ( (GXutil.strcmp("", provider.getgxTv_SdtProvider_Name())==0) )
		{
			exception = "GXAI6000" ;
			message = new SdtMessages_Message(remoteHandle, context);
			message.setgxTv_SdtMessages_Message_Type( (byte)(1) );
			message.setgxTv_SdtMessages_Message_Id( exception );
			message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,exception), "") );
			// Index 0 puts this message at the front of the list.
			messages.add(message, 0);
			returnInSub = true;
			// cleanup has to run before returning, because it is the only place where messages and
			// outputText reach the caller's arrays.
			cleanup();
			if (true) return;
		}
		else
		{
			// Environment 2: run the on-device implementation; otherwise call the cloud procedure
			if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
			{
				// The on-device procedure takes its outputs by reference, so the current objects
				// go into single-slot arrays and whatever it leaves there is read back afterwards.
				tempOutputText = outputText;
				messagesArray[0] = messages;
				outputTextArray[0] = tempOutputText;
				(new  com.quarovo.quarovo.audio.inference.device.speechtotext(remoteHandle, context)).execute( audio,
																																																					 locale,
																																																					 provider,
																																																					 messagesArray,
																																																					 outputTextArray );
				messages = messagesArray[0];
				tempOutputText = outputTextArray[0];
				outputText = tempOutputText;
			}
			else
			{
				tempOutputText = outputText;
				// The cloud procedure is called through a property object with positional keys:
				// "0" audio, "1" locale, "2" provider. Its reply is read from keys "1" (messages)
				// and "2" (output text).
				this.inProperties = AndroidContext.ApplicationContext.createPropertyObject();
				inProperties.setProperty("0", GXutil.trim( audio));
				inProperties.setProperty("1", GXutil.trim( locale));
				this.inProvider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
				// When provider is null, an empty Provider entity is sent instead of skipping key
				// "2".
				if (provider != null)
				{
					provider.sdttoentity(inProvider);
				}
				inProperties.setProperty("2", this.inProvider);
				messagesArray[0] = messages;
				outputTextArray[0] = tempOutputText;
				this.outProperties = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.audio.inference.cloud.speechtotext", this.inProperties);
				// If the call returns null properties, messages stays the empty collection and
				// outputText stays the object created in initialize.
				if (this.outProperties != null) {
					messages = new GXBaseCollection<SdtMessages_Message>();
					this.outMessages = (List<IEntity>) this.outProperties.getProperty("1");
					if (this.outMessages != null)
					{
						for(IEntity item : this.outMessages)
						{
							SdtMessages_Message messagesItem = new SdtMessages_Message();
							messagesItem.entitytosdt(item);
							messages.add(messagesItem);
						}
					}

					this.outOutputText = (IEntity) this.outProperties.getProperty("2");
					if (this.outOutputText != null)
					{
						// A new SdtOutputText is created only when none exists, so that
						// entitytosdt always has a target.
						if (tempOutputText == null)
						{
							tempOutputText = new SdtOutputText(remoteHandle, context);
						}
						tempOutputText.entitytosdt(this.outOutputText);
					}
				}

				outputText = tempOutputText;
			}
		}
		// An empty text together with no messages means the backend gave no result and no reason.
		// The description template is filled in: %1 becomes the program name, for example
		// "QuaroVo.Audio.SpeechToText", %2 becomes the provider-type description, and %3 becomes
		// the environment name.
		if ( (GXutil.strcmp("", outputText.getgxTv_SdtOutputText_Text())==0) && (messages.size()==0) )
		{
			exception = "GXAI6001" ;
			message = new SdtMessages_Message(remoteHandle, context);
			message.setgxTv_SdtMessages_Message_Type( (byte)(0) );
			message.setgxTv_SdtMessages_Message_Id( exception );
			message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,exception), "") );
			message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( message.getgxTv_SdtMessages_Message_Description(), "%1", pgmName) );
			message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,provider.getgxTv_SdtProvider_Type())) );
			// environmentname returns its value through slot 0 of stringArray, which is why the
			// array is cleared and read back around the call.
			tempString = "";
			stringArray[0] = tempString;
			(new  environmentname(remoteHandle, context)).execute( stringArray );
			tempString = stringArray[0];
			message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( message.getgxTv_SdtMessages_Message_Description(), "%3", tempString) );
			messages.add(message, 0);
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		// Normal exit: results are still published through cleanup.
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// Requires execute_int to have set aP3 and aP4; calling cleanup without them throws
		// NullPointerException.
		this.aP3[0] = messages;
		this.aP4[0] = outputText;
		CloseOpenCursors();
		exitApplication();
	}

	@Override
	public void initialize( )
	{
		// Resets all per-run working state. pgmName is assigned last, and that value is what the
		// %1 substitution uses.
		outputText = new SdtOutputText(remoteHandle, context);
		exception = "";
		message = new SdtMessages_Message(remoteHandle, context);
		tempOutputText = new SdtOutputText(remoteHandle, context);
		messagesArray = new GXBaseCollection[1];
		outputTextArray = new SdtOutputText[1];
		pgmName = "";
		tempString = "";
		stringArray = new String[1];
		pgmName = "QuaroVo.Audio.SpeechToText";
	}

	/**
	 * Has an empty body, because this procedure opens no cursors.
	 */
	protected void CloseOpenCursors( )
	{
	}

	private String audio ;
	private String locale ;
	private SdtProvider provider ;
	/**
	 * The caller's out array for messages; slot 0 is overwritten in cleanup.
	 */
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	/**
	 * The caller's out array for the output text; slot 0 is overwritten in cleanup.
	 */
	private SdtOutputText[] aP4 ;
	private SdtOutputText outputText ;
	private String exception ;
	private SdtMessages_Message message ;
	private SdtOutputText tempOutputText ;
	/**
	 * Single-slot scratch arrays used to pass messages and output text by reference to the
	 * on-device procedure.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesArray ;
	private SdtOutputText[] outputTextArray ;
	private String pgmName ;
	private String tempString ;
	private String[] stringArray ;
	private IEntity inProvider ;
	private IPropertiesObject inProperties ;
	private List<IEntity> outMessages ;
	private IEntity outOutputText ;
	private IPropertiesObject outProperties ;
	private boolean returnInSub;
}
