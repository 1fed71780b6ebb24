/*
 * Runs text recognition on an image and returns the recognized regions with a message collection,
 * using one of two back ends. The IPropertiesObject entry turns the incoming entities into SDTs,
 * calls execute, and turns the messages and regions back into entity lists. execute and executeUdp
 * store their arguments in fields, then run initialize and privateExecute. privateExecute ends in
 * cleanup, which copies the results into the caller's holder arrays. An MLK provider on device
 * type 1 goes to the local wrapper procedure; any other case goes to a REST call to a named cloud
 * object.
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

public final class ocr extends GXProcedure implements IGxProcedure {

	/**
	 * Returns true in every case, so failures show only as messages in "outMessages". A missing
	 * "provider" leaves gxC2 as a freshly built SdtProvider, and a missing "outMessages" list
	 * leaves gxC3 empty.
	 */
	@Override
	public boolean execute( IPropertiesObject gxPropertiesObject )
	{
		SdtProvider gxC2 = new SdtProvider();
		GXBaseCollection[] gxC3 = new GXBaseCollection[]{new GXBaseCollection(SdtMessages_Message.class, "internal", "")};
		GXBaseCollection[] gxC4 = new GXBaseCollection[]{new GXBaseCollection(SdtOutputRegion.class, "internal", "")};

		String image = gxPropertiesObject.optStringProperty("image");
		String language = gxPropertiesObject.optStringProperty("language");


		IEntity gxTYPE_SDT_provider = (IEntity) gxPropertiesObject.getProperty("provider");
		if(gxTYPE_SDT_provider != null) {
			gxC2.entitytosdt(gxTYPE_SDT_provider);
		}

		List gxTYPE_SDTCollection_Message = (List)gxPropertiesObject.getProperty("outMessages");
		if(gxTYPE_SDTCollection_Message != null) {

			for(IEntity item : (List <IEntity>)gxTYPE_SDTCollection_Message) {
				SdtMessages_Message gxO1 = new SdtMessages_Message();
				gxO1.entitytosdt(item);
				gxC3[0].add(gxO1);
			}
		}
		// gxC4 is a one-element holder that cleanup fills with the region collection, and gxC3[0]
		// is replaced the same way. The loops below therefore convert the results, not the inputs.
		this.execute(image, language, gxC2, gxC3, gxC4);

			IEntityList gxListOfMessages = AndroidContext.ApplicationContext.createEntityList();
			if(gxC3[0] != null) {

			for(int i = 0; i < gxC3[0].size(); i++) {
				SdtMessages_Message gxO = (SdtMessages_Message) gxC3[0].elementAt(i);
				IEntity gxEntityOfMessages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, gxListOfMessages);
				gxO.sdttoentity(gxEntityOfMessages);
				gxListOfMessages.add(gxEntityOfMessages);
			}
			}
			gxPropertiesObject.setProperty("outMessages", gxListOfMessages);
			IEntityList gxListOfOutputRegions = AndroidContext.ApplicationContext.createEntityList();
			if(gxC4[0] != null) {

			for(int i = 0; i < gxC4[0].size(); i++) {
				SdtOutputRegion gxO = (SdtOutputRegion) gxC4[0].elementAt(i);
				IEntity gxEntityOfOutputRegions = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, gxListOfOutputRegions);
				gxO.sdttoentity(gxEntityOfOutputRegions);
				gxListOfOutputRegions.add(gxEntityOfOutputRegions);
			}
			}
			gxPropertiesObject.setProperty("OutputRegions", gxListOfOutputRegions);
			return true;
	}

	public ocr(int remoteHandle)
	{
		super (remoteHandle, new ModelContext (ocr.class), "");
	}

	public ocr( int remoteHandle ,
	                   ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Unlike execute, this allocates its own region holder and returns the collection directly;
	 * the messages still come back through aP3[0] via cleanup.
	 */
	public GXBaseCollection<SdtOutputRegion> executeUdp( String aP0 ,
	                                                          String aP1 ,
	                                                          SdtProvider aP2 ,
	                                                          GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		ocr.this.image = aP0;
		ocr.this.language = aP1;
		ocr.this.provider = aP2;
		ocr.this.outMessages = aP3[0];
		this.aP3 = aP3;
		ocr.this.aP4 = new GXBaseCollection[]{new GXBaseCollection<SdtOutputRegion>()};
		initialize();
		privateExecute();
		return aP4[0];
	}

	public void execute( String aP0 ,
	                        String aP1 ,
	                        SdtProvider aP2 ,
	                        GXBaseCollection<SdtMessages_Message>[] aP3 ,
	                        GXBaseCollection<SdtOutputRegion>[] aP4 )
	{
		execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
	                                 String aP1 ,
	                                 SdtProvider aP2 ,
	                                 GXBaseCollection<SdtMessages_Message>[] aP3 ,
	                                 GXBaseCollection<SdtOutputRegion>[] aP4 )
	{
		ocr.this.image = aP0;
		ocr.this.language = aP1;
		ocr.this.provider = aP2;
		ocr.this.outMessages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = aP4;
		// initialize must run before privateExecute, because it allocates the holders and the
		// properties object that privateExecute fills.
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Messages passed in through aP3 are not carried into the result, since this field becomes
		// an empty collection before either back end runs. provider must be non-null, because its
		// type is read at once.
		outMessages = new GXBaseCollection(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// The MLK provider on device type 1 runs the local wrapper; everything else goes through the REST call
		if ( (GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			// The wrapper takes its outputs through one-element holder arrays and may replace
			// their contents, so both fields are read back from the holders afterwards.
			regionsTemp = outputRegions;
			messagesHolder[0] = outMessages;
			regionsHolder[0] = regionsTemp;
			new com.quarovo.quarovo.zprovider.mlk.wrap.image.ocr(remoteHandle, context).execute( image, language, provider, messagesHolder, regionsHolder) ;
			outMessages = messagesHolder[0];
			regionsTemp = regionsHolder[0];
			outputRegions = regionsTemp;
			// Returning here keeps the closing cleanup below from running a second time.
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		else
		{
			// The cloud object receives three properties: the image, the language, and the
			// provider serialized as JSON.
			objectName = "QuaroVo.Image.Inference.Cloud.OCR";
			blob = image;
			properties.set("image", blob);
			properties.set("language", language);
			properties.set("provider", provider.toJSonString(false, true));
			propertiesTemp = properties;
			messagesHolder[0] = outMessages;
			propertiesHolder[0] = propertiesTemp;
			// properties carries the request and propertiesHolder receives the reply; the reply
			// then replaces properties so that "OutputRegions" is read from it.
			new callgxrest(remoteHandle, context).execute( objectName, properties, messagesHolder, propertiesHolder) ;
			outMessages = messagesHolder[0];
			propertiesTemp = propertiesHolder[0];
			properties = propertiesTemp;
			// Regions arrive as a JSON string under "OutputRegions" and are parsed into the
			// collection created by initialize.
			outputRegions.fromJSonString(properties.get("OutputRegions"), null);
		}
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// Only this copy makes the results visible to callers of execute and executeUdp, so aP3
		// and aP4 must already be set by the entry method.
		this.aP3[0] = ocr.this.outMessages;
		this.aP4[0] = ocr.this.outputRegions;
		CloseOpenCursors();
		exitApplication();
	}

	@Override
	public void initialize( )
	{
		outputRegions = new GXBaseCollection(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		regionsTemp = new GXBaseCollection(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		regionsHolder = new GXBaseCollection[1];
		objectName = "";
		blob = "";
		properties = new GXProperties();
		propertiesTemp = new GXProperties();
		messagesHolder = new GXBaseCollection[1];
		propertiesHolder = new GXProperties[1];
	}

	protected void CloseOpenCursors( )
	{
	}

	private String image ;
	private String language ;
	private SdtProvider provider ;
	private String objectName ;
	private String blob ;
	private GXProperties properties ;
	private GXProperties propertiesTemp ;
	private GXProperties[] propertiesHolder ;
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private GXBaseCollection<SdtOutputRegion> regionsTemp ;
	private GXBaseCollection<SdtOutputRegion>[] regionsHolder ;
	private GXBaseCollection<SdtOutputRegion>[] aP4 ;
	private GXBaseCollection<SdtOutputRegion> outputRegions ;
	private boolean returnInSub;
}
