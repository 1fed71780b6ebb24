/*
 * Runs scene detection on an image and returns the detected labels plus any messages, using either
 * a local wrapper procedure or a remote procedure called over REST. The property-bag execute, the
 * four-argument execute and executeUdp all copy their arguments into fields, call initialize and
 * then privateExecute, which selects the path from the provider type and the client's device type.
 * Labels and messages return through one-element holder arrays whose element 0 is set by cleanup
 * at the end of either path.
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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

@SuppressWarnings("serial")
public final  class detectscene extends GXProcedure implements IGxProcedure
{
	/**
	 * Turns the entity inputs "image", "provider" and "outMessages" into typed values and calls
	 * the typed execute. It then writes the results back as entity lists under "outMessages" and
	 * "OutputLabels". It returns true whenever the call completes.
	 */
	public boolean execute(IPropertiesObject properties)
	{
		SdtProvider l_provider = new SdtProvider();
		// These one-element arrays serve as out parameters. The run replaces element 0, so outputs
		// are read from the arrays after the call rather than from the collections built here.
		GXBaseCollection<SdtMessages_Message>[] l_outMessages = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
		GXBaseCollection<SdtOutputLabel>[] l_outputLabels = new GXBaseCollection[] { new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "internal", "") };

		String l_image = properties.optStringProperty("image");
		// Without a "provider" entity, the default-constructed SdtProvider is used.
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
		// privateExecute begins with a new message collection, so messages copied in above are not
		// carried through. For example, one incoming message is absent from the output unless the
		// chosen path produces it.
		execute(l_image, l_provider, l_outMessages, l_outputLabels);

		IEntityList o_outMessages_ent = AndroidContext.ApplicationContext.createEntityList();
		// Guards against a null element being left in the holder.
		if ( l_outMessages[0] != null )
		{
			for (int i=0; i<l_outMessages[0].size(); i++)
			{
				SdtMessages_Message sdt = (SdtMessages_Message)l_outMessages[0].elementAt(i);
				IEntity ent= AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, o_outMessages_ent);
				sdt.sdttoentity(ent);
				o_outMessages_ent.add(ent);
			}
		}
		properties.setProperty("outMessages", o_outMessages_ent);
		IEntityList o_outputLabels_ent = AndroidContext.ApplicationContext.createEntityList();
		if ( l_outputLabels[0] != null )
		{
			for (int i=0; i<l_outputLabels[0].size(); i++)
			{
				SdtOutputLabel sdt = (SdtOutputLabel)l_outputLabels[0].elementAt(i);
				// Each label gets its own entity parented to the list, and the entity is filled
				// from the SDT before it is appended.
				IEntity ent= AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null, o_outputLabels_ent);
				sdt.sdttoentity(ent);
				o_outputLabels_ent.add(ent);
			}
		}
		// The key is "OutputLabels", the same key the REST branch reads from the response
		// properties.
		properties.setProperty("OutputLabels", o_outputLabels_ent);
		return true;
	}

	public detectscene(int remoteHandle)
	{
		super(remoteHandle, new ModelContext(detectscene.class), "");
	}

	public detectscene( int remoteHandle,
						ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * This is the function-style entry point. It makes a private label holder and returns its
	 * element 0 after the run, while messages return through aP3.
	 */
	public  GXBaseCollection<SdtOutputLabel> executeUdp( String aP0 ,
			             SdtProvider aP2 ,
						        GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.image = aP0;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.messagesHolder = aP3;
		this.outputLabelsHolder = new GXBaseCollection[] {new GXBaseCollection<SdtOutputLabel>()};
		// initialize runs after the fields are set and before privateExecute, because it creates
		// the label collections and arrays that privateExecute fills.
		initialize();
		privateExecute();
		return this.outputLabelsHolder[0];
	}

	public void execute( String aP0 ,
			             SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 GXBaseCollection<SdtOutputLabel>[] aP4 )
	{
		execute_int(aP0, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
						      SdtProvider aP2 ,
						 GXBaseCollection<SdtMessages_Message>[] aP3 ,
						 GXBaseCollection<SdtOutputLabel>[] aP4 )
	{
		this.image = aP0;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.messagesHolder = aP3;
		this.outputLabelsHolder = aP4;
		initialize();
		privateExecute();
	}

	/**
	 * Example: provider type "MLK" with device type 1 runs the local wrapper. "MLK" with any other
	 * device type, or any other provider type, uses the REST call.
	 */
	protected void privateExecute( )
	{
		// The collection passed through aP3 is replaced here, so either branch starts from an
		// empty message list.
		outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK provider on device type 1 runs locally; otherwise the cloud procedure is called over REST
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			tempOutputLabels = outputLabels;
			messagesArray[0] = outMessages;
			outputLabelsArray[0] = tempOutputLabels;
			// The wrapper may replace element 0 of either array, so both are read back right after
			// it returns.
			new com.quarovo.quarovo.zprovider.mlk.wrap.image.detectscene(remoteHandle, context).execute( image, provider, messagesArray, outputLabelsArray );
			outMessages = messagesArray[0];
			tempOutputLabels = outputLabelsArray[0];
			outputLabels = tempOutputLabels;
			returnInSub = true;
			cleanup();
			// Returns after cleanup so the REST branch below is not run as well.
			if (true) return;
		}
		objectName = "QuaroVo.Image.Inference.Cloud.DetectScene";
		blob = image;
		properties.set("image", blob);
		// The image string is sent unchanged, and the provider is sent serialized to JSON.
		properties.set("provider", provider.toJSonString(false, true));
		tempProperties = properties;
		messagesArray[0] = outMessages;
		propertiesArray[0] = tempProperties;
		// callgxrest hands back messages and response properties through element 0, so both are
		// copied into the fields on the next lines.
		new callgxrest(remoteHandle, context).execute( objectName, properties, messagesArray, propertiesArray) ;
		outMessages = messagesArray[0];
		tempProperties = propertiesArray[0];
		properties = tempProperties;
		// The labels come back as a JSON string under "OutputLabels" and are parsed into the
		// collection created by initialize.
		outputLabels.fromJSonString(properties.get("OutputLabels"), null);
		cleanup();
	}

	/**
	 * Both branches of privateExecute end here, storing the results in the caller's holders.
	 */
	protected void cleanup()
	{
		this.messagesHolder[0] = outMessages;
		this.outputLabelsHolder[0] = outputLabels;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Rebuilds all working fields, so the instance can be run again. The arrays have length 1
	 * because only element 0 is used here.
	 */
	public void initialize( )
	{
		outputLabels = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		tempOutputLabels = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		outputLabelsArray = new GXBaseCollection[1];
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

	private GXBaseCollection<SdtOutputLabel> outputLabels ;
	private SdtProvider provider ;
	private String objectName ;
	private GXProperties properties ;
	private String blob ;
	private String image ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private GXBaseCollection<SdtOutputLabel> tempOutputLabels ;
	private GXProperties tempProperties ;
	/**
	 * These scratch one-element arrays are handed to the callee procedures as out parameters.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesArray ;
	private GXBaseCollection<SdtOutputLabel>[] outputLabelsArray ;
	private GXProperties[] propertiesArray ;
	/**
	 * These are the caller's holder arrays, which cleanup fills at element 0.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXBaseCollection<SdtOutputLabel>[] outputLabelsHolder ;
	private boolean returnInSub ;
}
