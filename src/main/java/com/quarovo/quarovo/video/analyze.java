/*
 * Starts an analysis of a video by its id with a configured provider, and returns the analysis
 * result together with a list of messages. The property-object entry point unpacks the caller's
 * properties into SDTs and runs the typed execute path. It then packs the messages and the
 * OutputAnalysis back into the same object. privateExecute stops with a GXAI6000 message when the
 * provider name is empty. Otherwise it calls the device analyze procedure or runs the cloud
 * analyze procedure by name, depending on the runtime environment, and adds GXAI6001 when progress
 * is -1 and there are no messages. Each typed entry stores its arguments in fields, calls
 * initialize before privateExecute, and gets its outputs through one-element arrays that cleanup
 * fills.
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

public final  class analyze extends GXProcedure implements IGxProcedure
{
	/**
	 * Reads "videoId", the "provider" entity and the "Messages" list, runs the typed execute, then
	 * writes "Messages" and "OutputAnalysis" back into pObj; it returns true whatever messages the
	 * run produced.
	 */
	@Override
	public boolean execute( IPropertiesObject pObj )
	{
		SdtProvider SdtProvider1;
		SdtOutputAnalysis SdtOutputAnalysis1;
		GXBaseCollection<SdtMessages_Message> GXv_objcol_SdtMessages_Message1[];
		SdtOutputAnalysis GXv_SdtOutputAnalysis2[];
		String p_videoId;
		SdtProvider1 = new SdtProvider();
		// One-element arrays act as by-reference holders, so the callee can replace the collection
		// or analysis object and the caller reads the new one from index 0.
		GXv_objcol_SdtMessages_Message1 = new GXBaseCollection [] { new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "") };
		GXv_SdtOutputAnalysis2 = new SdtOutputAnalysis [] { new SdtOutputAnalysis () };
		p_videoId = (String) pObj.optStringProperty("videoId");
		IEntity gxTp_sdtParm = (IEntity) pObj.getProperty("provider");
		// When no provider entity is supplied, SdtProvider1 stays as freshly constructed and is
		// passed on as is.
		if (gxTp_sdtParm != null)
			SdtProvider1.entitytosdt(gxTp_sdtParm);
		List<IEntity> messageEntities = (List<IEntity>) pObj.getProperty("Messages");
		if (messageEntities != null)
			for (IEntity itemsdt: messageEntities)
			{
				SdtMessages_Message sdt = new SdtMessages_Message();
				sdt.entitytosdt(itemsdt);
				GXv_objcol_SdtMessages_Message1[0].add(sdt);
			}
		// Messages are read back from the holder after the call because cleanup stores
		// privateExecute's own collection there, not the one built above.
		execute(p_videoId, SdtProvider1, GXv_objcol_SdtMessages_Message1, GXv_SdtOutputAnalysis2);
		IEntityList entityList = AndroidContext.ApplicationContext.createEntityList();
		if (GXv_objcol_SdtMessages_Message1[0] != null)
		{
			for (int i=0; i < GXv_objcol_SdtMessages_Message1[0].size(); i++)
			{
				SdtMessages_Message sdt = (SdtMessages_Message) GXv_objcol_SdtMessages_Message1[0].elementAt(i);
				IEntity item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, entityList);
				sdt.sdttoentity(item);
				entityList.add(item);
			}
		}
		pObj.setProperty("Messages" , entityList);
		// The OutputAnalysis entity is created and set even when the result is null, in which case
		// it is left unfilled.
		IEntity entity1 = AndroidContext.ApplicationContext.createEntity("quarovo.video", "OutputAnalysis", null);
		SdtOutputAnalysis1 = GXv_SdtOutputAnalysis2[0];
		if (SdtOutputAnalysis1 != null)
			SdtOutputAnalysis1.sdttoentity(entity1);
		pObj.setProperty("OutputAnalysis" , entity1);
		return true;
	}

	public analyze( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( analyze.class ), "" );
	}

	public analyze( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "" );
	}

	/**
	 * Allocates its own result holder, runs the procedure and returns the analysis that cleanup
	 * stored in aP3[0]; messages still come back through aP2.
	 */
	public SdtOutputAnalysis executeUdp( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.videoId = aP0;
		this.providerSdt = aP1;
		this.messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = new SdtOutputAnalysis[] {new SdtOutputAnalysis()};
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 ,
			SdtOutputAnalysis[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * The fields must be set before initialize and privateExecute run, since privateExecute reads
	 * videoId and providerSdt and cleanup writes into aP2 and aP3.
	 */
	private void execute_int( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 ,
			SdtOutputAnalysis[] aP3 )
	{
		this.videoId = aP0;
		this.providerSdt = aP1;
		this.messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Starts an empty collection, so messages passed in through aP2 are replaced in the output
		// by whatever this run produces.
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name ends the run with a single GXAI6000 message of type 1 placed
		// first in the list, and no inference is attempted.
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
			resultAnalysis = outputAnalysis;
			// The holders carry the current messages and analysis into the device procedure, and
			// the values read back replace the fields, so that procedure may swap either object.
			GXv_objcol_SdtMessages_Message1[0] = messages;
			GXv_SdtOutputAnalysis2[0] = resultAnalysis;
			new com.quarovo.quarovo.video.inference.device.analyze(remoteHandle, context).execute( videoId, providerSdt, GXv_objcol_SdtMessages_Message1, GXv_SdtOutputAnalysis2);
			messages = GXv_objcol_SdtMessages_Message1[0];
			resultAnalysis = GXv_SdtOutputAnalysis2[0];
			outputAnalysis = resultAnalysis;
		}
		else
		{
			/* Inference through the cloud procedure */
			resultAnalysis = outputAnalysis;
			// The cloud procedure takes positional properties: "0" is the trimmed video id and "1"
			// is the provider as an entity.
			inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
			inPropertyObject.setProperty("0", GXutil.trim( videoId));
			providerEntity = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (providerSdt != null)
				providerSdt.sdttoentity(providerEntity);
			inPropertyObject.setProperty("1", providerEntity);
			GXv_objcol_SdtMessages_Message1[0] = messages;
			GXv_SdtOutputAnalysis2[0] = resultAnalysis;
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.video.inference.cloud.analyze", inPropertyObject);
			// With no output object, messages stays the empty collection started above and the
			// analysis keeps the instance created in initialize.
			if (outPropertyObject != null)
			{
				// On a result, messages are rebuilt from output property "1" and the analysis is
				// loaded from property "2"; if property "2" is missing, the analysis is left
				// unchanged.
				messages = new GXBaseCollection<SdtMessages_Message>();
				gxTp_SdtMessages = (List<IEntity>) outPropertyObject.getProperty("1");
				if (gxTp_SdtMessages != null)
					for (IEntity itemsdt: gxTp_SdtMessages)
					{
						SdtMessages_Message sdt = new SdtMessages_Message();
						sdt.entitytosdt(itemsdt);
						messages.add(sdt);
					}
				gxTp_OutputAnalysis = (IEntity) outPropertyObject.getProperty("2");
				if (gxTp_OutputAnalysis != null)
				{
					if (resultAnalysis == null)
						resultAnalysis = new SdtOutputAnalysis(remoteHandle, context);
					resultAnalysis.entitytosdt(gxTp_OutputAnalysis);
				}
			}
			outputAnalysis = resultAnalysis;
		}
		// A progress of -1 with no messages counts as an unexplained failure. For example, a cloud
		// run that returns an empty message list and progress -1 ends with exactly one GXAI6001
		// message of type 0. Its %1, %2 and %3 placeholders are filled with pgmName, the provider
		// type description and the environment name.
		if ( (outputAnalysis.getgxTv_SdtOutputAnalysis_Progress().doubleValue() == -1) && (messages.size()==0) )
		{
			exceptionCode = "GXAI6001";
			messageSdt = new SdtMessages_Message(remoteHandle, context);
			messageSdt.setgxTv_SdtMessages_Message_Type((byte)0);
			messageSdt.setgxTv_SdtMessages_Message_Id(exceptionCode);
			messageSdt.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionCode), ""));
			messageSdt.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( messageSdt.getgxTv_SdtMessages_Message_Description(), "%1", pgmName));
			messageSdt.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( messageSdt.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,providerSdt.getgxTv_SdtProvider_Type())));
			tempText = "";
			// The environment name comes back through the one-element GXv_char3 holder.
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
		// Hands the outputs to the caller's holders before exitApplication; both early returns and
		// the normal end of privateExecute go through here.
		this.aP2[0] = messages;
		this.aP3[0] = outputAnalysis;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// Runs on every typed call, so objects and texts from an earlier run on the same instance
		// do not carry over; pgmName is what fills the %1 placeholder.
		outputAnalysis = new SdtOutputAnalysis(remoteHandle, context);
		exceptionCode = "";
		messageSdt = new SdtMessages_Message(remoteHandle, context);
		resultAnalysis = new SdtOutputAnalysis(remoteHandle, context);
		GXv_objcol_SdtMessages_Message1 = new GXBaseCollection [1];
		GXv_SdtOutputAnalysis2 = new SdtOutputAnalysis [1];
		pgmName = "";
		tempText = "";
		GXv_char3 = new String [1];
		pgmName = "QuaroVo.Video.Analyze";
	}

	private boolean returnInSub;
	private String videoId ;
	private String pgmName ;
	private GXBaseCollection<SdtMessages_Message> messages;
	private String exceptionCode ;
	private String tempText ;
	/**
	 * Holder arrays reused to pass messages and the analysis by reference to the device procedure.
	 */
	private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message1 ;
	private String[] GXv_char3 ;
	private SdtProvider providerSdt ;
	/**
	 * The caller's holders, kept so cleanup can write the outputs into them.
	 */
	private GXBaseCollection<SdtMessages_Message>[] aP2 ;
	private SdtOutputAnalysis[] aP3 ;
	private SdtOutputAnalysis outputAnalysis ;
	private SdtMessages_Message messageSdt ;
	private SdtOutputAnalysis resultAnalysis ;
	private SdtOutputAnalysis[] GXv_SdtOutputAnalysis2 ;
	private IEntity providerEntity;
	private IPropertiesObject inPropertyObject;
	private List<IEntity> gxTp_SdtMessages;
	private IEntity gxTp_OutputAnalysis;
	private IPropertiesObject outPropertyObject;
}
