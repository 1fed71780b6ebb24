/*
 * Trains a model from a definition through a configured provider and hands back the resulting
 * model and messages. The typed entry points store their arguments in fields, call initialize,
 * then call privateExecute, whose every exit passes through cleanup, which copies messages and
 * model into the caller's one-element arrays. privateExecute either calls the device train
 * procedure or converts the definition and provider to entities and runs the cloud train object
 * through the Android application context, copying the returned model entity back. A model with an
 * empty Id and no messages counts as a failure and gets a GXAI6001 message. The props-based
 * execute converts entity properties to SDTs and back around the typed call.
 */
package com.quarovo.quarovo.custom;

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

public final  class train extends GXProcedure implements IGxProcedure
{
	public train( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( train.class ), "" );
	}

	public train( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle , context, "" );
	}

	/**
	 * Returns the model directly; a fresh SdtModel slot is allocated so cleanup can write into it.
	 * aP2 must hold at least one element because index 0 is read here.
	 */
	public SdtModel executeUdp( SdtDefinition aP0 ,
							 SdtProvider aP1 ,
							 GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		definition = aP0;
		provider = aP1;
		messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = new SdtModel[] {new SdtModel()};
		initialize();
		privateExecute();
		return this.aP3[0] ;
	}

	public void execute( SdtDefinition aP0 ,
						 SdtProvider aP1 ,
						 GXBaseCollection<SdtMessages_Message>[] aP2 ,
						 SdtModel[] aP3 )
	{
		// Callers must pass aP2 and aP3 with at least one element each.
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( SdtDefinition aP0 ,
						 SdtProvider aP1 ,
						 GXBaseCollection<SdtMessages_Message>[] aP2 ,
						 SdtModel[] aP3 )
	{
		definition = aP0;
		provider = aP1;
		messages = aP2[0];
		this.aP2 = aP2;
		// Keeping the caller's array lets cleanup write the model straight into aP3[0].
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Messages passed in through aP2[0] are discarded here; only messages produced by this
		// call are returned.
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name ends the call with one GXAI6000 message, and the returned model
		// is the empty one from initialize.
		if ( GXutil.strcmp("", provider.getgxTv_SdtProvider_Name()) == 0 )
		{
			exception = "GXAI6000";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type( (byte)(1) );
			errorMessage.setgxTv_SdtMessages_Message_Id( exception );
			errorMessage.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription( httpContext,exception), "") );
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		// An environment value of 2 selects the device train procedure; any other value goes
		// through the cloud object.
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			tempModel = model;
			this.messagesOut[0] = messages;
			this.modelOut[0] = tempModel;
			new com.quarovo.quarovo.custom.inference.device.train(remoteHandle, context).execute( definition, provider, this.messagesOut, this.modelOut );
			messages = (GXBaseCollection<SdtMessages_Message>)(this.messagesOut[0]);
			// The model is taken from whatever the callee left in modelOut[0].
			model = tempModel = this.modelOut[0];
		}
		else
		{
			tempModel = model;
			// The definition is sent under key "0" and the provider under "1". A null SDT still
			// sends an empty entity.
			inPropertyObject = (IPropertiesObject) (AndroidContext.ApplicationContext.createPropertyObject());
			inDefinition = (IEntity) (AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition", null));
			if (definition != null)
				definition.sdttoentity(inDefinition);
			inPropertyObject.setProperty("0", inDefinition);
			inProvider = (IEntity) (AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null));
			if (provider != null)
				provider.sdttoentity(inProvider);
			inPropertyObject.setProperty("1", inProvider);
			messagesOut[0] = messages;
			modelOut[0] = tempModel;
			outPropertyObject = (IPropertiesObject) (AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.train", inPropertyObject));
			if (outPropertyObject != null) {
				messages = new GXBaseCollection<SdtMessages_Message>();
				outMessages = (List<IEntity>) (outPropertyObject.getProperty("1"));
				if (outMessages != null) {
					for (IEntity entity1 : outMessages) {
						SdtMessages_Message sdt1 = new SdtMessages_Message();
						sdt1.entitytosdt(entity1);
						messages.add(sdt1);
					}
				}
				// The returned entity under "2" is copied into tempModel, which is the model
				// instance from initialize, so it is filled in place. If there is no result or no
				// "2", the model stays empty.
				outModel = (IEntity) (outPropertyObject.getProperty("2"));
				if (outModel != null) {
					if (tempModel == null)
						tempModel = new SdtModel(remoteHandle, context);
					tempModel.entitytosdt(outModel);
				}
			}
			model = tempModel;
		}
		// A failure is detected by an empty model Id with no messages. For example, a cloud result
		// without "2" and without "1" leaves the Id empty and messages at size 0, so GXAI6001 is
		// raised with %1 set to "QuaroVo.Custom.Train".
		if ( (GXutil.strcmp("", model.getgxTv_SdtModel_Id())==0) && (messages.size()==0) )
		{
			exception = "GXAI6001";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type( (byte)(0) );
			errorMessage.setgxTv_SdtMessages_Message_Id( exception );
			errorMessage.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription( httpContext,exception), "") );
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", programName) );
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription( httpContext,provider.getgxTv_SdtProvider_Type())) );
			environmentName = "";
			// The slot is cleared before environmentname fills it, so a callee that writes nothing
			// yields an empty %3.
			environmentNameOut[0] = "";
			new environmentname(remoteHandle, context).execute( this.environmentNameOut );
			environmentName = environmentNameOut[0];
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", environmentName) );
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		cleanup();
	}

	/**
	 * Copies messages and model into the caller's arrays. Every return path in privateExecute
	 * calls this first.
	 */
	protected void cleanup()
	{
		this.aP2[0] = messages;
		this.aP3[0] = model;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// model and tempModel start as separate empty instances; tempModel is reassigned from
		// model before use on both paths.
		model = new SdtModel(remoteHandle, context);
		exception = "";
		errorMessage = new SdtMessages_Message(remoteHandle, context);
		tempModel = new SdtModel(remoteHandle, context);
		messagesOut = new GXBaseCollection[1];
		modelOut = new SdtModel[1];
		programName = "";
		environmentName = "";
		environmentNameOut = new String[1];
		/* GeneXus formulas. */
		programName = "QuaroVo.Custom.Train";
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * These fields carry the cloud request and response between the conversion steps of
	 * privateExecute.
	 */
	private IPropertiesObject inPropertyObject;
	private IEntity inDefinition;
	private IEntity inProvider;
	private List<IEntity> outMessages;
	private IEntity outModel;
	private IPropertiesObject outPropertyObject;
	private String environmentName ;
	private SdtModel tempModel ;
	private String programName ;
	private String exception ;
	private SdtMessages_Message errorMessage ;
	private String[] environmentNameOut ;
	private SdtModel[] modelOut ;
	private GXBaseCollection<SdtMessages_Message>[] aP2;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private SdtModel model ;
	private SdtModel[] aP3;
	private SdtProvider provider ;
	private SdtDefinition definition ;
	private boolean returnInSub;
	/**
	 * Reads "definition", "provider" and "Messages" from props and writes "Messages" and "model"
	 * back, always returning true. A missing input property leaves that SDT at its defaults.
	 */
	public boolean execute(IPropertiesObject props) {

		SdtDefinition definitionSDT = new SdtDefinition();
		SdtProvider providerSDT = new SdtProvider();
		// Incoming "Messages" entities are loaded here, but privateExecute replaces the collection
		// before adding its own messages.
		GXBaseCollection<SdtMessages_Message>[] mmessages = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		SdtModel[] model = new SdtModel[] {new SdtModel()};
		com.artech.base.services.IEntity linputEntityIn;
		linputEntityIn = (com.artech.base.services.IEntity)props.getProperty("definition");
		if (linputEntityIn != null)
		{
			definitionSDT.entitytosdt(linputEntityIn);
		}
		linputEntityIn = (com.artech.base.services.IEntity)props.getProperty("provider");
		if (linputEntityIn != null)
		{
			providerSDT.entitytosdt(linputEntityIn);
		}
		List<IEntity> mmessagesIn = (List<IEntity>)(props.getProperty("Messages"));
		if(mmessagesIn != null)
		{
			for (com.artech.base.services.IEntity mmessagesInEntity : mmessagesIn)
			{
				SdtMessages_Message sdtMessages_Message = new SdtMessages_Message();
				sdtMessages_Message.entitytosdt(mmessagesInEntity );
				mmessages[0].add(sdtMessages_Message);
			}
		}
		// After the call, mmessages[0] and model[0] hold what cleanup wrote.
		execute(definitionSDT, providerSDT, mmessages, model);
		IEntityList messagesEntityList = AndroidContext.ApplicationContext.createEntityList();
		if (mmessages[0] != null)
		{
			for(int i=0;i<mmessages[0].size();i++)
			{
				SdtMessages_Message sdtMessages_Message = (SdtMessages_Message)mmessages[0].elementAt(i);
				IEntity messagesEntity = AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message", null, messagesEntityList);
				sdtMessages_Message.sdttoentity(messagesEntity);
				messagesEntityList.add(messagesEntity);
			}
		}
		props.setProperty("Messages", messagesEntityList);
		// When model[0] is null, an empty Model entity is still stored under "model".
		IEntity modelEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom","Model", null);
		if(model[0] != null)
		{
			model[0].sdttoentity(modelEntity);
		}
		props.setProperty("model", modelEntity);
		return true;
	}

}
