/*
 * Computes a sentiment score for a text and hands back the score plus a message collection. It
 * runs either on the device through an ML Kit wrapper procedure or by calling a cloud procedure
 * over REST. The property-object entry point unpacks text, language, provider and messages, calls
 * the typed execute, and packs the results back onto the same object. The typed entry points first
 * store their arguments in fields. Then initialize resets working state, privateExecute picks the
 * route, and cleanup writes the results into the caller's one-element arrays.
 */
package com.quarovo.quarovo.text.inference.device;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.CommonUtil;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;

@SuppressWarnings("unchecked") 
public final  class sentimentanalysis extends GXProcedure implements IGxProcedure
{
	/**
	 * Returns true on every path that reaches the end; the score and the messages go back as
	 * properties on pi.
	 */
	public boolean execute(IPropertiesObject pi)
	{
		SdtProvider internalProvider = new SdtProvider() ;
		// One-element arrays act as out parameters, so the typed execute can replace the
		// collection and the score and the new objects are visible here afterwards.
		GXBaseCollection[] internalOutMessages = new GXBaseCollection[] {new GXBaseCollection(com.genexus.SdtMessages_Message.class, "internal", "")};
		java.math.BigDecimal[] internalScore = new java.math.BigDecimal[] {DecimalUtil.ZERO} ;
		String internalText = (String)pi.optStringProperty("text");
		String internalLanguage = (String)pi.optStringProperty("language");
		{
			// When no provider entity is given, internalProvider stays as a default-constructed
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
		execute( internalText,  internalLanguage,  internalProvider,  internalOutMessages,  internalScore );
		{
			IEntityList outMessagesList = AndroidContext.ApplicationContext.createEntityList();

			if (internalOutMessages[0] != null)
			{
				// The loop index is 1-based, so elementAt gets idx1 - 1; for three messages it
				// reads positions 0, 1 and 2.
				for(int idx1=1; idx1<=internalOutMessages[0].size(); idx1++)
				{
					com.genexus.SdtMessages_Message value = (com.genexus.SdtMessages_Message)internalOutMessages[0].elementAt(-1+idx1);
					IEntity item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, outMessagesList);
					value.sdttoentity(item);
					outMessagesList.add(item);
				}
			}
			// outMessages is overwritten in every case, with an empty list when the procedure
			// returned no messages.
			pi.setProperty("outMessages", outMessagesList);
		}
		// Score is written as text with three decimals and the padding trimmed, e.g. 0.75 becomes
		// "0.750" and -1 becomes "-1.000".
		pi.setProperty("Score", GXutil.trim(GXutil.str( internalScore[0], 6, 3)));
		return true;
	}

	public  sentimentanalysis(int remoteHandle)
	{
		super( remoteHandle , new ModelContext(sentimentanalysis.class), "");
	}

	public  sentimentanalysis(int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Function-style entry that allocates its own score slot and returns the score instead of
	 * filling a caller array; messages still come back through aP3[0].
	 */
	public java.math.BigDecimal executeUdp( String aP0 ,
							String aP1 ,
							SdtProvider aP2 ,
							GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.outMessages = aP3[0];
		// Keeping the caller's arrays lets cleanup write the results back into them.
		this.aP3 = aP3;
		this.aP4 = new java.math.BigDecimal[] {DecimalUtil.ZERO};
		// initialize must come after the arguments are stored and before privateExecute, since it
		// sets Score to -1 and creates the holder arrays that privateExecute fills.
		initialize();
		privateExecute();
		return aP4[0];
	}

	public void execute( String aP0 ,
						 String aP1 ,
						 SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 java.math.BigDecimal[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
						 String aP1 ,
						 SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 java.math.BigDecimal[] aP4 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = aP4;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// A new empty collection replaces whatever arrived in aP3[0], so incoming messages are not
		// passed on to either route.
		outMessages = new GXBaseCollection(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// ML Kit on the device itself; any other case goes to the cloud procedure
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new com.solnero.genexus.client.SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			// The current Score, -1 from initialize, goes into the holder, and whatever the
			// wrapper leaves there becomes the result.
			scoreResult = Score ;
			messagesHolder[0] = outMessages ;
			scoreHolder[0] = scoreResult ;
			new com.quarovo.quarovo.zprovider.mlk.wrap.text.sentimentanalysis(remoteHandle, context).execute( text, language, provider, messagesHolder, scoreHolder );
			outMessages = messagesHolder[0] ;
			scoreResult = scoreHolder[0] ;
			Score = scoreResult ;
		}
		else
		{
			objectName = "QuaroVo.Text.Inference.Cloud.SentimentAnalysis";
			properties.set("text", text);
			properties.set("language", language);
			// The provider travels as a JSON string inside the request properties, alongside text
			// and language.
			properties.set("provider", provider.toJSonString(false, true));
			propertiesResult = properties ;
			messagesHolder[0] = outMessages ;
			propertiesHolder[0] = propertiesResult ;
			new com.quarovo.quarovo.zcommon.http.sd.callgxrest(remoteHandle, context).execute( objectName, properties, messagesHolder, propertiesHolder );
			outMessages = messagesHolder[0] ;
			propertiesResult = propertiesHolder[0] ;
			// The returned properties replace the request ones; Score is parsed from the "Score"
			// entry with '.' as decimal separator, so "0.82" gives 0.82.
			properties = propertiesResult ;
			Score = CommonUtil.decimalVal( propertiesResult.get("Score"), ".");
		}
		cleanup();
	}

	protected void cleanup( )
	{
		// Publishing the messages and score into the caller's arrays is how both execute and
		// executeUdp obtain their results.
		this.aP3[0] = outMessages;
		this.aP4[0] = Score;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		Score = DecimalUtil.doubleToDec(-1);
		scoreResult = DecimalUtil.ZERO ;
		scoreHolder = new java.math.BigDecimal[1] ;
		propertiesResult = new GXProperties() ;
		objectName = "" ;
		properties = new GXProperties() ;
		messagesHolder = new GXBaseCollection[1] ;
		propertiesHolder = new GXProperties[1] ;
	}

	protected void CloseOpenCursors( )
	{
	}

	private SdtProvider provider ;
	private java.math.BigDecimal Score ;
	private java.math.BigDecimal scoreResult ;
	private java.math.BigDecimal[] scoreHolder ;
	private java.math.BigDecimal[] aP4 ;
	private String text ;
	private String objectName ;
	private GXProperties properties ;
	private GXProperties propertiesResult ;
	private GXProperties[] propertiesHolder ;
	private String language ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
}
