/*
 * Classifies an image into a collection of output labels, either through an on-device wrapper
 * procedure or through a cloud procedure reached via the generic REST caller. The property-object
 * entry point turns the incoming provider entity into an SdtProvider and runs the typed execute.
 * It then turns the resulting message and label collections back into entity lists under
 * "outMessages" and "OutputLabels". The typed execute and executeUdp both store their arguments in
 * instance fields, call initialize to rebuild the working collections, and then call
 * privateExecute. Each exit path of privateExecute goes through cleanup, which writes the results
 * into the caller's one-element output arrays.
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

public final  class classify extends GXProcedure implements IGxProcedure
{
	/**
	 * Bridges the untyped property object to the typed execute. When no "provider" entity is
	 * present, a fresh SdtProvider is passed as is. The method returns true on every path, so
	 * failures reach the caller only as entries in the "outMessages" list.
	 */
	@Override
	public boolean execute( IPropertiesObject properties )
	{
		SdtProvider provider = new SdtProvider();
		GXBaseCollection<SdtMessages_Message>[] messages = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
		GXBaseCollection<SdtOutputLabel>[] outputLabels = new GXBaseCollection[] {new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "internal", "") };
		String image = properties.optStringProperty("image");
		IEntity providerEntity = (IEntity) properties.getProperty("provider");
		if (providerEntity != null)
		{
			provider.entitytosdt(providerEntity);
		}
		execute(image, provider, messages, outputLabels);
		IEntityList messagesList = AndroidContext.ApplicationContext.createEntityList();
		// Slot 0 holds whatever cleanup stored there, not the placeholder collection created
		// above, so it is null-checked before it is converted.
		if (messages[0] != null)
		{
			for (int i = 0; i < messages[0].size(); i++)
			{
				SdtMessages_Message message = (SdtMessages_Message) messages[0].elementAt(i);
				IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messagesList);
				message.sdttoentity(messageEntity);
				messagesList.add(messageEntity);
			}
		}
		properties.setProperty("outMessages", messagesList);
		IEntityList labelsList = AndroidContext.ApplicationContext.createEntityList();
		if (outputLabels[0] != null)
		{
			for (int i = 0; i < outputLabels[0].size(); i++)
			{
				SdtOutputLabel label = (SdtOutputLabel) outputLabels[0].elementAt(i);
				IEntity labelEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null, labelsList);
				label.sdttoentity(labelEntity);
				labelsList.add(labelEntity);
			}
		}
		properties.setProperty("OutputLabels", labelsList);
		return true;
	}

	public classify( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( classify.class ), "");
	}

	public classify( int remoteHandle ,
									 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Returns the labels directly instead of through an array. aP3 is a new one-element array
	 * whose placeholder collection cleanup replaces with the computed labels.
	 */
	public GXBaseCollection<SdtOutputLabel> executeUdp( String aP0 ,
														SdtProvider aP1 ,
														GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.AV8image = aP0;
		this.AV11provider = aP1;
		this.aP2 = aP2;
		this.aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtOutputLabel>() };
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( String aP0 ,
						 SdtProvider aP1 ,
						 GXBaseCollection<SdtMessages_Message>[] aP2 ,
						 GXBaseCollection<SdtOutputLabel>[] aP3 )
	{
		this.execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * The fields set here are read by privateExecute. initialize runs after them, and it resets
	 * only the working collections, not these inputs.
	 */
	private void execute_int( String aP0 ,
							  SdtProvider aP1 ,
							  GXBaseCollection<SdtMessages_Message>[] aP2 ,
							  GXBaseCollection<SdtOutputLabel>[] aP3 )
	{
		classify.this.AV8image = aP0;
		classify.this.AV11provider = aP1;
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		AV9outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// ML Kit provider on a device type 1 classifies locally; everything else goes through the cloud procedure
		if ( ( GXutil.strcmp(AV11provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) )
		{
			SdtClientInformation GXt_SdtClientInformation1 = new SdtClientInformation(remoteHandle, context);
			if ( GXt_SdtClientInformation1.getgxTv_SdtClientInformation_Devicetype() == 1 )
			{
				// The callee returns its results through slot 0 of these arrays. Reading the slots
				// back afterwards picks up any collections the callee replaced.
				GXt_objcol_SdtOutputLabel1 = AV10OutputLabels;
				GXv_objcol_SdtMessages_Message2[0] = AV9outMessages;
				GXv_objcol_SdtOutputLabel3[0] = GXt_objcol_SdtOutputLabel1;
				new com.quarovo.quarovo.zprovider.mlk.wrap.image.classify(remoteHandle, context).execute( AV8image, AV11provider, GXv_objcol_SdtMessages_Message2, GXv_objcol_SdtOutputLabel3 );
				AV9outMessages = GXv_objcol_SdtMessages_Message2[0];
				AV10OutputLabels = GXv_objcol_SdtOutputLabel3[0];
				GXt_objcol_SdtOutputLabel1 = AV10OutputLabels;
				// cleanup publishes the device results before the early return, so the cloud
				// request below is skipped entirely.
				returnInSub = true;
				cleanup();
				if (true) return;
			}
		}
		// Cloud path: the image string and the provider, serialized as JSON, are sent as named
		// properties to the named cloud procedure.
		AV13objectName = "QuaroVo.Image.Inference.Cloud.Classify";
		AV14blob = AV8image;
		AV12properties.set("image", AV14blob);
		AV12properties.set("provider", AV11provider.toJSonString(false, true));
		GXt_properties4 = AV12properties;
		GXv_objcol_SdtMessages_Message2[0] = AV9outMessages;
		GXv_properties5[0] = GXt_properties4;
		new callgxrest(remoteHandle, context).execute( AV13objectName, AV12properties, GXv_objcol_SdtMessages_Message2, GXv_properties5 );
		AV9outMessages = GXv_objcol_SdtMessages_Message2[0];
		// The response properties replace the request properties, so "OutputLabels" is read from
		// the reply. The message collection is handed to the JSON parse together with that text.
		GXt_properties4 = GXv_properties5[0];
		AV12properties = GXt_properties4;
		AV10OutputLabels.fromJSonString(AV12properties.get("OutputLabels"), AV9outMessages);
		cleanup();

	}

	/**
	 * Copies the current message and label collections into slot 0 of the caller's arrays. An exit
	 * that skips this method would leave the caller's arrays holding their previous contents.
	 */
	@Override
	protected void cleanup( )
	{
		aP2[0] = classify.this.AV9outMessages;
		aP3[0] = classify.this.AV10OutputLabels;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Allocates fresh collections on every run, so labels or messages from an earlier call on the
	 * same instance do not carry over. The arrays of length 1 carry values to and from the called
	 * procedures by reference.
	 */
	@Override
	public void initialize( )
	{
		AV9outMessages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		AV10OutputLabels = new GXBaseCollection<SdtOutputLabel>(com.quarovo.quarovo.SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		GXt_objcol_SdtOutputLabel1 = new GXBaseCollection<SdtOutputLabel>(com.quarovo.quarovo.SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		GXv_objcol_SdtOutputLabel3 = new GXBaseCollection[1];
		AV13objectName = "";
		AV14blob = "";
		AV12properties = new GXProperties();
		GXt_properties4 = new GXProperties();
		GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1];
		GXv_properties5 = new GXProperties[1] ;
	}

	protected void CloseOpenCursors()
	{
	}

	private String AV8image;

	private String AV13objectName;
	private String AV14blob;
	private GXProperties AV12properties;
	private GXProperties GXt_properties4;
	private GXProperties GXv_properties5[] ;
	private GXBaseCollection<SdtMessages_Message> aP2[] ;
	private GXBaseCollection<SdtOutputLabel> GXv_objcol_SdtOutputLabel3[] ;
	private GXBaseCollection<SdtMessages_Message> GXv_objcol_SdtMessages_Message2[] ;
	private GXBaseCollection<SdtOutputLabel> aP3[] ;
	private SdtProvider AV11provider;
	private GXBaseCollection<SdtOutputLabel> AV10OutputLabels;
	private GXBaseCollection<SdtOutputLabel> GXt_objcol_SdtOutputLabel1;
	private GXBaseCollection<SdtMessages_Message> AV9outMessages;
	private boolean returnInSub;
}
