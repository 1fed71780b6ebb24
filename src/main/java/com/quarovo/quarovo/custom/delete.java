/*
 * Forwards a model and provider to a delete procedure that runs either on the device or in the
 * cloud, and reports back messages and a success flag. The property-based execute turns incoming
 * entities into model, provider and message objects. It calls the typed execute, then writes the
 * results back as properties. The typed entry points store their arguments in fields and call
 * initialize before privateExecute. privateExecute rejects a provider whose name is empty, picks a
 * backend from the runtime environment and rewrites a lone "Empty" reply. cleanup copies messages
 * and the flag into the caller's one-element arrays.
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

public final  class delete extends GXProcedure implements IGxProcedure
{
	/**
	 * Each of "model", "provider" and "Messages" may be absent, and then the matching object keeps
	 * its freshly constructed defaults. Always returns true, so the outcome shows only in the
	 * "Success" property.
	 */
	public boolean execute( IPropertiesObject props )
	{
		 com.quarovo.quarovo.custom.SdtModel model = new com.quarovo.quarovo.custom.SdtModel();
		 com.quarovo.quarovo.configuration.SdtProvider provider = new com.quarovo.quarovo.configuration.SdtProvider();
		 // One-element arrays act as out parameters: cleanup replaces messages[0] and Success[0]
		 // after the run.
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
		 // Incoming messages are copied into messages[0], but privateExecute starts from a new
		 // collection, so they never reach the output.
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

		 // The list is created even when nothing came back, so "Messages" is always set, possibly
		 // to an empty list.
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
		 // Success is stored as trimmed text from booltostr, not as a boolean value.
		 props.setProperty("Success", GXutil.trim(GXutil.booltostr(Success[0])));
		 return true ;
	}

	public delete( int remoteHandle )
	{
		super( remoteHandle, new ModelContext(delete.class), "" );
	}

	public delete( int remoteHandle ,
					com.genexus.ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Returns the success flag directly while messages still come back through aP2[0]. A fresh aP3
	 * array gives cleanup somewhere to write the flag.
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
		delete.this.execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * initialize must run before privateExecute because it allocates the holder arrays and sets
	 * the program name used in the GXAI6001 text.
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
		// The collection passed in through aP2[0] is dropped here, and every path below builds on
		// this new empty one.
		AV10Messages = new GXBaseCollection<com.genexus.SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// A provider Name equal to the empty string ends the call before any backend runs. The
		// only message is then GXAI6000 with type 1, and Success keeps its prior value (false on a
		// new instance).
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
			// The holders carry the collection and flag into the device procedure, which may
			// replace either one, so both are read back afterwards.
			GXt_boolean1 = AV13Success;
			GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
			GXv_boolean3[0] = GXt_boolean1;
			new com.quarovo.quarovo.custom.inference.device.delete(remoteHandle, context).execute( AV11model, AV12provider, GXv_objcol_SdtMessages_Message2, GXv_boolean3) ;
			AV10Messages = GXv_objcol_SdtMessages_Message2[0];
			GXt_boolean1 = GXv_boolean3[0];
			AV13Success = GXt_boolean1;
		}
		else
		{
			GXt_boolean1 = AV13Success;
			// Arguments are passed by position: property "0" holds the model entity and "1" the
			// provider entity. A null model or provider is sent as an empty entity.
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
			// The returned object uses key "1" for the message list and "2" for the success text.
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.delete", inPropertyObject);
			// With no result object, AV10Messages stays the empty collection from the top and
			// Success keeps its earlier value.
			if (outPropertyObject != null)
			{
				// Replaces the collection instead of appending, so only the returned messages
				// survive.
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
				// The flag arrives as a string and is parsed with boolval.
				GXt_boolean1 = GXutil.boolval(outPropertyObject.optStringProperty("2"));
			}
			AV13Success = GXt_boolean1;
		}
		// A single message with Id "Empty" is swapped for the informational GXAI6001 (type 0). Its
		// placeholders are filled in order: %1 gets the program name, %2 the provider type
		// description and %3 the environment name. For example, %1 becomes
		// "QuaroVo.Custom.Delete".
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
			// environmentname hands back its result through the one-element GXv_char5 array, which
			// is reset to "" before the call.
			new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( GXv_char5) ;
			GXt_char4 = GXv_char5[0] ;
			AV9message.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char4));
			AV10Messages.add(AV9message, 0);
			returnInSub = true;
			cleanup();
			return;
		}
		// On the normal exit, messages and the flag from whichever backend ran go to cleanup
		// unchanged.
		cleanup();
	}

	/**
	 * Must run on every exit path, because it is the only place results reach the caller's aP2[0]
	 * and aP3[0]. It writes them before exitApplication.
	 */
	protected void cleanup( )
	{
		this.aP2[0] = delete.this.AV10Messages;
		this.aP3[0] = delete.this.AV13Success;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Runs on each call, so a reused instance gets fresh holder arrays. AV13Success is not reset
	 * here.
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
		AV14Pgmname = "QuaroVo.Custom.Delete";
	}

	protected void CloseOpenCursors( )
	{
	}

	private String AV8Exception ;
	private String AV14Pgmname ;
	private String GXt_char4 ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> AV10Messages ;
	/**
	 * These point at the caller's arrays for the current run until cleanup writes into them.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ;
	private boolean[] aP3 ;
	private IEntity inObjAV11model;
	private IEntity inObjAV12provider;
	private List<IEntity> outObjAV10Messages;
	/**
	 * One-element holders that serve as out parameters for the called procedures.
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
	/**
	 * Property bags sent to and received from the cloud procedure.
	 */
	private IPropertiesObject inPropertyObject;
	private IPropertiesObject outPropertyObject;

}
