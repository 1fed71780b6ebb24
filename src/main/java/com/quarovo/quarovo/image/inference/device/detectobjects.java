/*
 * Runs object detection on an image and returns the detected regions plus any messages, using
 * either a local wrapper procedure or a remote procedure called over REST. The property-bag
 * execute, the four-argument execute and executeUdp all store their arguments in fields, call
 * initialize and then privateExecute, which chooses the path from the provider type and the
 * client's device type. Outputs flow back through one-element holder arrays that cleanup fills
 * with the final message and region collections before control returns to the caller.
 */
package com.quarovo.quarovo.image.inference.device;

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
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

@SuppressWarnings("serial")
public final  class detectobjects extends GXProcedure implements IGxProcedure
{
	/**
	 * Converts the entity inputs "image", "provider" and "outMessages" into typed values and calls
	 * the typed execute. It then turns the holder contents back into entity lists stored under
	 * "outMessages" and "OutputRegions". It returns true whenever the call completes.
	 */
	public boolean execute(IPropertiesObject properties)
	{
		SdtProvider l_provider = new SdtProvider();
		// These one-element arrays act as out parameters. Element 0 is replaced during the run, so
		// results are read from the arrays afterwards, not from the collections created here.
		GXBaseCollection<SdtMessages_Message>[] l_outMessages = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
		GXBaseCollection<SdtOutputRegion>[] l_outputRegions = new GXBaseCollection[] { new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "internal", "") };

		String l_image = properties.optStringProperty("image");
		// If the "provider" entity is absent, the default-constructed SdtProvider goes to execute
		// unchanged.
		IEntity l_provider_ent = (IEntity)properties.getProperty("provider");
		if ( l_provider_ent != null )
			l_provider.entitytosdt(l_provider_ent);
		List<IEntity> l_outMessages_ent = (List<IEntity>)properties.getProperty("outMessages");
		if ( l_outMessages_ent != null )
		{
			for (IEntity ent : l_outMessages_ent)
			{
				SdtMessages_Message sdt = new SdtMessages_Message();
				sdt.entitytosdt(ent);
				l_outMessages[0].add(sdt);
			}
		}
		// privateExecute starts from a fresh message collection, so messages copied in above are
		// not part of the result. For example, three incoming messages give an output holding only
		// what the chosen path produced.
		execute(l_image, l_provider, l_outMessages, l_outputRegions);

