/*
 * Submits a video for processing with a locale, a callback object name and a provider, and returns
 * the video id produced by the inference procedure together with a list of messages. The
 * property-object entry point unpacks those inputs, runs the typed execute path, and writes
 * "Messages" and the trimmed "VideoId" back. privateExecute stops with GXAI6000 when the provider
 * name is empty. Otherwise it calls the device process procedure or runs the cloud process
 * procedure by name, depending on the runtime environment. An empty video id with no messages
 * yields GXAI6001, and cleanup hands the messages and the id back through one-element arrays.
 */
package com.quarovo.quarovo.video;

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
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class process extends GXProcedure implements IGxProcedure
{
	/**
	 * Reads "video", "locale", "callbackObject", the "provider" entity and the "Messages" list,
	 * runs the typed execute and returns true whatever the outcome; failures show up only in
	 * "Messages".
	 */
	@Override
	public boolean execute( IPropertiesObject pObj )
	{
		SdtProvider SdtProvider1;
		GXBaseCollection<SdtMessages_Message> GXv_objcol_SdtMessages_Message2[];
		String GXv_char3[];
		String p_video;
		String p_locale;
		String p_callbackObject;
		SdtProvider1 = new SdtProvider();
		GXv_objcol_SdtMessages_Message2 = new GXBaseCollection [] { new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "") };
		// The holder for the resulting video id starts empty and is filled by cleanup.
		GXv_char3 = new String [] { "" };
		p_video = (String) pObj.optStringProperty("video");
		p_locale = (String) pObj.optStringProperty("locale");
		p_callbackObject = (String) pObj.optStringProperty("callbackObject");
		IEntity gxTp_sdtParm = (IEntity) pObj.getProperty("provider");
		if (gxTp_sdtParm != null)
			SdtProvider1.entitytosdt(gxTp_sdtParm);
		List<IEntity> messageEntities = (List<IEntity>) pObj.getProperty("Messages");
		if (messageEntities != null)
			for (IEntity itemsdt: messageEntities)
			{
				SdtMessages_Message sdt = new SdtMessages_Message();
				sdt.entitytosdt(itemsdt);
				GXv_objcol_SdtMessages_Message2[0].add(sdt);
			}
		execute(p_video, p_locale, p_callbackObject, SdtProvider1, GXv_objcol_SdtMessages_Message2, GXv_char3);
		IEntityList entityList = AndroidContext.ApplicationContext.createEntityList();
		// Messages are read from the holder because cleanup stores privateExecute's own collection
		// there, not the one built above.
		if (GXv_objcol_SdtMessages_Message2[0] != null)
		{
			for (int i=0; i < GXv_objcol_SdtMessages_Message2[0].size(); i++)
			{
				SdtMessages_Message sdt = (SdtMessages_Message) GXv_objcol_SdtMessages_Message2[0].elementAt(i);
				IEntity item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, entityList);
				sdt.sdttoentity(item);
				entityList.add(item);
			}
		}
		pObj.setProperty("Messages" , entityList);
		// Trimmed before it is returned; it is empty when no id was produced.
		pObj.setProperty("VideoId" , GXutil.trim( GXv_char3[0]));
		return true;
	}

	public process( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( process.class ), "" );
	}

	public process( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "" );
	}

	/**
	 * Allocates its own id holder and returns the id that cleanup stored in aP5[0]; messages come
	 * back through aP4.
	 */
	public String executeUdp( String aP0 ,
			String aP1 ,
			String aP2 ,
			SdtProvider aP3 ,
			GXBaseCollection<SdtMessages_Message>[] aP4 )
	{
		this.video = aP0;
		this.locale = aP1;
		this.callbackObject = aP2;
		this.providerSdt = aP3;
		this.messages = aP4[0];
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

	/**
	 * The fields must be set before initialize and privateExecute run, since privateExecute reads
	 * them and cleanup writes into aP4 and aP5.
	 */
	private void execute_int( String aP0 ,
			String aP1 ,
			String aP2 ,
			SdtProvider aP3 ,
			GXBaseCollection<SdtMessages_Message>[] aP4 ,
			String[] aP5 )
	{
		this.video = aP0;
		this.locale = aP1;
		this.callbackObject = aP2;
		this.providerSdt = aP3;
		this.messages = aP4[0];
		this.aP4 = aP4;
		this.aP5 = aP5;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Starts an empty collection, so messages passed in through aP4 are replaced in the output
		// by this run's messages.
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name ends the run with one GXAI6000 message of type 1 at the front,
		// and no procedure is called.
		if ( GXutil.strcmp("", providerSdt.getgxTv_SdtProvider_Name()) == 0 )
		{
			exceptionCode = "GXAI6000";
			messageSdt = new SdtMessages_Message(remoteHandle, context);
			messageSdt.setgxTv_SdtMessages_Message_Type((byte)1);
			messageSdt.setgxTv_SdtMessages_Message_Id(exceptionCode);
			messageSdt.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionCode), ""));
			messages.add(messageSdt, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		// An environment value of 2 selects the device procedure; every other value goes to the
		// cloud procedure.
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			/* Inference on the device */
			tempText = videoId;
			// The current messages and the id (empty from initialize) go in through the holders,
			// and the values read back replace the fields.
			GXv_objcol_SdtMessages_Message2[0] = messages;
			GXv_char3[0] = tempText;
			new com.quarovo.quarovo.video.inference.device.process(remoteHandle, context).execute( video, locale, callbackObject, providerSdt, GXv_objcol_SdtMessages_Message2, GXv_char3);
			messages = GXv_objcol_SdtMessages_Message2[0];
			tempText = GXv_char3[0];
			videoId = tempText;
		}
		else
		{
			/* Inference through the cloud procedure */
			tempText = videoId;
			// The cloud procedure takes positional properties "0" to "3": the trimmed video,
			// locale and callback object, then the provider entity.
			inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
			inPropertyObject.setProperty("0", GXutil.trim( video));
			inPropertyObject.setProperty("1", GXutil.trim( locale));
			inPropertyObject.setProperty("2", GXutil.trim( callbackObject));
			providerEntity = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (providerSdt != null)
				providerSdt.sdttoentity(providerEntity);
			inPropertyObject.setProperty("3", providerEntity);
			GXv_objcol_SdtMessages_Message2[0] = messages;
			GXv_char3[0] = tempText;
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.video.inference.cloud.process", inPropertyObject);
			// With no output object, tempText keeps the empty id and messages stays empty, which
			// leads to GXAI6001 below.
			if (outPropertyObject != null)
			{
				messages = new GXBaseCollection<SdtMessages_Message>();
				gxTp_SdtMessages = (List<IEntity>) outPropertyObject.getProperty("1");
				if (gxTp_SdtMessages != null)
					for (IEntity itemsdt: gxTp_SdtMessages)
					{
						SdtMessages_Message sdt = new SdtMessages_Message();
						sdt.entitytosdt(itemsdt);
						messages.add(sdt);
					}
				// Output property "2" carries the new video id and property "1" the messages.
				tempText = outPropertyObject.optStringProperty("2");
			}
			videoId = tempText;
		}
		// An empty id with no messages counts as an unexplained failure. For example, a cloud call
		// that returns nothing leaves videoId "" and messages empty, so exactly one GXAI6001
		// message of type 0 is added. Its %1, %2 and %3 placeholders are filled with pgmName, the
		// provider type description and the environment name.
		if ( (GXutil.strcmp("", videoId) == 0) && (messages.size()==0) )
		{
			exceptionCode = "GXAI6001";
			messageSdt = new SdtMessages_Message(remoteHandle, context);
			messageSdt.setgxTv_SdtMessages_Message_Type((byte)0);
			messageSdt.setgxTv_SdtMessages_Message_Id(exceptionCode);
			messageSdt.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionCode), ""));
			messageSdt.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( messageSdt.getgxTv_SdtMessages_Message_Description(), "%1", pgmName));
			messageSdt.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( messageSdt.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,providerSdt.getgxTv_SdtProvider_Type())));
			tempText = "";
			// GXv_char3 is reused for the environment name, so it is reset to an empty text before
			// the call.
			GXv_char3[0] = tempText;
			new environmentname(remoteHandle, context).execute( GXv_char3);
			tempText = GXv_char3[0];
			messageSdt.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( messageSdt.getgxTv_SdtMessages_Message_Description(), "%3", tempText));
			messages.add(messageSdt, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// Writes the messages and the id into the caller's holders before exitApplication; both
		// early returns and the normal end go through here.
		this.aP4[0] = messages;
		this.aP5[0] = videoId;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// Resets videoId on every call, so a run that gets no id from the procedure returns an
		// empty id rather than an earlier one.
		videoId = "";
		exceptionCode = "";
		messageSdt = new SdtMessages_Message(remoteHandle, context);
		GXv_objcol_SdtMessages_Message2 = new GXBaseCollection [1];
		GXv_char3 = new String [1];
		pgmName = "";
		tempText = "";
		pgmName = "QuaroVo.Video.Process";
	}

	private boolean returnInSub;
	private String video ;
	private String locale ;
	private String callbackObject ;
	private String videoId ;
	private String pgmName ;
	private GXBaseCollection<SdtMessages_Message> messages;
	private String exceptionCode ;
	private String tempText ;
	private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message2 ;
	private String[] GXv_char3 ;
	private SdtProvider providerSdt ;
	private String[] aP5 ;
	private GXBaseCollection<SdtMessages_Message>[] aP4 ;
	private SdtMessages_Message messageSdt ;
	private IEntity providerEntity;
	private IPropertiesObject inPropertyObject;
	private List<IEntity> gxTp_SdtMessages;
	private IPropertiesObject outPropertyObject;
}
