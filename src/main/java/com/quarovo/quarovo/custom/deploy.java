/*
 * Forwards a model and provider to a deploy procedure that runs on the device or in the cloud, and
 * returns messages plus a success flag. The property-based execute converts entity properties into
 * typed objects, runs the typed execute and converts the results back into properties. Each typed
 * entry point stores its arguments, calls initialize and then privateExecute. privateExecute
 * refuses a provider with an empty name, selects a backend by runtime environment and rewrites a
 * lone "Empty" message. cleanup hands messages and the flag back through the caller's one-element
 * arrays.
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

import java.util.List;

public final  class deploy extends GXProcedure implements IGxProcedure
{
	/**
	 * Missing "model", "provider" or "Messages" properties leave default objects in place. The
	 * method returns true regardless of outcome, and callers must read "Success".
	 */
	public boolean execute( IPropertiesObject props )
	{
		 com.quarovo.quarovo.custom.SdtModel model = new com.quarovo.quarovo.custom.SdtModel();
		 com.quarovo.quarovo.configuration.SdtProvider provider = new com.quarovo.quarovo.configuration.SdtProvider();
		 // The single-element arrays are filled in by cleanup once the typed execute finishes.
		 GXBaseCollection[] messages = new GXBaseCollection[] {new GXBaseCollection(com.genexus.SdtMessages_Message.class, "internal", "")};
		 boolean[] Success = new boolean[] {false} ;
		 IEntity entitymodel = (IEntity)props.getProperty("model");
		 if ( entitymodel != null )
		 {
			 model.entitytosdt(entitymodel);
		 }
		 IEntity entityprovider = (IEntity)props.getProperty("provider");
		 if ( entityprovider != null )
		 {
			 provider.entitytosdt(entityprovider);
		 }
		 // These messages are loaded into messages[0] but discarded when privateExecute allocates
		 // its own collection.
		 List lstMessages = (List)props.getProperty("Messages");
		 if ( lstMessages != null )
		 {
			 com.genexus.SdtMessages_Message item;
		    for (IEntity entityMessages : (List<IEntity>)lstMessages)
		    {
		       item = new com.genexus.SdtMessages_Message();
		       item.entitytosdt(entityMessages);
		       messages[0].add(item);
		    }
		 }
		 this.execute(model, provider, messages, Success);

		 // "Messages" is set even when the result is empty, in which case it is an empty entity
		 // list.
		 IEntityList entityListMessages = AndroidContext.ApplicationContext.createEntityList();
		 if ( messages[0] != null )
		 {
		 for( int index = 0; index < messages[0].size(); index++ )
		    {
		    com.genexus.SdtMessages_Message elemMessages = (com.genexus.SdtMessages_Message)messages[0].elementAt(index);
		    IEntity entityElemMessages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, entityListMessages);
		    elemMessages.sdttoentity(entityElemMessages);
		    entityListMessages.add(entityElemMessages);
		    }
		 }
		 props.setProperty("Messages", entityListMessages);
		 // The flag is written as trimmed booltostr text.
		 props.setProperty("Success", GXutil.trim(GXutil.booltostr(Success[0])));
		 return true ;
	}

	public deploy( int remoteHandle )
	{
		super( remoteHandle, new ModelContext(deploy.class), "" );
	}

	public deploy( int remoteHandle ,
					com.genexus.ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Returns the flag itself and uses its own new aP3 array, while messages are still delivered
	 * in aP2[0].
	 */
	public boolean executeUdp( com.quarovo.quarovo.custom.SdtModel aP0 ,
							   com.quarovo.quarovo.configuration.SdtProvider aP1 ,
							   GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 )
	{
		this.AV11model = aP0;
		this.AV12provider = aP1;
		this.AV10Messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = new boolean[] {false};
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( com.quarovo.quarovo.custom.SdtModel aP0 ,
						 com.quarovo.quarovo.configuration.SdtProvider aP1 ,
						 GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
						 boolean[] aP3 )
	{
		deploy.this.execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * Order matters: initialize allocates holders and the program name before privateExecute uses
	 * them.
	 */
	private void execute_int( com.quarovo.quarovo.custom.SdtModel aP0 ,
							  com.quarovo.quarovo.configuration.SdtProvider aP1 ,
							  GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
							  boolean[] aP3 )
	{
		this.AV11model = aP0;
		this.AV12provider = aP1;
		this.AV10Messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Every path works on this new collection, not the one received in aP2[0].
		AV10Messages = new GXBaseCollection<com.genexus.SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider Name short-circuits with a single GXAI6000 message of type 1. No
		// backend is called, and Success stays at its prior value.
		if ( ( GXutil.strcmp("", AV12provider.getgxTv_SdtProvider_Name()) == 0 ) )
		{
			AV8Exception = "GXAI6000";
			AV9message = new com.genexus.SdtMessages_Message(remoteHandle, context);
			AV9message.setgxTv_SdtMessages_Message_Type((byte)(1));
			AV9message.setgxTv_SdtMessages_Message_Id(AV8Exception);
			AV9message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage(com.quarovo.quarovo.zcommon.gxdomainexception.getDescription(httpContext,AV8Exception), ""));
			AV10Messages.add(AV9message, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		/* Environment 2 runs the device procedure; otherwise the cloud procedure is invoked */
		if ( ( new com.solnero.genexus.common.SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 ) )
		{
			// The device procedure may replace both the collection and the flag inside the
			// holders, so they are copied back after it returns.
			GXt_boolean1 = AV13Success;
			GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
			GXv_boolean3[0] = GXt_boolean1;
			new com.quarovo.quarovo.custom.inference.device.deploy(remoteHandle, context).execute( AV11model, AV12provider, GXv_objcol_SdtMessages_Message2, GXv_boolean3) ;
			AV10Messages = GXv_objcol_SdtMessages_Message2[0];
			GXt_boolean1 = GXv_boolean3[0];
			AV13Success = GXt_boolean1;
		}
		else
		{
			GXt_boolean1 = AV13Success;
			// Model goes under property "0" and provider under "1". A null value yields an
			// unfilled entity rather than a missing property.
			inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
			inObjAV11model = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Model", null);
			com.quarovo.quarovo.custom.SdtModel sdtAux0 = AV11model;
			if ( sdtAux0 != null )
			{
				sdtAux0.sdttoentity((inObjAV11model));
			}
			inPropertyObject.setProperty("0", inObjAV11model);
			inObjAV12provider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			com.quarovo.quarovo.configuration.SdtProvider sdtAux1 = AV12provider;
			if ( sdtAux1 != null )
			{
				sdtAux1.sdttoentity((inObjAV12provider));
			}
			inPropertyObject.setProperty("1", inObjAV12provider);
			GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
			GXv_boolean3[0] = GXt_boolean1;
			// Results come back with messages under "1" and the success string under "2".
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.deploy", inPropertyObject);
			// A null result leaves an empty message list and an unchanged Success.
			if (outPropertyObject != null)
			{
				// The old collection is replaced, not merged, with what the cloud returned.
				AV10Messages = new GXBaseCollection<com.genexus.SdtMessages_Message>();
				outObjAV10Messages = (List)outPropertyObject.getProperty("1");
				if (outObjAV10Messages != null)
				{
					com.genexus.SdtMessages_Message item;
				for (IEntity m : (List<IEntity>)outObjAV10Messages)
				{
					item = new com.genexus.SdtMessages_Message();
					item.entitytosdt(m);
					AV10Messages.add(item);
				}
				}
				// boolval turns the returned text into the flag.
				GXt_boolean1 = GXutil.boolval(outPropertyObject.optStringProperty("2"));
			}
			AV13Success = GXt_boolean1;
		}
		// When the only message has Id "Empty", it is replaced by informational message GXAI6001
		// (type 0). Its text fills %1 with "QuaroVo.Custom.Deploy", %2 with the provider type
		// description and %3 with the environment name.
		if ( ( AV10Messages.size() == 1 ) && ( GXutil.strcmp(AV10Messages.elementAt(0).getgxTv_SdtMessages_Message_Id(), "Empty") == 0 ) )
		{
			AV10Messages.clear();
			AV8Exception = "GXAI6001";
			AV9message = new com.genexus.SdtMessages_Message(remoteHandle, context);
			AV9message.setgxTv_SdtMessages_Message_Type((byte)(0));
			AV9message.setgxTv_SdtMessages_Message_Id(AV8Exception);
			AV9message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage(com.quarovo.quarovo.zcommon.gxdomainexception.getDescription(httpContext,AV8Exception), ""));
			AV9message.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%1", AV14Pgmname));
			AV9message.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%2", com.quarovo.quarovo.configuration.gxdomainprovidertype.getDescription(httpContext,AV12provider.getgxTv_SdtProvider_Type())));
			GXt_char4 = "";
			GXv_char5[0] = "" ;
			// The environment name is returned through GXv_char5[0], cleared beforehand.
			new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( GXv_char5) ;
			GXt_char4 = GXv_char5[0] ;
			AV9message.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char4));
			AV10Messages.add(AV9message, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		// This is the path taken when neither the empty-provider nor the "Empty" rewrite applies.
		cleanup();
	}

	/**
	 * Every return path ends here so the caller's arrays receive the results before
	 * exitApplication.
	 */
	protected void cleanup( )
	{
		this.aP2[0] = deploy.this.AV10Messages;
		this.aP3[0] = deploy.this.AV13Success;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Called on each run and allocates fresh holders, but AV13Success carries over if the instance
	 * is reused.
	 */
	public void initialize( )
	{
		AV8Exception = "";
		AV9message = new com.genexus.SdtMessages_Message(remoteHandle, context);
		 GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1] ;
		 GXv_boolean3 = new boolean[1] ;
		AV14Pgmname = "";
		GXt_char4 = "";
		GXv_char5 = new String [1] ;
		/* GeneXus formulas. */
		AV14Pgmname = "QuaroVo.Custom.Deploy";
	}

	protected void CloseOpenCursors( )
	{
	}

	private String AV8Exception ;
	private String AV14Pgmname ;
	private String GXt_char4 ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> AV10Messages ;
	/**
	 * These alias the caller's arrays until cleanup stores the results.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ;
	private boolean[] aP3 ;
	private IEntity inObjAV11model;
	private IEntity inObjAV12provider;
	private List<IEntity> outObjAV10Messages;
	/**
	 * Out-parameter holders for the called procedures.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] GXv_objcol_SdtMessages_Message2 ;
	private String[] GXv_char5 ;
	private boolean returnInSub;
	private boolean AV13Success ;
	private boolean GXt_boolean1 ;
	private boolean[] GXv_boolean3 ;
	private com.genexus.SdtMessages_Message AV9message ;
	private com.quarovo.quarovo.custom.SdtModel AV11model ;
	private com.quarovo.quarovo.configuration.SdtProvider AV12provider ;
	private IPropertiesObject inPropertyObject;
	private IPropertiesObject outPropertyObject;

}