		IEntityList o_outMessages_ent = AndroidContext.ApplicationContext.createEntityList();
		// Guards against a null element being left in the holder.
		if ( l_outMessages[0] != null )
		{
			for (int i=0; i<l_outMessages[0].size(); i++)
			{
				SdtMessages_Message sdt = (SdtMessages_Message)l_outMessages[0].elementAt(i);
				// Each SDT gets a new entity parented to the list, and the entity is filled before
				// it is appended.
				IEntity ent= AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, o_outMessages_ent);
				sdt.sdttoentity(ent);
				o_outMessages_ent.add(ent);
			}
		}
		properties.setProperty("outMessages", o_outMessages_ent);
		IEntityList o_outputRegions_ent = AndroidContext.ApplicationContext.createEntityList();
		if ( l_outputRegions[0] != null )
		{
			for (int i=0; i<l_outputRegions[0].size(); i++)
			{
				SdtOutputRegion sdt = (SdtOutputRegion)l_outputRegions[0].elementAt(i);
				IEntity ent= AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, o_outputRegions_ent);
				sdt.sdttoentity(ent);
				o_outputRegions_ent.add(ent);
			}
		}
		properties.setProperty("OutputRegions", o_outputRegions_ent);
		return true;
	}

	public detectobjects(int remoteHandle)
	{
		super(remoteHandle, new ModelContext(detectobjects.class), "");
	}

	public detectobjects( int remoteHandle,
						  ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * This is the function-style entry point. It makes its own region holder and returns element 0
	 * once the run ends, while messages still return through aP3.
	 */
	public  GXBaseCollection<SdtOutputRegion> executeUdp( String aP0 ,
			             SdtProvider aP2 ,
						        GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.image = aP0;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.messagesHolder = aP3;
		this.outputRegionsHolder = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>()};
		// initialize has to run after the fields are assigned and before privateExecute, because
		// it creates the collections and arrays that privateExecute fills.
		initialize();
		privateExecute();
		return this.outputRegionsHolder[0];
	}

	public void execute( String aP0 ,
			             SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 GXBaseCollection<SdtOutputRegion>[] aP4 )
	{
		execute_int(aP0, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
						      SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 GXBaseCollection<SdtOutputRegion>[] aP4 )
	{
		this.image = aP0;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.messagesHolder = aP3;
		this.outputRegionsHolder = aP4;
		initialize();
		privateExecute();
	}

	/**
	 * Example: provider type "MLK" with device type 1 uses the local wrapper. "MLK" with another
	 * device type, or any other provider type, goes through the REST call.
	 */
	protected void privateExecute( )
	{
		// Replaces the collection that came in through aP3, so each branch begins with an empty
		// message list.
		outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK provider on device type 1 runs locally; otherwise the cloud procedure is called over REST
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			tempOutputRegions = outputRegions;
			messagesArray[0] = outMessages;
			outputRegionsArray[0] = tempOutputRegions;
			// The wrapper can swap element 0 of either array, so both values are copied back
			// immediately after it returns.
			new com.quarovo.quarovo.zprovider.mlk.wrap.image.detectobjects(remoteHandle, context).execute( image, provider, messagesArray, outputRegionsArray );
			outMessages = messagesArray[0];
			tempOutputRegions = outputRegionsArray[0];
			outputRegions = tempOutputRegions;
			returnInSub = true;
			cleanup();
			// Ends the method after cleanup so the REST branch is skipped.
			if (true) return;
		}
		objectName = "QuaroVo.Image.Inference.Cloud.DetectObjects";
		blob = image;
		properties.set("image", blob);
		// The provider is sent as JSON, and the image string is sent unchanged.
		properties.set("provider", provider.toJSonString(false, true));
		tempProperties = properties;
		messagesArray[0] = outMessages;
		propertiesArray[0] = tempProperties;
		// callgxrest returns messages and the response properties through element 0, so both are
		// reassigned to the fields on the following lines.
		new callgxrest(remoteHandle, context).execute( objectName, properties, messagesArray, propertiesArray) ;
		outMessages = messagesArray[0];
		tempProperties = propertiesArray[0];
		properties = tempProperties;
		// The response holds the regions as JSON under "OutputRegions", and they are parsed into
		// the collection made by initialize.
		outputRegions.fromJSonString(properties.get("OutputRegions"), null);
		cleanup();
	}

	/**
	 * Both branches of privateExecute end here, copying the results into the caller's holders.
	 */
	protected void cleanup()
	{
		this.messagesHolder[0] = outMessages;
		this.outputRegionsHolder[0] = outputRegions;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Recreates every working field, so a repeated run on the same instance starts clean. The
	 * arrays have length 1 since only element 0 is used here.
	 */
	public void initialize( )
	{
		outputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		tempOutputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		outputRegionsArray = new GXBaseCollection[1];
		objectName = "";
		blob = "";
		properties = new GXProperties();
		tempProperties = new GXProperties();
		messagesArray = new GXBaseCollection[1];
		propertiesArray = new GXProperties[1];
	}

	protected void CloseOpenCursors( )
	{
	}

	private GXBaseCollection<SdtOutputRegion> outputRegions ;
	private SdtProvider provider ;
	private String objectName ;
	private GXProperties properties ;
	private String blob ;
	private String image ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private GXBaseCollection<SdtOutputRegion> tempOutputRegions ;
	private GXProperties tempProperties ;
	/**
	 * These scratch one-element arrays are passed to the callee procedures as out parameters.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesArray ;
	private GXBaseCollection<SdtOutputRegion>[] outputRegionsArray ;
	private GXProperties[] propertiesArray ;
	/**
	 * These are the caller's holder arrays; cleanup stores the results into element 0 of each.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXBaseCollection<SdtOutputRegion>[] outputRegionsHolder ;
	private boolean returnInSub ;
}
