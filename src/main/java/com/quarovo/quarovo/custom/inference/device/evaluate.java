/*
 * Evaluates a custom model and decides where the work runs. When the provider type is "MLK" and
 * the client device type is 1, it delegates to the on-device wrapper procedure. Otherwise it sends
 * the model and provider as JSON to a named cloud procedure through callgxrest and parses the
 * returned Measure. Every entry point stores its inputs in fields and calls initialize before
 * privateExecute, and cleanup then hands the messages and measure back through the caller's
 * one-element arrays.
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
import com.quarovo.quarovo.custom.SdtMeasure;
import com.quarovo.quarovo.custom.SdtModel;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

public final  class evaluate extends GXProcedure implements IGxProcedure
{
public evaluate( int remoteHandle )
{
	super( remoteHandle, new ModelContext(evaluate.class), "" );
}

public evaluate( int remoteHandle , ModelContext context )
{
	super( remoteHandle, context, "" );
}

@Override
public boolean execute(IPropertiesObject propertiesObject )
{
	// The SDTs start empty, so a missing "model" or "provider" property leaves default values in
	// place rather than failing.
	com.quarovo.quarovo.custom.SdtModel model  = new com.quarovo.quarovo.custom.SdtModel();
	com.quarovo.quarovo.configuration.SdtProvider provider  = new com.quarovo.quarovo.configuration.SdtProvider();
	// One-element arrays serve as out-parameters: cleanup writes into element 0, which is read
	// once the typed execute returns.
	GXBaseCollection<SdtMessages_Message>[] outMessages  = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
	com.quarovo.quarovo.custom.SdtMeasure[] measure  = new com.quarovo.quarovo.custom.SdtMeasure[] {new com.quarovo.quarovo.custom.SdtMeasure()};
	IEntity entity;
	entity=(IEntity)propertiesObject.getProperty( "model");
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
	execute(model,provider,outMessages, measure);
	IEntityList entityList;
	IEntity entity_I4;
	entityList = AndroidContext.ApplicationContext.createEntityList();
	// Each message becomes a Messages.Message entity attached to the list; an empty collection
	// still publishes an empty outMessages list.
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
	entity = AndroidContext.ApplicationContext.createEntity( "quarovo.custom", "Measure", null );
	SdtMeasure sdt = measure[0] ;
	// If the slot is null, the Measure property still gets the freshly created, empty entity.
	if ( sdt != null )
	{
		sdt.sdttoentity(entity);
		;
	}
	propertiesObject.setProperty("Measure", entity);
	return true;
}

/**
 * Returns the measure directly by allocating its own result holder, while messages still come back
 * through aP2[0], so aP2 must have at least one element.
 */
public com.quarovo.quarovo.custom.SdtMeasure executeUdp(com.quarovo.quarovo.custom.SdtModel model ,
										com.quarovo.quarovo.configuration.SdtProvider provider ,
										GXBaseCollection<SdtMessages_Message>[] aP2 )
{
	this.model = model;
	this.provider = provider;
	this.aP2 = aP2;
	this.aP3 = new SdtMeasure[] {new SdtMeasure()};
	initialize();
	privateExecute();
	return aP3[0];
}

public void execute(com.quarovo.quarovo.custom.SdtModel p1 , com.quarovo.quarovo.configuration.SdtProvider p2 , GXBaseCollection<SdtMessages_Message>[] aP2 , com.quarovo.quarovo.custom.SdtMeasure[] aP3 )
{
	execute_int(p1, p2, aP2, aP3);
}

/**
 * Inputs are assigned before initialize, which resets only working state, so they survive it;
 * initialize must come first because it allocates the holder arrays that privateExecute indexes.
 */
private void execute_int(com.quarovo.quarovo.custom.SdtModel p1 , com.quarovo.quarovo.configuration.SdtProvider p2 , GXBaseCollection<SdtMessages_Message>[] aP2 , com.quarovo.quarovo.custom.SdtMeasure[] aP3 )
{
	this.model = p1;
	this.provider = p2;
	this.aP2 = aP2;
	this.aP3 = aP3;
	initialize();
	privateExecute();
}

protected void privateExecute( )
{
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	/* ML Kit provider on a device of type 1 runs locally; anything else goes to the cloud procedure over REST */
	if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
	{
		// The nested procedure may replace the objects held in the arrays, so both results are
		// read back from element 0 after it returns.
		GXt_measure = Measure;
		GXv_outMessages[0] = outMessages;
		GXv_measure[0] = GXt_measure;
		new com.quarovo.quarovo.zprovider.mlk.wrap.custom.evaluate(remoteHandle, context).execute( model, provider, GXv_outMessages, GXv_measure) ;
		outMessages = GXv_outMessages[0];
		GXt_measure = GXv_measure[0];
		Measure = GXt_measure;
	}
	else
	{
		objectName = "QuaroVo.Custom.Inference.Cloud.Evaluate";
		// Inputs go out as JSON strings keyed by parameter name, and callgxrest returns its
		// outputs in the same GXProperties, where the "Measure" key is parsed into the measure.
		properties.set("model" , model.toJSonString(false, true));
		properties.set("provider" , provider.toJSonString(false, true));
		GXt_properties = properties;
		GXv_outMessages[0] = outMessages;
		GXv_properties[0] = GXt_properties;
		new callgxrest(remoteHandle, context).execute( objectName, properties, GXv_outMessages, GXv_properties) ;
		outMessages = GXv_outMessages[0];
		GXt_properties = GXv_properties[0];
		properties = GXt_properties;
		Measure.fromJSonString(properties.get("Measure"), null);
	}
	// Both branches reach this call, so results are published to the caller the same way wherever
	// evaluation ran.
	cleanup();
}

	@Override
	protected void cleanup( )
	{
		// aP2 and aP3 are the caller's arrays, so these writes are how results leave the
		// procedure, and they happen before exitApplication is called.
		aP2[0] = outMessages;
		aP3[0] = Measure;
		CloseOpenCursors();
		exitApplication();
	}

protected void CloseOpenCursors()
{
	}

@Override
public void initialize( )
{
	// Working state is rebuilt on each run, so a reused instance starts without an earlier measure
	// or messages.
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	Measure = new com.quarovo.quarovo.custom.SdtMeasure(remoteHandle, context);
	GXt_measure = new com.quarovo.quarovo.custom.SdtMeasure(remoteHandle, context);
	GXv_measure = new SdtMeasure[1];
	objectName = "";
	properties = new GXProperties();
	GXt_properties = new GXProperties();
	GXv_outMessages = new GXBaseCollection[1];
	GXv_properties = new GXProperties[1];
}

private GXBaseCollection<SdtMessages_Message> outMessages ;
private SdtProvider provider ;
private GXProperties properties ;
private String objectName ;
private SdtMeasure Measure ;
private SdtModel model ;
private SdtMeasure GXt_measure ;
private GXProperties GXt_properties ;
private SdtMeasure[] GXv_measure ;
private GXBaseCollection<SdtMessages_Message>[] GXv_outMessages ;
private GXProperties[] GXv_properties ;
private GXBaseCollection<SdtMessages_Message>[] aP2 ;
private SdtMeasure[] aP3 ;
}
