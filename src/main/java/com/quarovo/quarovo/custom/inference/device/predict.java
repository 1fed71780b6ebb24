/*
 * Runs a prediction for a data input against a custom model and chooses the engine from the
 * provider. Provider type "MLK" on client device type 1 goes to the on-device wrapper; anything
 * else posts dataInput, model and provider as JSON to a cloud procedure via callgxrest. The
 * property-object execute unpacks entities into SDTs, calls the typed execute, and packs the
 * messages and the DataOutput collection back into entity lists. Typed entry points store inputs
 * in fields, initialize working state, then run privateExecute, and each branch ends in cleanup,
 * which returns outMessages and DataOutputs through one-element arrays.
 */
package com.quarovo.quarovo.custom.inference.device;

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
import com.quarovo.quarovo.custom.SdtDataInput;
import com.quarovo.quarovo.custom.SdtDataOutput;
import com.quarovo.quarovo.custom.SdtModel;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

public final  class predict extends GXProcedure implements IGxProcedure
{
public predict( int remoteHandle )
{
	super( remoteHandle, new ModelContext(predict.class), "" );
}

public predict( int remoteHandle , ModelContext context )
{
	super( remoteHandle, context, "" );
}

@Override
public boolean execute(IPropertiesObject propertiesObject )
{
	// Empty SDTs act as defaults, so an absent property leaves that input blank rather than
	// raising an error.
	com.quarovo.quarovo.custom.SdtDataInput dataInput  = new com.quarovo.quarovo.custom.SdtDataInput();
	com.quarovo.quarovo.custom.SdtModel model  = new com.quarovo.quarovo.custom.SdtModel();
	com.quarovo.quarovo.configuration.SdtProvider provider  = new com.quarovo.quarovo.configuration.SdtProvider();
	GXBaseCollection<SdtMessages_Message>[] outMessages  = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
	// Both arrays are out-parameters whose element 0 is overwritten by cleanup during the typed
	// execute.
	GXBaseCollection<SdtDataOutput>[] DataOutputs  = new GXBaseCollection[] {new GXBaseCollection<SdtDataOutput>(SdtDataOutput.class, "internal", "")};
	IEntity entity;
	entity=(IEntity)propertiesObject.getProperty( "dataInput");
	if ( entity != null )
	{
		dataInput.entitytosdt(entity);
		;
	}
	// The model is read from the "Model" key with a capital M, while the other inputs use
	// lowercase keys, so callers must use this spelling or the model stays empty.
	entity=(IEntity)propertiesObject.getProperty( "Model");
	if ( entity != null )
	{
		model.entitytosdt(entity);
		;
	}
	entity=(IEntity)propertiesObject.getProperty( "provider");
	if ( entity != null )
	{
		provider.entitytosdt(entity);
		;
	}
	execute(dataInput, model, provider,outMessages,DataOutputs);
	IEntityList entityList;
	IEntity entity_I4;
	entityList = AndroidContext.ApplicationContext.createEntityList();
	if ( outMessages[0] != null )
	{
		for ( int GXI4 = 0 ; GXI4 < outMessages[0].size() ; GXI4++ )
		{
			SdtMessages_Message sdtOutCollection = (SdtMessages_Message )outMessages[0].elementAt(GXI4) ;
			entity_I4 = AndroidContext.ApplicationContext.createEntity( "genexus.common", "Messages.Message", null , entityList);
			sdtOutCollection.sdttoentity(entity_I4);
			entityList.add(entity_I4);
			;
		}
	}
	propertiesObject.setProperty("outMessages", entityList);
	// A fresh list is created so the DataOutput entities are not appended to the messages list
	// already stored under outMessages.
	entityList = AndroidContext.ApplicationContext.createEntityList();
	if ( DataOutputs[0] != null )
	{
		for ( int GXI4 = 0 ; GXI4 < DataOutputs[0].size() ; GXI4++ )
		{
			SdtDataOutput sdtOutCollection = (SdtDataOutput )DataOutputs[0].elementAt(GXI4) ;
			entity_I4 = AndroidContext.ApplicationContext.createEntity( "quarovo.custom", "DataOutput", null , entityList);
			sdtOutCollection.sdttoentity(entity_I4);
			entityList.add(entity_I4);
			;
		}
	}
	propertiesObject.setProperty("DataOutputs", entityList);
	return true;
}

public GXBaseCollection<SdtDataOutput> executeUdp( com.quarovo.quarovo.custom.SdtDataInput p1 ,
											com.quarovo.quarovo.custom.SdtModel p2 ,
											com.quarovo.quarovo.configuration.SdtProvider p3 ,
											GXBaseCollection<SdtMessages_Message>[] aP3 )
{
	this.dataInput = p1;
	this.model = p2;
	this.provider = p3;
	this.aP3 = aP3;
	// The placeholder only fills the slot until cleanup replaces it with DataOutputs, which is the
	// collection returned.
	this.aP4 = new GXBaseCollection[] {new GXBaseCollection<SdtDataOutput>()};
	initialize();
	privateExecute();
	return aP4[0];
}

public void execute(com.quarovo.quarovo.custom.SdtDataInput p1 , com.quarovo.quarovo.custom.SdtModel p2 , com.quarovo.quarovo.configuration.SdtProvider p3 , GXBaseCollection<SdtMessages_Message>[] aP3 , GXBaseCollection<SdtDataOutput>[] aP4 )
{
	execute_int(p1, p2, p3, aP3, aP4);
}

private void execute_int(com.quarovo.quarovo.custom.SdtDataInput p1 , com.quarovo.quarovo.custom.SdtModel p2 , com.quarovo.quarovo.configuration.SdtProvider p3 , GXBaseCollection<SdtMessages_Message>[] aP3 , GXBaseCollection<SdtDataOutput>[] aP4 )
{
	this.dataInput = p1;
	this.model = p2;
	this.provider = p3;
	this.aP3 = aP3;
	this.aP4 = aP4;
	// initialize must run before privateExecute because it allocates the holder arrays and the
	// output collection; the fields set above are not touched by it.
	initialize();
	privateExecute();
}

protected void privateExecute( )
{
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	/* ML Kit provider on a device of type 1 runs locally; anything else goes to the cloud procedure over REST */
	if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
	{
		// Outputs travel through single-element holders because the wrapper may swap in new
		// collections, which are read back right after the call.
		GXt_dataOutputs = DataOutputs;
		GXv_outMessages[0] = outMessages;
		GXv_dataOutputs[0] = GXt_dataOutputs;
		new com.quarovo.quarovo.zprovider.mlk.wrap.custom.predict(remoteHandle, context).execute( dataInput, model, provider, GXv_outMessages, GXv_dataOutputs) ;
		outMessages = GXv_outMessages[0];
		GXt_dataOutputs = GXv_dataOutputs[0];
		DataOutputs = GXt_dataOutputs;
		// The local branch finishes with its own cleanup and returns, so the cloud request below
		// never runs after an on-device prediction.
		cleanup();
		return;
	}
	objectName = "QuaroVo.Custom.Inference.Cloud.Predict";
	// Each input is serialized to a JSON string under its parameter name so the cloud procedure
	// can receive it through the generic REST call.
	properties.set("dataInput" , dataInput.toJSonString(false, true));
	properties.set("model" , model.toJSonString(false, true));
	properties.set("provider" , provider.toJSonString(false, true));
	GXt_properties = properties;
	GXv_outMessages[0] = outMessages;
	GXv_properties[0] = GXt_properties;
	new callgxrest(remoteHandle, context).execute( objectName, properties, GXv_outMessages, GXv_properties) ;
	outMessages = GXv_outMessages[0];
	GXt_properties = GXv_properties[0];
	properties = GXt_properties;
	// The response arrives in the same GXProperties, and its "DataOutputs" entry is parsed into
	// the collection that initialize created.
	DataOutputs.fromJSonString(properties.get("DataOutputs"), null);
	returnInSub = true;
	cleanup();
}

