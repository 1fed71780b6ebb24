/*
 * Takes a text, a language, a provider and earlier messages, and returns a list of labels, in the
 * same calling shape as the other text wrappers. privateExecute goes straight to cleanup, so the
 * result is always the empty labels collection from initialize, and the messages come back as they
 * were passed in. The Android entry reads "text", "language", "provider" and "Messages". It writes
 * "Messages" back, together with "labels" as a JSON string.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.text;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;

import java.util.List;

public final class extractentities extends GXProcedure implements IGxProcedure
{
	private String text ;
	private SdtProvider provider ;
	private String language ;
	private GXSimpleCollection<String> labels ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private GXSimpleCollection<String>[] aP4 ;

	@Override
	public boolean execute( IPropertiesObject propertiesObject )
	{
		SdtProvider aP2 = new SdtProvider();
		// Messages and labels pass through one-element arrays so the typed execute can hand
		// results back; cleanup fills slot 0 of each.
		GXBaseCollection<SdtMessages_Message>[] aP3 = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		GXSimpleCollection<String>[] aP4 = new GXSimpleCollection[]{new GXSimpleCollection<String>(String.class, "internal", "")};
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
		GXSimpleCollection<String> labelCollection = aP4[0];
		if ( labelCollection != null )
		{
			// Labels are stored as the collection's JSON text, not as an entity list, so a caller
			// reading "labels" must parse it.
			propertiesObject.setProperty("labels", labelCollection.toJSonString());
		}
		return true;
	}

	/**
	 * Constructor with remoting information
	 */
	public extractentities(int remoteHandle )
	{
		super(remoteHandle,new ModelContext(extractentities.class), "");
	}

	/**
	 * Constructor with an existing model context
	 */
	public extractentities(int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	public  com.genexus.GXSimpleCollection<String>  executeUdp(  String aP0 ,
																String aP1 ,
																SdtProvider aP2 ,
																GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.messages = aP3[0] ;
		this.aP3 = aP3;
		// The label holder is created here, and executeUdp returns whatever cleanup places in its
		// slot.
		this.aP4 = new GXSimpleCollection[] {new GXSimpleCollection<String>(String.class, "internal", "")};
		initialize();
		privateExecute();
		return aP4[0] ;
	}

	public  void  execute(  String aP0 ,
						  String aP1 ,
						  SdtProvider aP2 ,
						  GXBaseCollection<SdtMessages_Message>[] aP3 ,
						  GXSimpleCollection<String>[] aP4 )
	{
		extractentities.this.execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private  void  execute_int(  String aP0 ,
						  String aP1 ,
						  SdtProvider aP2 ,
						  GXBaseCollection<SdtMessages_Message>[] aP3 ,
						  GXSimpleCollection<String>[] aP4 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.messages = aP3[0] ;
		this.aP3 = aP3;
		this.aP4 = aP4;
		// initialize must come before privateExecute, since it creates the labels collection that
		// cleanup hands back; without it the caller would receive null labels.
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
		// The messages collection is passed back unchanged. cleanup is the only place the holders
		// receive their results.
		this.aP3[0] = extractentities.this.messages;
		this.aP4[0] = extractentities.this.labels;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// A new empty collection is created on each run, and this is exactly what the procedure
		// returns.
		labels = new GXSimpleCollection<String>(String.class, "internal", "");
	}

}
