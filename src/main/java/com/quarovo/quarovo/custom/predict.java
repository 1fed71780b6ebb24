/*
 * Runs a prediction for one input against a model through a configured provider and hands back the
 * outputs and messages. The typed entry points store their arguments in fields, call initialize,
 * then call privateExecute. Every exit of privateExecute passes through cleanup, which writes the
 * messages and the chosen output into the caller's one-element arrays. privateExecute either calls
 * the device predict procedure or converts the SDTs to entities and runs the cloud predict object
 * through the Android application context, converting the returned entities back. The outputs are
 * then sorted by Confidence and the first one becomes the result; the props-based execute wraps
 * the typed one for entity callers.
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

public final  class predict extends GXProcedure implements IGxProcedure
{
	public predict( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( predict.class ), "" );
	}

	public predict( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle , context, "" );
	}

	/**
	 * Returns the single chosen output instead of filling an array; a fresh SdtDataOutput slot is
	 * allocated so cleanup has somewhere to write it. aP3 must hold at least one element because
	 * index 0 is read here and written back by cleanup.
	 */
	public SdtDataOutput executeUdp( SdtDataInput aP0 ,
							 SdtModel aP1 ,
							 SdtProvider aP2 ,
							 GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		dataInput = aP0;
		model = aP1;
		provider = aP2;
		messages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = new SdtDataOutput[] {new SdtDataOutput()};
		initialize();
		privateExecute();
		return this.aP4[0] ;
	}

	public void execute( SdtDataInput aP0 ,
						 SdtModel aP1 ,
						 SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 SdtDataOutput[] aP4 )
	{
		// Callers must pass aP3 and aP4 with at least one element each, since index 0 of both is
		// read or written.
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( SdtDataInput aP0 ,
						 SdtModel aP1 ,
						 SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 SdtDataOutput[] aP4 )
	{
		dataInput = aP0;
		model = aP1;
		provider = aP2;
		messages = aP3[0];
		this.aP3 = aP3;
		// Keeping the caller's array lets cleanup write the result straight into aP4[0].
		this.aP4 = aP4;
		// initialize has to run first because it allocates the collections and out arrays that
		// privateExecute uses.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// The collection read from aP3[0] is replaced by an empty one, so messages passed in by
		// the caller do not reach the result.
		messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name ends the call with a single GXAI6000 message whose description
		// comes from the exception domain. No prediction runs, and dataOutput stays the empty
		// instance from initialize.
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
		// An environment value of 2 selects the device implementation, called with the same inputs
		// and one-element out arrays; any other value takes the cloud path below.
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			tempDataOutputs = dataOutputs;
			this.messagesOut[0] = messages;
			this.dataOutputsOut[0] = tempDataOutputs;
			new com.quarovo.quarovo.custom.inference.device.predict(remoteHandle, context).execute( dataInput, model, provider, this.messagesOut, this.dataOutputsOut );
			// Results are read back from the out arrays, since the callee replaces their contents.
			messages = (GXBaseCollection<SdtMessages_Message>)(this.messagesOut[0]);
			dataOutputs = tempDataOutputs = (GXBaseCollection<SdtDataOutput>)(this.dataOutputsOut[0]);
		}
		else
		{
			tempDataOutputs = dataOutputs;
			// Each input SDT is copied into a fresh entity stored under the positional keys "0",
			// "1" and "2". A null SDT still sends an empty entity rather than leaving the key out.
			inPropertyObject = (IPropertiesObject) (AndroidContext.ApplicationContext.createPropertyObject());
			inDataInput = (IEntity) (AndroidContext.ApplicationContext.createEntity("quarovo.custom", "DataInput", null));
			if (dataInput != null)
				dataInput.sdttoentity(inDataInput);
			inPropertyObject.setProperty("0", inDataInput);
			inModel = (IEntity) (AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Model", null));
			if (model != null)
				model.sdttoentity(inModel);
			inPropertyObject.setProperty("1", inModel);
			inProvider = (IEntity) (AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null));
			if (provider != null)
				provider.sdttoentity(inProvider);
			inPropertyObject.setProperty("2", inProvider);
			messagesOut[0] = messages;
			dataOutputsOut[0] = tempDataOutputs;
			// The cloud result carries messages under "1" and outputs under "2". If it returns
			// null, messages stays the empty collection and tempDataOutputs stays the empty
			// dataOutputs from initialize.
			outPropertyObject = (IPropertiesObject) (AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.predict", inPropertyObject));
			if (outPropertyObject != null) {
				// Messages and outputs are rebuilt from fresh collections, so a missing "1" or "2"
				// list yields an empty collection for that part.
				messages = new GXBaseCollection<SdtMessages_Message>();
				outMessages = (List<IEntity>) (outPropertyObject.getProperty("1"));
				if (outMessages != null) {
					for (IEntity entity1 : outMessages) {
						SdtMessages_Message sdt1 = new SdtMessages_Message();
						sdt1.entitytosdt(entity1);
						messages.add(sdt1);
					}
				}
				tempDataOutputs = new GXBaseCollection<SdtDataOutput>();
				outDataOutputs = (List<IEntity>) (outPropertyObject.getProperty("2"));
				if (outDataOutputs != null) {
					for (IEntity entity1 : outDataOutputs) {
						SdtDataOutput sdt1 = new SdtDataOutput();
						sdt1.entitytosdt(entity1);
						tempDataOutputs.add(sdt1);
					}
				}
			}
			dataOutputs = tempDataOutputs;
		}
		// The sort fixes which output ends up at position 0, which is the only one returned.
		dataOutputs.sort("[Confidence]");
		// GXAI6001 is added only when both lists are empty. If the provider returned messages but
		// no outputs, those messages go back unchanged and dataOutput stays empty.
		if ( (dataOutputs.size()==0) && (messages.size()==0) )
		{
			exception = "GXAI6001";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type( (byte)(0) );
			errorMessage.setgxTv_SdtMessages_Message_Id( exception );
			errorMessage.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription( httpContext,exception), "") );
			// The placeholders are filled in order: %1 with programName, for example
			// "QuaroVo.Custom.Predict", %2 with the provider type description, and %3 with the
			// environment name.
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", programName) );
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription( httpContext,provider.getgxTv_SdtProvider_Type())) );
			environmentName = "";
			// environmentname writes its answer into environmentNameOut[0]. Clearing that slot
			// first means a callee that writes nothing leaves an empty name.
			environmentNameOut[0] = "";
			new environmentname(remoteHandle, context).execute( this.environmentNameOut );
			environmentName = environmentNameOut[0];
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", environmentName) );
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		// This guard is needed because outputs can be empty here when messages are not.
		if ( dataOutputs.size() > 0 )
		{
			dataOutput = (SdtDataOutput)dataOutputs.elementAt(0);
		}
		cleanup();
	}

	/**
	 * Copies the current messages and dataOutput into the caller's arrays. Each return in
	 * privateExecute calls this first, so both results always reach the caller.
	 */
	protected void cleanup()
	{
		this.aP3[0] = messages;
		this.aP4[0] = dataOutput;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Reassigns all per-call working state, so values from an earlier call on this instance are
	 * not carried into the next one.
	 */
	public void initialize( )
	{
		dataOutput = new SdtDataOutput(remoteHandle, context);
		exception = "";
		errorMessage = new SdtMessages_Message(remoteHandle, context);
		// dataOutputs starts empty, and that is what the cloud path falls back to when nothing is
		// returned.
		dataOutputs = new GXBaseCollection<SdtDataOutput>(SdtDataOutput.class, "DataOutput", "QuaroVo", remoteHandle);
		tempDataOutputs = new GXBaseCollection<SdtDataOutput>(SdtDataOutput.class, "DataOutput", "QuaroVo", remoteHandle);
		messagesOut = new GXBaseCollection[1];
		dataOutputsOut = new GXBaseCollection[1];
		programName = "";
		environmentName = "";
		environmentNameOut = new String[1];
		/* GeneXus formulas. */
		programName = "QuaroVo.Custom.Predict";
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * These fields hold the cloud request and response objects between the conversion steps of
	 * privateExecute.
	 */
	private IPropertiesObject inPropertyObject;
	private IEntity inDataInput;
	private IEntity inModel;
	private IEntity inProvider;
	private List<IEntity> outMessages;
	private List<IEntity> outDataOutputs;
	private IPropertiesObject outPropertyObject;
	private String environmentName ;
	/**
	 * tempDataOutputs holds outputs while they are being collected and is then assigned to
	 * dataOutputs.
	 */
	private GXBaseCollection<SdtDataOutput> tempDataOutputs ;
	private String programName ;
	private GXBaseCollection<SdtDataOutput> dataOutputs ;
	private String exception ;
	private SdtMessages_Message errorMessage ;
	private SdtDataOutput dataOutput ;
	private String[] environmentNameOut ;
	private GXBaseCollection<SdtDataOutput>[] dataOutputsOut ;
	private GXBaseCollection<SdtMessages_Message>[] aP3;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private SdtModel model ;
	private SdtProvider provider ;
	private SdtDataInput dataInput ;
	private SdtDataOutput[] aP4;
	private boolean returnInSub;
	/**
	 * Entity-based entry point. It reads "dataInput", "model", "provider" and "Messages" from
	 * props and writes back "Messages" and "DataOutput". A missing input leaves that SDT at
	 * its defaults. It always returns true.
	 */
	public boolean execute(IPropertiesObject props) {

		SdtDataInput dataInputSDT = new SdtDataInput();
		SdtModel modelSDT = new SdtModel();
		SdtProvider providerSDT = new SdtProvider();
		// Incoming "Messages" entities are loaded into this collection, though privateExecute
		// replaces it before adding its own messages.
		GXBaseCollection<SdtMessages_Message>[] mmessages = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		SdtDataOutput[] dataOutput = new SdtDataOutput[] {new SdtDataOutput()};
		com.artech.base.services.IEntity linputEntityIn;
		linputEntityIn = (com.artech.base.services.IEntity)props.getProperty("dataInput");
		if (linputEntityIn != null)
		{
			dataInputSDT.entitytosdt(linputEntityIn);
		}
		linputEntityIn = (com.artech.base.services.IEntity)props.getProperty("model");
		if (linputEntityIn != null)
		{
			modelSDT.entitytosdt(linputEntityIn);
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
		// After the call, mmessages[0] and dataOutput[0] hold what cleanup wrote.
		execute(dataInputSDT, modelSDT, providerSDT, mmessages, dataOutput);
		IEntityList messagesEntityList = AndroidContext.ApplicationContext.createEntityList();
		if (mmessages[0] != null)
		{
			for(int i=0;i<mmessages[0].size();i++)
			{
				SdtMessages_Message sdtMessages_Message = (SdtMessages_Message)mmessages[0].elementAt(i);
				// Each message entity is created with the list as its parent before it is filled
				// and added.
				IEntity messagesEntity = AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message", null, messagesEntityList);
				sdtMessages_Message.sdttoentity(messagesEntity);
				messagesEntityList.add(messagesEntity);
			}
		}
		props.setProperty("Messages", messagesEntityList);
		IEntity dataOutputEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom","DataOutput", null);
		// When no output was set, an empty DataOutput entity is still stored under "DataOutput".
		if(dataOutput[0] != null)
		{
			dataOutput[0].sdttoentity(dataOutputEntity);
		}
		props.setProperty("DataOutput", dataOutputEntity);
		return true;
	}

}
