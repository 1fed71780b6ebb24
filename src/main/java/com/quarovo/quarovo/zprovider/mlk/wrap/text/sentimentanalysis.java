/*
 * Takes a text, a language, a provider and earlier messages, and returns a sentiment score as a
 * decimal. initialize sets the score to -1, and privateExecute goes straight to cleanup, so every
 * call returns -1 and the messages come back unchanged. The Android entry reads "text",
 * "language", "provider" and "Messages", and writes "Messages" back with "score" as formatted
 * text.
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
import com.quarovo.quarovo.configuration.SdtProvider;

import java.math.BigDecimal;
import java.util.List;

public final class sentimentanalysis extends GXProcedure implements IGxProcedure
{
	private String text ;
	private SdtProvider provider ;
	private String language ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private BigDecimal score ;
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private BigDecimal[] aP4 ;

	@Override
	public boolean execute( IPropertiesObject propertiesObject )
	{
		SdtProvider aP2 = new SdtProvider();
		GXBaseCollection<SdtMessages_Message>[] aP3 = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		// The holder starts at zero, but cleanup overwrites slot 0 with the score, so the caller
		// sees -1, not zero.
		BigDecimal[] aP4 = new BigDecimal[]{DecimalUtil.ZERO};
		String aP0 = propertiesObject.optStringProperty("text");
		String aP1 = propertiesObject.optStringProperty("language");
		IEntity providerEntity = (IEntity) propertiesObject.getProperty("provider");
		if ( providerEntity != null )
		{
			aP2.entitytosdt(providerEntity);
		}
		List<IEntity> messageEntities = (List<IEntity>) propertiesObject.getProperty("Messages");
		if ( messageEntities != null )
		{
			for ( IEntity messageEntity : messageEntities )
			{
				SdtMessages_Message inputMessage = new SdtMessages_Message();
				inputMessage.entitytosdt(messageEntity);
				aP3[0].add(inputMessage);
			}
		}
		execute(aP0, aP1, aP2, aP3, aP4);
		// Every message in the holder, input ones included, is rebuilt as an entity, and the list
		// replaces the "Messages" property.
		IEntityList messageList = AndroidContext.ApplicationContext.createEntityList();
		if ( aP3[0] != null )
		{
			for ( int idx = 0 ; idx < aP3[0].size() ; idx++ )
			{
				SdtMessages_Message outputMessage = (SdtMessages_Message) aP3[0].elementAt(idx);
				IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messageList);
				outputMessage.sdttoentity(messageEntity);
				messageList.add(messageEntity);
			}
		}
		propertiesObject.setProperty("Messages", messageList);
		// The score is written as text, formatted to length 6 (room for a sign) with 3 decimals and then trimmed.
		propertiesObject.setProperty("score", GXutil.trim(GXutil.str(aP4[0], 6, 3)));
		return true;
	}

	/**
	 * Constructor with remoting information
	 */
	public sentimentanalysis(int remoteHandle )
	{
		super(remoteHandle,new ModelContext(sentimentanalysis.class), "");
	}

	/**
	 * Constructor with an existing model context
	 */
	public sentimentanalysis(int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	public  java.math.BigDecimal  executeUdp(  String aP0 ,
												String aP1 ,
												SdtProvider aP2 ,
												GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.messages = aP3[0] ;
		this.aP3 = aP3;
		// This pre-filled zero is also replaced in cleanup; executeUdp returns the slot
		// afterwards.
		this.aP4 = new java.math.BigDecimal[] {DecimalUtil.ZERO};
		initialize();
		privateExecute();
		return aP4[0] ;
	}

	public  void  execute(  String aP0 ,
						  String aP1 ,
						  SdtProvider aP2 ,
						  GXBaseCollection<SdtMessages_Message>[] aP3 ,
						  java.math.BigDecimal[] aP4 )
	{
		sentimentanalysis.this.execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private  void  execute_int(  String aP0 ,
						  String aP1 ,
						  SdtProvider aP2 ,
						  GXBaseCollection<SdtMessages_Message>[] aP3 ,
						  java.math.BigDecimal[] aP4 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.messages = aP3[0] ;
		this.aP3 = aP3;
		this.aP4 = aP4;
		// initialize must run before privateExecute; without it the score field would still be
		// null when cleanup copies it out.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		this.aP3[0] = sentimentanalysis.this.messages;
		// This is where the score reaches the caller's holder; the messages collection is passed
		// back as it arrived.
		this.aP4[0] = sentimentanalysis.this.score;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// Every run returns -1, which the Android entry writes as "-1.000".
		score =  DecimalUtil.doubleToDec(-1);
	}

}
