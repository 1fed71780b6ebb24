/*
 * Trains a custom model from a definition. With provider type "MLK" on client device type 1, it
 * runs the on-device wrapper train procedure; otherwise it sends the definition and provider as
 * JSON to a cloud procedure through callgxrest and parses the trained Model from the response. The
 * property-object execute converts the incoming entities to SDTs, runs the typed execute, and
 * converts messages and the model back into entities. Typed entry points set the input fields,
 * call initialize, then privateExecute, whose cleanup delivers outMessages and the model through
 * one-element caller arrays.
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
import com.quarovo.quarovo.custom.SdtDefinition;
import com.quarovo.quarovo.custom.SdtModel;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

public final  class train extends GXProcedure implements IGxProcedure
{
public train( int remoteHandle )
{
	super( remoteHandle, new ModelContext(train.class), "" );
}

public train( int remoteHandle , ModelContext context )
{
	super( remoteHandle, context, "" );
}

@Override
public boolean execute(IPropertiesObject propertiesObject )
{
	// Inputs start as empty SDTs, so an absent "definition" or "provider" property leaves that
	// input at its defaults.
	com.quarovo.quarovo.custom.SdtDefinition definition  = new com.quarovo.quarovo.custom.SdtDefinition();
	com.quarovo.quarovo.configuration.SdtProvider provider  = new com.quarovo.quarovo.configuration.SdtProvider();
	GXBaseCollection<SdtMessages_Message>[] outMessages  = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
	// Output holders are single-element arrays that cleanup fills during the typed execute, and
	// they are read only after it returns.
	com.quarovo.quarovo.custom.SdtModel[] model  = new com.quarovo.quarovo.custom.SdtModel[] {new com.quarovo.quarovo.custom.SdtModel()};
	IEntity entity;
	entity=(IEntity)propertiesObject.getProperty( "definition");
	if ( entity != null )
	{
		definition.entitytosdt(entity);
		;
	}
	entity=(IEntity)propertiesObject.getProperty( "provider");
	if ( entity != null )
	{
		provider.entitytosdt(entity);
		;
	}
	execute(definition, provider,outMessages, model);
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
	entity = AndroidContext.ApplicationContext.createEntity( "quarovo.custom", "Model", null );
	// A null slot still produces a "Model" property, set to the newly created, empty entity.
	SdtModel sdt = model[0] ;
	if ( sdt != null )
	{
		sdt.sdttoentity(entity);
		;
	}
	propertiesObject.setProperty("Model", entity);
	return true;
}

/**
 * Allocates its own model holder so the trained model can be returned directly, while messages
 * still go out through aP2[0], so aP2 must have at least one element.
 */
public com.quarovo.quarovo.custom.SdtModel executeUdp(com.quarovo.quarovo.custom.SdtDefinition p1 ,
										com.quarovo.quarovo.configuration.SdtProvider p2 ,
										GXBaseCollection<SdtMessages_Message>[] aP2 )
{
	this.definition = p1;
	this.provider = p2;
	this.aP2 = aP2;
	this.aP3 = new SdtModel[] {new SdtModel()};
	initialize();
	privateExecute();
	return aP3[0];
}

public void execute(com.quarovo.quarovo.custom.SdtDefinition p1 , com.quarovo.quarovo.configuration.SdtProvider p2 , GXBaseCollection<SdtMessages_Message>[] aP2 , com.quarovo.quarovo.custom.SdtModel[] aP3 )
{
	execute_int(p1, p2, aP2, aP3);
}

private void execute_int(com.quarovo.quarovo.custom.SdtDefinition p1 , com.quarovo.quarovo.configuration.SdtProvider p2 , GXBaseCollection<SdtMessages_Message>[] aP2 , com.quarovo.quarovo.custom.SdtModel[] aP3 )
{
	this.definition = p1;
	this.provider = p2;
	this.aP2 = aP2;
	this.aP3 = aP3;
	// initialize resets only working state, not these inputs, and must precede privateExecute
	// because it creates the holder arrays used there.
	initialize();
	privateExecute();
}

protected void privateExecute( )
{
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	/* ML Kit provider on a device of type 1 runs locally; anything else goes to the cloud procedure over REST */
	if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
	{
		// The wrapper may replace the held objects, so messages and model are read back from
		// element 0 of each holder after the call.
		GXt_model = Model;
		GXv_outMessages[0] = outMessages;
		GXv_model[0] = GXt_model;
		new com.quarovo.quarovo.zprovider.mlk.wrap.custom.train(remoteHandle, context).execute( definition, provider, GXv_outMessages, GXv_model) ;
		outMessages = GXv_outMessages[0];
		GXt_model = GXv_model[0];
		Model = GXt_model;
	}
	else
	{
		objectName = "QuaroVo.Custom.Inference.Cloud.Train";
		// The definition and provider are sent as JSON strings named after the parameters, and the
		// REST call returns results in the same GXProperties.
		properties.set("definition" , definition.toJSonString(false, true));
		properties.set("provider" , provider.toJSonString(false, true));
		GXt_properties = properties;
		GXv_outMessages[0] = outMessages;
		GXv_properties[0] = GXt_properties;
		new callgxrest(remoteHandle, context).execute( objectName, properties, GXv_outMessages, GXv_properties) ;
		outMessages = GXv_outMessages[0];
		GXt_properties = GXv_properties[0];
		properties = GXt_properties;
		// Only the "Model" entry of the response is used, parsed into the model created by
		// initialize.
		Model.fromJSonString(properties.get("Model"), null);
	}
	cleanup();
}

	@Override
	protected void cleanup( )
	{
		// Results reach the caller only through these array writes, which are made before
		// exitApplication.
		aP2[0] = outMessages;
		aP3[0] = Model;
		CloseOpenCursors();
		exitApplication();
	}

protected void CloseOpenCursors()
{
	}

@Override
public void initialize( )
{
	// Recreated on every run, so a reused instance never returns a model or messages from an
	// earlier training call.
	outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
	Model = new com.quarovo.quarovo.custom.SdtModel(remoteHandle, context);
	GXt_model = new com.quarovo.quarovo.custom.SdtModel(remoteHandle, context);
	GXv_model = new SdtModel[1];
	objectName = "";
	properties = new GXProperties();
	GXt_properties = new GXProperties();
	GXv_outMessages = new GXBaseCollection[1];
	GXv_properties = new GXProperties[1];
}

private GXBaseCollection<SdtMessages_Message> outMessages ;
private SdtModel Model ;
private SdtProvider provider ;
private GXProperties properties ;
private String objectName ;
private SdtDefinition definition ;
private SdtModel GXt_model ;
private GXProperties GXt_properties ;
private SdtModel[] GXv_model ;
private GXBaseCollection<SdtMessages_Message>[] GXv_outMessages ;
private GXProperties[] GXv_properties ;
private GXBaseCollection<SdtMessages_Message>[] aP2 ;
private SdtModel[] aP3 ;
}
