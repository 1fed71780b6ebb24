/*
 * Deletes a model from a provider and reports success plus messages, using either an on-device
 * implementation or a remote procedure call. Each entry point (the property-object bridge, execute
 * and executeUdp) stores model, provider and the out arrays in fields. It then runs initialize to
 * allocate the holder arrays, and privateExecute to choose and run a branch. cleanup copies the
 * resulting message collection and Success flag into slot 0 of the caller's arrays. All state
 * lives in instance fields, so overlapping calls on one instance would overwrite each other.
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
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

public final  class delete extends GXProcedure implements IGxProcedure
{
	/**
	 * Converts the model and provider entities into SDTs, skipping either one if it is missing. It
	 * then runs the delete and turns each returned message into a Messages.Message entity. It
	 * always returns true; the outcome is carried only by the Success and outMessages properties.
	 */
	@Override
	public boolean execute( IPropertiesObject iobj )
	{
		com.quarovo.quarovo.custom.SdtModel l_model = new com.quarovo.quarovo.custom.SdtModel();
		com.quarovo.quarovo.configuration.SdtProvider l_provider = new com.quarovo.quarovo.configuration.SdtProvider();
		com.genexus.GXBaseCollection[] l_Outmessages = new GXBaseCollection[]{new com.genexus.GXBaseCollection(SdtMessages_Message.class, "internal", "")};
		// Success starts as false and keeps that value unless cleanup overwrites slot 0.
		boolean[] l_Success = new boolean[]{false};

		IEntity dataSource = (IEntity)iobj.getProperty("model");
		if( dataSource != null )
			l_model.entitytosdt(dataSource);

		dataSource = (IEntity)iobj.getProperty("provider");
		if( dataSource != null )
			l_provider.entitytosdt(dataSource);

		execute(l_model, l_provider, l_Outmessages, l_Success);

		IEntityList dataTarget = AndroidContext.ApplicationContext.createEntityList();
		if( l_Outmessages[0] != null )
		{
			for( int i = 0; i < l_Outmessages[0].size(); i++ )
			{
				SdtMessages_Message tmpSdt = ((SdtMessages_Message)l_Outmessages[0].elementAt(i));
				IEntity entity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, dataTarget);
				tmpSdt.sdttoentity(entity);
				dataTarget.add(entity);
			}
		}

		iobj.setProperty("outMessages", dataTarget);
		// The flag is turned into text with booltostr and then trimmed, so the property holds a
		// string, not a boolean.
		iobj.setProperty("Success", GXutil.trim(GXutil.booltostr(l_Success[0])));
		return true;
	}

	public delete( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( delete.class ),"" );
	}

	public delete( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle,context, "");
	}

	/**
	 * Returns Success directly; the out array is created here because this variant takes no caller
	 * array for it.
	 */
	public boolean executeUdp( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages )
	{
		this.model = model;
		this.provider = provider;
		this.OutmessagesOut = l_Outmessages;
		this.SuccessOut = new boolean[] {false};
		initialize();
		privateExecute();
		return SuccessOut[0];
	}

	public void execute( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages ,
			boolean[] l_Success )
	{
		execute_int(model, provider, l_Outmessages, l_Success);
	}

	/**
	 * The order matters: the fields are bound first, initialize then creates the holders, and
	 * privateExecute needs both.
	 */
	private void execute_int( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages ,
			boolean[] l_Success )
	{
		this.model = model;
		this.provider = provider;
		this.OutmessagesOut = l_Outmessages;
		this.SuccessOut = l_Success;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		Outmessages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK providers run on the device for this device type; everything else goes through the cloud REST procedure
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype()) == 1 ) )
		{
			// The flag and the collection go through one-element holders because the wrapped
			// delete reports its results by replacing slot 0.
			successTemp = Success;
			this.OutmessagesHolder[0] = Outmessages;
			this.successHolder[0] = successTemp;
			(new com.quarovo.quarovo.zprovider.mlk.wrap.custom.delete(remoteHandle, context)).execute(model, provider, this.OutmessagesHolder, this.successHolder);
			Outmessages = this.OutmessagesHolder[0];
			successTemp =  this.successHolder[0];
			Success = successTemp;
		}
		else
		{
			// In the remote path, model and provider are sent as JSON strings, and the outcome is
			// read back from the properties.
			objectName = "QuaroVo.Custom.Inference.Cloud.Delete";
			properties.set("model", model.toJSonString(false, true));
			properties.set("provider", provider.toJSonString(false, true));
			propertiesTemp = properties;
			this.OutmessagesHolder[0] = Outmessages;
			this.propertiesHolder[0] = propertiesTemp;
			(new callgxrest(remoteHandle, context)).execute(objectName, properties, this.OutmessagesHolder, this.propertiesHolder);
			Outmessages = this.OutmessagesHolder[0];
			propertiesTemp =  this.propertiesHolder[0];
			properties = propertiesTemp;
			// Success is parsed with boolval from whatever text the call left under the Success
			// key, read from the properties object taken back out of the holder.
			Success = GXutil.boolval(properties.get("Success"));
		}
		// Runs after either branch and is the only step that publishes results to the caller.
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		this.OutmessagesOut[0] = this.Outmessages;
		// With executeUdp, SuccessOut is the private array whose slot 0 that method returns.
		this.SuccessOut[0] = this.Success;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{					}

	@Override
	public void initialize( )
	{
		Outmessages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// The holders and properties are rebuilt on every run, so a previous call's values are not
		// passed to the next callee.
		successHolder = new boolean[1];
		objectName = "";
		properties = new GXProperties();
		propertiesTemp = new GXProperties();
		OutmessagesHolder = new GXBaseCollection[1];
		propertiesHolder = new GXProperties[1];
	}

	private com.quarovo.quarovo.configuration.SdtProvider provider;
	private boolean Success ;
	private String objectName ;
	private GXProperties properties ;
	private com.quarovo.quarovo.custom.SdtModel model ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> Outmessages ;
	private boolean successTemp ;
	private GXProperties propertiesTemp ;
	private boolean[] successHolder ;
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] OutmessagesHolder ;
	private GXProperties[] propertiesHolder ;
	private boolean[] SuccessOut ;
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] OutmessagesOut ;
}