	@Override
	protected void cleanup( )
	{
		// These writes into the caller's arrays are the only way results leave the procedure, and
		// they precede exitApplication.
		aP3[0] = outMessages;
		aP4[0] = DataOutputs;
		CloseOpenCursors();
		exitApplication();
	}

protected void CloseOpenCursors()
{
	}

@Override
public void initialize( )
{
	// The output collection is recreated on each run, so an earlier prediction's outputs are not
	// carried into the next call on the same instance.
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	DataOutputs = new GXBaseCollection<SdtDataOutput>(com.quarovo.quarovo.custom.SdtDataOutput.class, "DataOutput", "QuaroVo", remoteHandle);
	GXt_dataOutputs = new GXBaseCollection<SdtDataOutput>(com.quarovo.quarovo.custom.SdtDataOutput.class, "DataOutput", "QuaroVo", remoteHandle);
	GXv_dataOutputs = new GXBaseCollection[1];
	objectName = "";
	properties = new GXProperties();
	GXt_properties = new GXProperties();
	GXv_outMessages = new GXBaseCollection[1];
	GXv_properties = new GXProperties[1];
}

private GXBaseCollection<SdtMessages_Message> outMessages ;
private GXBaseCollection<SdtDataOutput> DataOutputs ;
private SdtDataInput dataInput ;
private SdtProvider provider ;
private GXProperties properties ;
private String objectName ;
private SdtModel model ;
private GXBaseCollection<SdtDataOutput> GXt_dataOutputs ;
private GXProperties GXt_properties ;
private GXBaseCollection<SdtDataOutput>[] GXv_dataOutputs ;
private GXBaseCollection<SdtMessages_Message>[] GXv_outMessages ;
private GXProperties[] GXv_properties ;
private GXBaseCollection<SdtMessages_Message>[] aP3 ;
private GXBaseCollection<SdtDataOutput>[] aP4 ;
private boolean returnInSub ;
}
