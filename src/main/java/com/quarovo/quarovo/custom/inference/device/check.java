/*
 * Runs a check of a model against a provider and returns a state string plus messages, using
 * either an on-device implementation or a remote procedure call. Callers enter through the
 * property-object bridge, the four-argument execute, or executeUdp. Each entry stores its
 * arguments in fields, runs initialize to allocate the holder arrays, then runs privateExecute.
 * privateExecute picks a branch and copies the callee's single-element holders back into fields,
 * and cleanup then writes Outmessages and State into the caller's out arrays. All of this state
 * lives in instance fields, so one instance can serve only one call at a time.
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

public final  class check extends GXProcedure implements IGxProcedure
{
	/**
	 * Bridge for property-object callers. The model and provider entities are converted into fresh
	 * SDTs, and a missing entity leaves that SDT at its default. After the run, each message
	 * becomes a Messages.Message entity in a new list. It returns true whatever happened, so
	 * callers must read State and outMessages.
	 */
	@Override
	public boolean execute( IPropertiesObject iobj )
	{
		com.quarovo.quarovo.custom.SdtModel l_model = new com.quarovo.quarovo.custom.SdtModel();
		com.quarovo.quarovo.configuration.SdtProvider l_provider = new com.quarovo.quarovo.configuration.SdtProvider();
		// The collection sits in a one-element array so the callee can replace it, and its
		// starting contents are lost because cleanup overwrites slot 0.
		com.genexus.GXBaseCollection[] l_Outmessages = new GXBaseCollection[]{new com.genexus.GXBaseCollection(SdtMessages_Message.class, "internal", "")};
		String[] l_State = new String[]{""};

		IEntity dataSource = (IEntity)iobj.getProperty("model");
		if( dataSource != null )
			l_model.entitytosdt(dataSource);

		dataSource = (IEntity)iobj.getProperty("provider");
		if( dataSource != null )
			l_provider.entitytosdt(dataSource);

		execute(l_model, l_provider, l_Outmessages, l_State);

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
		// State is trimmed before it is published, so the caller never sees trailing blanks from
		// either branch.
		iobj.setProperty("State", GXutil.trim(l_State[0]));
		return true;
	}

	public check( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( check.class ),"" );
	}

	public check( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle,context, "");
	}

	/**
	 * Returns the state directly instead of through an array, so StateOut is a private array
	 * created here.
	 */
	public String executeUdp( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages )
	{
		this.model = model;
		this.provider = provider;
		this.OutmessagesOut = l_Outmessages;
		this.StateOut = new String[] {""};
		initialize();
		privateExecute();
		return StateOut[0];
	}

	public void execute( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages ,
			String[] l_State )
	{
		execute_int(model, provider, l_Outmessages, l_State);
	}

	/**
	 * initialize must run before privateExecute because it allocates the holder arrays that both
	 * branches write into.
	 */
	private void execute_int( com.quarovo.quarovo.custom.SdtModel model ,
			com.quarovo.quarovo.configuration.SdtProvider provider ,
			GXBaseCollection<SdtMessages_Message>[] l_Outmessages ,
			String[] l_State )
	{
		this.model = model;
		this.provider = provider;
		this.OutmessagesOut = l_Outmessages;
		this.StateOut = l_State;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		Outmessages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK providers run on the device for this device type; everything else goes through the cloud REST procedure
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype()) == 1 ) )
		{
			// The holder arrays carry values into the wrapped check and out again, because that
			// check may replace both the collection and the state.
			stateTemp = State;
			this.OutmessagesHolder[0] = Outmessages;
			this.stateHolder[0] = stateTemp;
			(new com.quarovo.quarovo.zprovider.mlk.wrap.custom.check(remoteHandle, context)).execute(model, provider, this.OutmessagesHolder, this.stateHolder);
			Outmessages = this.OutmessagesHolder[0];
			stateTemp =  this.stateHolder[0];
			State = stateTemp;
		}
		else
		{
			// In the remote path, model and provider are sent as JSON strings under the keys model
			// and provider. The result comes back in the properties under State.
			objectName = "QuaroVo.Custom.Inference.Cloud.Check";
			properties.set("model", model.toJSonString(false, true));
			properties.set("provider", provider.toJSonString(false, true));
			propertiesTemp = properties;
			this.OutmessagesHolder[0] = Outmessages;
			this.propertiesHolder[0] = propertiesTemp;
			(new callgxrest(remoteHandle, context)).execute(objectName, properties, this.OutmessagesHolder, this.propertiesHolder);
			Outmessages = this.OutmessagesHolder[0];
			propertiesTemp =  this.propertiesHolder[0];
			properties = propertiesTemp;
			// properties is reassigned from the holder first, so a State stored in a replacement
			// properties object returned by the call is still read.
			State = properties.get("State");
		}
		// Both branches reach this call, and it is the only place the results get into the
		// caller's arrays.
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// Writes slot 0 of the caller's arrays. With executeUdp, the state array is the private
		// one that method created.
		this.OutmessagesOut[0] = this.Outmessages;
		this.StateOut[0] = this.State;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{					}

	@Override
	public void initialize( )
	{
		Outmessages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		State = "";
		stateTemp = "";
		// The holders and properties are rebuilt on every run, so nothing from an earlier call on
		// this instance is carried over.
		stateHolder = new String[1];
		objectName = "";
		properties = new GXProperties();
		propertiesTemp = new GXProperties();
		OutmessagesHolder = new GXBaseCollection[1];
		propertiesHolder = new GXProperties[1];
	}

	private com.quarovo.quarovo.configuration.SdtProvider provider;
	private String State ;
	private String objectName ;
	private GXProperties properties ;
	private com.quarovo.quarovo.custom.SdtModel model ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> Outmessages ;
	private String stateTemp ;
	private GXProperties propertiesTemp ;
	private String[] stateHolder ;
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] OutmessagesHolder ;
	private GXProperties[] propertiesHolder ;
	private String[] StateOut ;
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] OutmessagesOut ;
}
