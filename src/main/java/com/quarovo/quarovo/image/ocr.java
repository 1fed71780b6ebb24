/*
 * Recognizes text regions in an image for a given language and returns them with a message
 * collection. The property-object entry point converts the "provider" and "Messages" entities to
 * SDTs, calls the typed execute, and writes messages and regions back as entity lists.
 * privateExecute first rejects a provider whose name is empty. Otherwise it calls either the
 * on-device OCR procedure or the cloud OCR object, which it runs through runGxObjectFromProcedure
 * with positional properties. If neither regions nor messages come back, it adds a message whose
 * %1, %2 and %3 placeholders are filled from the program name, the provider type description and
 * the environment name. Every exit goes through cleanup, which copies the results into the
 * caller's one-element arrays.
 */
package com.quarovo.quarovo.image;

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
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class ocr extends GXProcedure implements IGxProcedure
{
	/**
	 * The same "Messages" key is read as input here and overwritten as output below. Like the
	 * typed path, this method returns true whatever happens, so errors surface only in that list.
	 */
	@Override
	public boolean execute( IPropertiesObject properties )
	{
		SdtProvider provider = new SdtProvider();
		GXBaseCollection<SdtMessages_Message>[] messages = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
		GXBaseCollection<SdtOutputRegion>[] outputRegions = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "internal", "") };
		String image = properties.optStringProperty("image");
		String language = properties.optStringProperty("language");
		IEntity providerEntity = (IEntity) properties.getProperty("provider");
		if (providerEntity != null)
		{
			provider.entitytosdt(providerEntity);
		}
		// Each incoming message entity is converted and appended to the collection in slot 0
		// before the typed call.
		List<IEntity> messageEntities = (List<IEntity>) properties.getProperty("Messages");
		if (messageEntities != null)
		{
			for(IEntity messageEntity : messageEntities)
			{
				SdtMessages_Message message = new SdtMessages_Message();
				message.entitytosdt(messageEntity);
				messages[0].add(message);
			}
		}
		execute(image, language, provider, messages, outputRegions);
		IEntityList messagesList = AndroidContext.ApplicationContext.createEntityList();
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
		properties.setProperty("Messages", messagesList);
		IEntityList regionsList = AndroidContext.ApplicationContext.createEntityList();
		// cleanup has replaced slot 0 by this point, so the null check guards the collection the
		// procedure produced.
		if (outputRegions[0] != null)
		{
			for (int i = 0; i < outputRegions[0].size(); i++)
			{
				SdtOutputRegion region = (SdtOutputRegion) outputRegions[0].elementAt(i);
				IEntity regionEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, regionsList);
				region.sdttoentity(regionEntity);
				regionsList.add(regionEntity);
			}
		}
		properties.setProperty("OutputRegions", regionsList);
		return true;
	}

	public ocr( int remoteHandle )
	{
		super( remoteHandle , new ModelContext( ocr.class ), "");
	}

	public ocr( int remoteHandle ,
								ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * aP3[0] is read directly, so aP3 must be a non-null array with at least one slot. aP4 is a
	 * new array whose slot cleanup fills with the regions that are returned.
	 */
	public GXBaseCollection<SdtOutputRegion> executeUdp( String aP0 ,
														 String aP1 ,
														 SdtProvider aP2 ,
														 GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.AV9image = aP0;
		this.AV15language = aP1;
		this.AV13provider = aP2;
		this.AV11Messages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>() };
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
		this.execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int( String aP0 ,
							  String aP1 ,
							  SdtProvider aP2 ,
							  GXBaseCollection<SdtMessages_Message>[] aP3 ,
							  GXBaseCollection<SdtOutputRegion>[] aP4 )
	{
		ocr.this.AV9image = aP0;
		ocr.this.AV15language = aP1;
		ocr.this.AV13provider = aP2;
		ocr.this.AV11Messages = aP3[0];
		this.aP3 = aP3;
		ocr.this.aP4 = aP4;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		AV11Messages = new GXBaseCollection<SdtMessages_Message>(com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name stops the run before any OCR call. A message with id "GXAI6000"
		// is inserted at index 0, and the regions stay as the empty collection from initialize.
		// For example, a name of "" yields one message and zero regions.
		if ( GXutil.strcmp("", AV13provider.getgxTv_SdtProvider_Name()) == 0 )
		{
			AV14Exception = "GXAI6000";
			AV10message = new SdtMessages_Message(remoteHandle, context);
			AV10message.setgxTv_SdtMessages_Message_Type( (byte)(1) );
			AV10message.setgxTv_SdtMessages_Message_Id(AV14Exception);
			// The description is looked up by the exception id and then passed through
			// httpContext.getMessage.
			AV10message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV14Exception), "") );
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		SdtRuntime gx_sdt_runtime = new SdtRuntime(remoteHandle, context);
		// Environment 2 runs the on-device implementation; otherwise the cloud procedure is called
		if ( (gx_sdt_runtime.getgxTv_SdtRuntime_Environment())==2 )
		{
			// The called procedure returns its results through slot 0 of each array, and those
			// slots are read back into the fields.
			GXt_objcol_SdtOutputRegion1 = AV12OutputRegions;
			GXv_objcol_SdtMessages_Message2[0] = AV11Messages;
			GXv_objcol_SdtOutputRegion3[0] = GXt_objcol_SdtOutputRegion1;
			new com.quarovo.quarovo.image.inference.device.ocr(remoteHandle, context).execute( AV9image, AV15language, AV13provider, GXv_objcol_SdtMessages_Message2, GXv_objcol_SdtOutputRegion3 );
			AV11Messages = GXv_objcol_SdtMessages_Message2[0];
			AV12OutputRegions = GXv_objcol_SdtOutputRegion3[0];
			GXt_objcol_SdtOutputRegion1 = AV12OutputRegions;
		}
		else
		{
			GXt_objcol_SdtOutputRegion1 = AV12OutputRegions;
			// Cloud inputs are positional: "0" is the trimmed image, "1" is the trimmed language,
			// and "2" is the provider converted to an entity. The outputs are read from "1" for
			// messages and "2" for regions.
			inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
			((IPropertiesObject)inPropertyObject).setProperty("0", GXutil.trim(ocr.this.AV9image));
			((IPropertiesObject)inPropertyObject).setProperty("1", GXutil.trim(ocr.this.AV15language));
			inObjAV13provider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (AV13provider != null)
			{
				AV13provider.sdttoentity(inObjAV13provider);
			}
			((IPropertiesObject)inPropertyObject).setProperty("2", inObjAV13provider);
			GXv_objcol_SdtMessages_Message2[0] = AV11Messages;
			GXv_objcol_SdtOutputRegion3[0] = GXt_objcol_SdtOutputRegion1;
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.image.inference.cloud.ocr", inPropertyObject);
			// When no result object comes back, the messages stay as set above and the regions
			// keep the collection from initialize. With both empty, the check below then adds the
			// "GXAI6001" message.
			if (outPropertyObject != null)
			{
				// Both outputs are rebuilt as new collections from the returned entity lists. A
				// missing list leaves its collection empty.
				AV11Messages= new GXBaseCollection<SdtMessages_Message>();
				outObjAV11Messages = (List<IEntity>) ((IPropertiesObject)outPropertyObject).getProperty("1");
				if (outObjAV11Messages != null)
				{
					for(IEntity oneobjAV11Messages : outObjAV11Messages)
					{
						com.genexus.SdtMessages_Message message = new com.genexus.SdtMessages_Message();
						message.entitytosdt(oneobjAV11Messages);
						AV11Messages.add(message);
					}
				}
				GXt_objcol_SdtOutputRegion1= new GXBaseCollection<SdtOutputRegion>();
				outObjGXt_objcol_SdtOutputRegion1 = (List<IEntity>) ((IPropertiesObject)outPropertyObject).getProperty("2");
				if (outObjGXt_objcol_SdtOutputRegion1 != null)
				{
					for(IEntity oneobjGXt_objcol_SdtOutputRegion1 : outObjGXt_objcol_SdtOutputRegion1)
					{
						SdtOutputRegion region = new SdtOutputRegion();
						region.entitytosdt(oneobjGXt_objcol_SdtOutputRegion1);
						GXt_objcol_SdtOutputRegion1.add(region);
					}
				}
			}
			AV12OutputRegions = GXt_objcol_SdtOutputRegion1;
		}
		// This fires only when both collections are empty. For example, zero regions plus one
		// returned message adds nothing, while zero regions and zero messages adds the "GXAI6001"
		// message.
		if ( (AV12OutputRegions.size()==0) && (AV11Messages.size()==0) )
		{
			AV14Exception = "GXAI6001";
			AV10message = new SdtMessages_Message(remoteHandle, context);
			AV10message.setgxTv_SdtMessages_Message_Type( (byte)(0) );
			AV10message.setgxTv_SdtMessages_Message_Id(AV14Exception);
			AV10message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV14Exception), "") );
			// The placeholders are replaced in turn. "%1" becomes the program name set in
			// initialize, "QuaroVo.Image.OCR", and "%2" becomes the description of the provider
			// type.
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%1", AV20Pgmname) );
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,AV13provider.getgxTv_SdtProvider_Type())) );
			// environmentname returns its value through slot 0 of a one-element String array, and
			// that value replaces "%3".
			GXt_char4 = "";
			GXv_char5[0] = GXt_char4;
			new environmentname(remoteHandle, context).execute( GXv_char5 );
			GXt_char4 = GXv_char5[0];
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char4) );
			// Inserting at index 0 puts this message ahead of any others in the list.
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		cleanup();

	}

	/**
	 * Publishes the current messages and regions to slot 0 of the caller's arrays. Both early
	 * returns call this first, so the caller sees the message that was just added.
	 */
	@Override
	protected void cleanup( )
	{
		aP3[0] = ocr.this.AV11Messages;
		aP4[0] = ocr.this.AV12OutputRegions;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Rebuilds the working state for each run. The program name is assigned last because the
	 * message text uses it for "%1".
	 */
	@Override
	public void initialize( )
	{
		AV12OutputRegions = new GXBaseCollection<SdtOutputRegion>(com.quarovo.quarovo.SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		AV14Exception = "";
		AV10message = new SdtMessages_Message(remoteHandle, context);
		GXt_objcol_SdtOutputRegion1 = new GXBaseCollection<SdtOutputRegion>(com.quarovo.quarovo.SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1];
		GXv_objcol_SdtOutputRegion3 = new GXBaseCollection[1];
		AV20Pgmname = "";
		GXt_char4 = "";
		GXv_char5 = new String[1] ;
		AV20Pgmname = "QuaroVo.Image.OCR";
	}

	protected void CloseOpenCursors()
	{
	}

	private String AV9image;
	private String AV20Pgmname;

	private String AV15language;
	private String AV14Exception;
	private String GXt_char4;
	private String GXv_char5[] ;
	private GXBaseCollection<SdtMessages_Message> aP3[] ;
	private GXBaseCollection<SdtOutputRegion> aP4[] ;
	private IEntity inObjAV13provider;
	private GXBaseCollection<SdtMessages_Message> GXv_objcol_SdtMessages_Message2[] ;
	private GXBaseCollection<SdtOutputRegion> GXv_objcol_SdtOutputRegion3[] ;
	private List<IEntity> outObjAV11Messages;
	private IPropertiesObject inPropertyObject;
	private IPropertiesObject outPropertyObject;
	private List<IEntity> outObjGXt_objcol_SdtOutputRegion1;
	private SdtMessages_Message AV10message;
	private SdtProvider AV13provider;
	private GXBaseCollection<SdtOutputRegion> AV12OutputRegions;
	private GXBaseCollection<SdtOutputRegion> GXt_objcol_SdtOutputRegion1;
	private GXBaseCollection<SdtMessages_Message> AV11Messages;
	private boolean returnInSub;
}
