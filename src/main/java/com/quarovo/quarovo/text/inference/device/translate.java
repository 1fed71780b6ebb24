/*
 * Translates a text from a source language to a target language and returns the translation with a
 * message collection. It runs either on the device through an ML Kit wrapper procedure or by
 * calling a cloud procedure over REST. The property-object entry point unpacks its inputs, runs
 * the typed execute, and puts the trimmed translation and the messages back onto the same object.
 * The typed entry points store their arguments in fields. Then initialize resets working state,
 * privateExecute chooses the route, and cleanup copies the results into the caller's one-element
 * arrays.
 */
package com.quarovo.quarovo.text.inference.device;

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
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;

@SuppressWarnings("unchecked") 
public final  class translate extends GXProcedure implements IGxProcedure
{
	/**
	 * Returns true on every path that reaches the end; the translation and the messages go back as
	 * properties on pi.
	 */
	public boolean execute(IPropertiesObject pi)
	{
		SdtProvider internalProvider = new SdtProvider() ;
		GXBaseCollection[] internalOutMessages = new GXBaseCollection[] {new GXBaseCollection(com.genexus.SdtMessages_Message.class, "internal", "")};
		// One-element arrays act as out parameters, so the typed execute can hand back new objects
		// that are read below.
		String[] internalTranslatedText = new String[] {""} ;
		String internalText = (String)pi.optStringProperty("text");
		String internalSourceLanguage = (String)pi.optStringProperty("sourceLanguage");
		String internalTargetLanguage = (String)pi.optStringProperty("targetLanguage");
		{
			// Without a provider entity, internalProvider stays as a default-constructed
			// SdtProvider.
			IEntity itemProvider = (IEntity)pi.getProperty("provider");
			if (itemProvider != null)
			{
				internalProvider.entitytosdt(itemProvider);
			}
		}
		{
			java.util.List itemsOutMessages = (java.util.List)pi.getProperty("outMessages");

			if (itemsOutMessages != null)
			{
				for (Object iti : itemsOutMessages)
				{
					IEntity item = (IEntity)iti;
					com.genexus.SdtMessages_Message element = new com.genexus.SdtMessages_Message();
					element.entitytosdt(item);
					internalOutMessages[0].add(element);
				}
			}
		}
		execute( internalText,  internalSourceLanguage,  internalTargetLanguage,  internalProvider,  internalOutMessages,  internalTranslatedText );
		{
			IEntityList outMessagesList = AndroidContext.ApplicationContext.createEntityList();

			if (internalOutMessages[0] != null)
			{
				// Positions are counted from 1 here, so elementAt takes idx1 - 1; two messages are
				// read at 0 and 1.
				for(int idx1=1; idx1<=internalOutMessages[0].size(); idx1++)
				{
					com.genexus.SdtMessages_Message value = (com.genexus.SdtMessages_Message)internalOutMessages[0].elementAt(-1+idx1);
					IEntity item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, outMessagesList);
					value.sdttoentity(item);
					outMessagesList.add(item);
				}
			}
			pi.setProperty("outMessages", outMessagesList);
		}
		// The translation is trimmed before it is stored, so " hola " is stored as "hola".
		pi.setProperty("TranslatedText", GXutil.trim(internalTranslatedText[0]));
		return true;
	}

	public  translate(int remoteHandle)
	{
		super( remoteHandle , new ModelContext(translate.class), "");
	}

	public  translate(int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Returns the translation directly from a slot it allocates itself; messages still go back
	 * through aP4[0].
	 */
	public String executeUdp( String aP0 ,
							String aP1 ,
							String aP2 ,
							SdtProvider aP3 ,
							GXBaseCollection<SdtMessages_Message>[] aP4 )
	{
		this.text = aP0;
		this.sourceLanguage = aP1;
		this.targetLanguage = aP2;
		this.provider = aP3;
		this.outMessages = aP4[0];
		this.aP4 = aP4;
		this.aP5 = new String[] {""};
		initialize();
		privateExecute();
		return aP5[0];
	}

	public void execute( String aP0 ,
						 String aP1 ,
						 String aP2 ,
						 SdtProvider aP3 ,
						 GXBaseCollection<SdtMessages_Message>[] aP4 ,
						 String[] aP5 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
	}

	private void execute_int( String aP0 ,
						 String aP1 ,
						 String aP2 ,
						 SdtProvider aP3 ,
						 GXBaseCollection<SdtMessages_Message>[] aP4 ,
						 String[] aP5 )
	{
		this.text = aP0;
		this.sourceLanguage = aP1;
		this.targetLanguage = aP2;
		this.provider = aP3;
		this.outMessages = aP4[0];
		this.aP4 = aP4;
		this.aP5 = aP5;
		// initialize has to run after the arguments are stored and before privateExecute, as it
		// resets translatedText to "" and creates the holder arrays.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// A fresh empty collection replaces the one passed in, so incoming messages reach neither
		// route.
		outMessages = new GXBaseCollection(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// ML Kit on the device itself; any other case goes to the cloud procedure
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new com.solnero.genexus.client.SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			// The holder starts with "" from initialize, and the wrapper's output replaces it.
			translatedTextResult = translatedText ;
			messagesHolder[0] = outMessages ;
			translatedTextHolder[0] = translatedTextResult ;
			new com.quarovo.quarovo.zprovider.mlk.wrap.text.translate(remoteHandle, context).execute( text, sourceLanguage, targetLanguage, provider, messagesHolder, translatedTextHolder );
			outMessages = messagesHolder[0] ;
			translatedTextResult = translatedTextHolder[0] ;
			translatedText = translatedTextResult ;
			// The device path ends here: cleanup publishes the result, and the return skips the
			// cloud call below.
			returnInSub = true ;
			cleanup();
			return;
		}
		objectName = "QuaroVo.Text.Inference.Cloud.Translate";
		properties.set("text", text);
		properties.set("sourceLanguage", sourceLanguage);
		properties.set("targetLanguage", targetLanguage);
		// The provider goes as a JSON string among the request properties, next to the text and
		// both language codes.
		properties.set("provider", provider.toJSonString(false, true));
		propertiesResult = properties ;
		messagesHolder[0] = outMessages ;
		propertiesHolder[0] = propertiesResult ;
		new com.quarovo.quarovo.zcommon.http.sd.callgxrest(remoteHandle, context).execute( objectName, properties, messagesHolder, propertiesHolder );
		outMessages = messagesHolder[0] ;
		propertiesResult = propertiesHolder[0] ;
		// The response properties replace the request ones, and the translation is read from their
		// "TranslatedText" entry.
		properties = propertiesResult ;
		translatedText = propertiesResult.get("TranslatedText");
		cleanup();
	}

	protected void cleanup( )
	{
		// Writing the messages and translation into the caller's arrays is how both execute and
		// executeUdp see the results.
		this.aP4[0] = outMessages;
		this.aP5[0] = translatedText;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		translatedText = "" ;
		translatedTextResult = "" ;
		translatedTextHolder = new String[1] ;
		propertiesResult = new GXProperties() ;
		objectName = "" ;
		properties = new GXProperties() ;
		messagesHolder = new GXBaseCollection[1] ;
		propertiesHolder = new GXProperties[1] ;
	}

	protected void CloseOpenCursors( )
	{
	}

	private String translatedText ;
	private String translatedTextResult ;
	private String[] translatedTextHolder ;
	private String[] aP5 ;
	private String objectName ;
	private GXProperties properties ;
	private GXProperties propertiesResult ;
	private GXProperties[] propertiesHolder ;
	private String sourceLanguage ;
	private String targetLanguage ;
	private SdtProvider provider ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXBaseCollection<SdtMessages_Message>[] aP4 ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private String text ;
	private boolean returnInSub ;
}
