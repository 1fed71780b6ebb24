/*
 * Checks a Model against a Provider and reports the outcome as a message collection and a state
 * string. Each entry point stores its arguments in fields, calls initialize and then
 * privateExecute. Every exit of privateExecute goes through cleanup, which copies AV10Messages and
 * AV13State into the caller's arrays. The check stops early when the provider has no name.
 * Otherwise it runs a device procedure or calls a cloud procedure by name, depending on the
 * runtime environment. An empty state with no messages is turned into a GXAI6001 message.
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

public final  class check extends GXProcedure implements IGxProcedure {
	public check(int remoteHandle) {
		super(remoteHandle, new ModelContext(check.class), "");
	}

	public check(int remoteHandle, ModelContext context) {
		super( remoteHandle , context, "");
	}

	/**
	 * Creates its own one-element state array and returns its content, so callers get the state as
	 * the return value instead of through an out array. Messages still come back through aP2[0].
	 */
	public String executeUdp( SdtModel aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.AV11model = aP0;
		this.AV12provider = aP1;
		this.AV10Messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = new String[] {""};
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( SdtModel aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2,
			String[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( SdtModel aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2,
			String[] aP3 )
	{
		this.AV11model = aP0;
		this.AV12provider = aP1;
		this.AV10Messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	/**
	 * Adapts a property bag: it reads the model, provider and Messages entities, runs the check,
	 * and writes Messages and the trimmed State back into the same bag. It returns true whatever
	 * the check produced.
	 */
	public boolean execute( IPropertiesObject inProperties )
	{
		SdtModel model;
		model = new SdtModel() ;
		SdtProvider provider;
		provider = new SdtProvider() ;
		GXBaseCollection[] messages;
		messages = new GXBaseCollection[] { new GXBaseCollection(SdtMessages_Message.class, "internal", "")} ;
		String[] state;
		state = new String[] { "" } ;
		IEntity modelEntity =(IEntity) inProperties.getProperty( "model");
		if ( modelEntity != null  )
		{
			model.entitytosdt(modelEntity);
		}
		IEntity providerEntity =(IEntity) inProperties.getProperty( "provider");
		if ( providerEntity != null  )
		{
			provider.entitytosdt(providerEntity);
		}
		// Incoming messages are loaded here, but privateExecute starts from a new collection, so
		// the list written back holds only the messages this check produces.
		List messageEntities = (List)inProperties.getProperty( "Messages");
		if ( messageEntities != null )
		{
			for( IEntity entity: (List<IEntity>) messageEntities )
			{
				com.genexus.SdtMessages_Message item = new com.genexus.SdtMessages_Message();
				item.entitytosdt(entity);
				messages[0].add(item)  ;
			}
		}
		execute(model, provider, messages, state);
		IEntityList list = AndroidContext.ApplicationContext.createEntityList();
		if ( messages[0] != null )
		{
			for( int indx = 0; indx < messages[0].size(); indx++ )
			{
				com.genexus.SdtMessages_Message item = (com.genexus.SdtMessages_Message)messages[0].elementAt(indx);
				// Each message is converted to a fresh genexus.common Messages.Message entity that
				// belongs to the new list.
				IEntity e = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, list);
				item.sdttoentity( e );
				list.add(e);
			}
		}
		inProperties.setProperty("Messages", list);
		inProperties.setProperty("State", GXutil.trim( state[0]));
		return true;
	}

	protected void privateExecute( )
	{
		if ( true )
		{
			// Replaces the collection taken from aP2[0], so the output never includes the caller's
			// earlier messages.
			AV10Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
			// A provider with an empty name yields error GXAI6000 with Type 1 and a localized
			// description. The procedure then stops without running the check, and the state stays
			// empty.
			if ( GXutil.strcmp("", AV12provider.getgxTv_SdtProvider_Name()) == 0 )
			{
				AV8Exception = "GXAI6000";
				AV9message = new SdtMessages_Message(remoteHandle, context);
				AV9message.setgxTv_SdtMessages_Message_Type( (byte)(1) );
				AV9message.setgxTv_SdtMessages_Message_Id( AV8Exception );
				AV9message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV8Exception), "") );
				AV10Messages.add(AV9message, 0);
				returnInSub = true;
				// cleanup must run before the return because it is what copies the messages and
				// state into aP2 and aP3.
				cleanup();
				if (true) return;
			}
			// Environment 2 runs the check on the device; otherwise it is delegated to the cloud procedure
			if ( (new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment()==2) )
			{
				// State and messages go through one-element arrays so the device procedure can
				// replace them, and both are read back after the call.
				GXt_char1 = AV13State ;
				GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
				GXv_char3[0] = GXt_char1;
				new com.quarovo.quarovo.custom.inference.device.check(remoteHandle, context).execute( AV11model, AV12provider, GXv_objcol_SdtMessages_Message2, GXv_char3) ;
				AV10Messages = GXv_objcol_SdtMessages_Message2[0];
				GXt_char1 = GXv_char3[0];
				AV13State = GXt_char1 ;
			}
			else
			{
				GXt_char1 = AV13State ;
				// The cloud procedure takes positional properties: the model under 0 and the
				// provider under 1, each converted to an entity. Its output carries the messages
				// under 1 and the state under 2.
				inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
				IEntity ent0 = inObjAV11model = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Model", null);
				SdtModel obj = AV11model;
				if ( obj != null )
				{
					obj.sdttoentity( ent0 );
				}
				inPropertyObject.setProperty( "0", ent0 );
				IEntity ent1 = inObjAV12provider = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
				SdtProvider obj1 = AV12provider;
				if ( obj1 != null )
				{
					obj1.sdttoentity( ent1 );
				}
				inPropertyObject.setProperty( "1", ent1 );
				GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
				GXv_char3[0] = GXt_char1;
				outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.check", inPropertyObject )  ;
				// If the call returns nothing, the messages stay as the empty collection created
				// above and the state keeps its initial empty value, which leads to the GXAI6001
				// message below.
				if ( outPropertyObject != null )
				{
					AV10Messages = new GXBaseCollection<SdtMessages_Message>();
					List aEnt = (List)outPropertyObject.getProperty( "1");
					outObjAV10Messages = aEnt;
					if ( aEnt != null )
					{
						for( IEntity entity: (List<IEntity>) aEnt )
						{
							com.genexus.SdtMessages_Message item = new com.genexus.SdtMessages_Message();
							item.entitytosdt(entity);
							AV10Messages.add(item)  ;
						}
					}
					GXt_char1 = outPropertyObject.optStringProperty("2");
				}
				AV13State = GXt_char1 ;
			}
			// An empty state together with no messages is reported as GXAI6001 with Type 0. In its
			// description template, %1 becomes the program name, %2 the provider type description
			// and %3 the environment name from the environmentname procedure. A non-empty state,
			// or any message, leaves the results unchanged.
			if ( (GXutil.strcmp("", AV13State)==0) )
			{
				if ( ( AV10Messages.size() == 0 ) )
				{
					AV8Exception = "GXAI6001";
					AV9message = new SdtMessages_Message(remoteHandle, context);
					AV9message.setgxTv_SdtMessages_Message_Type( (byte)(0) );
					AV9message.setgxTv_SdtMessages_Message_Id( AV8Exception );
					AV9message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV8Exception), "") );
					AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%1", AV14Pgmname) );
					AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,AV12provider.getgxTv_SdtProvider_Type())) );
					GXt_char1 = "" ;
					GXv_char3[0] = GXt_char1;
					new environmentname(remoteHandle, context).execute( GXv_char3) ;
					GXt_char1 = GXv_char3[0];
					AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char1) );
					AV10Messages.add(AV9message, 0);
					returnInSub = true;
					cleanup();
					if (true) return;
				}
			}
		}
		cleanup();
	}

	/**
	 * Publishes the outputs before closing cursors and calling exitApplication. The entry point
	 * must already have set aP2 and aP3, since cleanup writes into aP2[0] and aP3[0].
	 */
	protected void cleanup( )
	{
		this.aP2[0] = check.this.AV10Messages;
		this.aP3[0] = check.this.AV13State;
		this.CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * Resets the working state on every run. AV14Pgmname is the name substituted for %1 in the
	 * GXAI6001 description.
	 */
	public void initialize( )
	{
		AV13State = "" ;
		AV8Exception = "" ;
		AV9message = new SdtMessages_Message(remoteHandle, context);
		GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1] ;
		AV14Pgmname = "" ;
		GXt_char1 = "" ;
		GXv_char3 = new String[1] ;
		AV14Pgmname = "QuaroVo.Custom.Check";
	}

	private boolean returnInSub;
	private String aP3[] ;
	private GXBaseCollection<SdtMessages_Message> aP2[] ;
	private GXBaseCollection<SdtMessages_Message> AV10Messages ;
	private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message2 ;
	private IPropertiesObject outPropertyObject;
	private List<IEntity> outObjAV10Messages;
	private IPropertiesObject inPropertyObject;
	private IEntity inObjAV11model;
	private IEntity inObjAV12provider;
	private String AV14Pgmname ;
	private String GXt_char1 ;
	private String GXv_char3[] ;
	private SdtProvider AV12provider ;
	private SdtMessages_Message AV9message ;
	private SdtModel AV11model ;
	private String AV8Exception ;
	private String AV13State ;
}
