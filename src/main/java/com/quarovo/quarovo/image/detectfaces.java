/*
 * Gets face regions for an image from a configured provider and collects any messages produced.
 * All three entry points (executeUdp, the typed execute and the property-object execute) call
 * initialize before privateExecute. privateExecute rejects a provider with an empty name.
 * Otherwise it delegates to the device detectfaces procedure or runs the cloud detectfaces
 * procedure by name, and adds GXAI6001 when no regions and no messages come back. Results are
 * handed over only in cleanup, which writes them into the one-element holders kept in messagesRef
 * and outputRegionsRef.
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
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final class detectfaces extends GXProcedure implements IGxProcedure
{
	public detectfaces( int remoteHandle )
	{
		super( remoteHandle, new ModelContext(detectfaces.class), "" );
	}

	public detectfaces( int remoteHandle ,
						ModelContext context )
	{
		super( remoteHandle, context, "");
	}

	/**
	 * Returns the regions directly: it makes its own one-element holder, and cleanup fills it. aP2
	 * needs at least one element. Whatever it held on entry is lost, since privateExecute builds a
	 * new message list and cleanup stores that list in aP2[0].
	 */
	public GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion> executeUdp( String aP0 ,
																		 com.quarovo.quarovo.configuration.SdtProvider aP1 ,
																		 GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 )
	{
		detectfaces.this.image = aP0;
		detectfaces.this.sdtProvider = aP1;
		detectfaces.this.messages = aP2[0];
		this.messagesRef = aP2;
		this.outputRegionsRef = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>()};
		initialize();
		privateExecute();
		return outputRegionsRef[0];
	}

	/**
	 * Turns the "image", "provider" and "Messages" properties into SDTs, runs the typed execute,
	 * and publishes the results as entity lists under "Messages" and "OutputRegions". The return
	 * value is true regardless of outcome; errors are reported only as messages.
	 */
	@Override
	public boolean execute(IPropertiesObject ExecuteParms)
	{
		SdtProvider IN_Provider = new SdtProvider();
		GXBaseCollection<SdtMessages_Message>[] aP2 = new GXBaseCollection[] {new GXBaseCollection<>(com.genexus.SdtMessages_Message.class, "internal", "")};
		GXBaseCollection<SdtOutputRegion>[] aP3 = new GXBaseCollection[] {new GXBaseCollection<>(SdtOutputRegion.class, "internal", "")};

		String IN_Image;
		IN_Image = ExecuteParms.optStringProperty("image");
		IEntity pEntity1;
		pEntity1 = (IEntity) ExecuteParms.getProperty("provider");
		// When "provider" is absent, IN_Provider remains a newly constructed SdtProvider, and its
		// name then decides whether the run stops early.
		if (pEntity1 != null)
		{
			IN_Provider.entitytosdt(pEntity1);
		}
		List<IEntity> pArray1;
		pArray1 = (List<IEntity>) ExecuteParms.getProperty("Messages");
		if (pArray1 != null)
		{
			for (IEntity __entity: pArray1)
			{
				SdtMessages_Message Temp1 = new SdtMessages_Message();
				Temp1.entitytosdt(__entity);
				aP2[0].add(Temp1);
			}
		}
		// After this call aP2[0] and aP3[0] refer to the collections set in cleanup rather than
		// the ones made above.
		execute(IN_Image, IN_Provider, aP2, aP3);
		IEntityList OUT_aP2;
		OUT_aP2 = AndroidContext.ApplicationContext.createEntityList();
		if (aP2[0] != null)
		{
			for (int i0=0; i0<aP2[0].size(); i0++)
			{
				SdtMessages_Message Temp2 = (SdtMessages_Message) aP2[0].elementAt(i0);
				IEntity Temp2KB = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, OUT_aP2);
				Temp2.sdttoentity(Temp2KB);
				OUT_aP2.add(Temp2KB);
			}
		}
		ExecuteParms.setProperty("Messages", OUT_aP2);
		IEntityList OUT_aP3;
		OUT_aP3 = AndroidContext.ApplicationContext.createEntityList();
		if (aP3[0] != null)
		{
			for (int i1=0; i1<aP3[0].size(); i1++)
			{
				SdtOutputRegion Temp3 = (SdtOutputRegion) aP3[0].elementAt(i1);
				IEntity Temp3KB = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, OUT_aP3);
				Temp3.sdttoentity(Temp3KB);
				OUT_aP3.add(Temp3KB);
			}
		}
		ExecuteParms.setProperty("OutputRegions", OUT_aP3);
		return true;
	}

	public void execute( String aP0 ,
						 com.quarovo.quarovo.configuration.SdtProvider aP1 ,
						 GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
						 GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * aP3 is kept as the caller's holder, and cleanup puts the final region list into aP3[0].
	 * initialize must precede privateExecute because it creates messagesOut and outputRegionsOut,
	 * which privateExecute fills.
	 */
	private void execute_int( String aP0 ,
							  com.quarovo.quarovo.configuration.SdtProvider aP1 ,
							  GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
							  GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion>[] aP3 )
	{
		detectfaces.this.image = aP0;
		detectfaces.this.sdtProvider = aP1;
		detectfaces.this.messages = aP2[0];
		this.messagesRef = aP2;
		this.outputRegionsRef = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// The message list always starts empty here, discarding incoming messages. It is the one
		// returned unless a later branch swaps it.
		messages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name yields one type 1 message, GXAI6000, at index 0 and the empty
		// region list from initialize. No inference call is made.
		if ( GXutil.strcmp("", sdtProvider.getgxTv_SdtProvider_Name()) == 0 )
		{
			exceptionId = "GXAI6000";
			errorMessage = new com.genexus.SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type( (byte)(1) );
			errorMessage.setgxTv_SdtMessages_Message_Id( exceptionId );
			errorMessage.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( com.quarovo.quarovo.zcommon.gxdomainexception.getDescription(httpContext,exceptionId), "")  );
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			// Returns after cleanup so that the inference branches and the empty-result check are
			// skipped.
			if (true) return;
		}
		// Environment 2: run the inference on the device, otherwise through the cloud procedure
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			tempOutputRegions = outputRegions ;
			messagesOut[0] = messages ;
			outputRegionsOut[0] = tempOutputRegions ;
			// The device procedure may replace the element of each one-element array, so results
			// are taken from messagesOut[0] and outputRegionsOut[0] afterwards.
			new com.quarovo.quarovo.image.inference.device.detectfaces(remoteHandle, context).execute( image ,  sdtProvider , messagesOut ,  outputRegionsOut );
			detectfaces.this.messages = messagesOut[0];
			tempOutputRegions = outputRegionsOut[0] ;
			outputRegions = tempOutputRegions ;
		}
		else
		{
			tempOutputRegions = outputRegions ;
			// The cloud procedure is called with positional properties: "0" holds the trimmed
			// image and "1" the provider as an entity.
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			inProperties.setProperty("0", GXutil.trim( image));
			inProvider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (sdtProvider != null)
			{
				sdtProvider.sdttoentity( (IEntity) inProvider);
			}
			inProperties.setProperty("1", inProvider);
			messagesOut[0] = messages ;
			outputRegionsOut[0] = tempOutputRegions ;
			outProperties = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.image.inference.cloud.detectfaces", inProperties);
			// On a null result, messages stays the empty list from the start and outputRegions
			// stays the empty list from initialize, which triggers the GXAI6001 check below.
			// Otherwise property "1" supplies the messages and "2" the regions, each copied into a
			// new collection.
			if (outProperties != null)
			{
				messages = new GXBaseCollection<com.genexus.SdtMessages_Message>();
				List<IEntity> pArray3;
				pArray3 = (List<IEntity>) outProperties.getProperty("1");
				outMessages = pArray3;
				if (pArray3 != null)
				{
					for (IEntity __entity: pArray3)
					{
						SdtMessages_Message Temp5 = new SdtMessages_Message();
						Temp5.entitytosdt(__entity);
						messages.add(Temp5);
					}
				}
				tempOutputRegions = new GXBaseCollection<SdtOutputRegion>();
				List<IEntity> pArray4;
				pArray4 = (List<IEntity>) outProperties.getProperty("2");
				outOutputRegions = pArray4;
				if (pArray4 != null)
				{
					for (IEntity __entity: pArray4)
					{
						SdtOutputRegion Temp6 = new SdtOutputRegion();
						Temp6.entitytosdt(__entity);
						tempOutputRegions.add(Temp6);
					}
				}
			}
			outputRegions = tempOutputRegions ;
		}
		// Getting no regions and no messages counts as a failure, so a type 0 message GXAI6001 is
		// inserted first. Its description fills %1 with programName (for example
		// "QuaroVo.Image.DetectFaces"), %2 with the provider type's description and %3 with the
		// environment name.
		if ( ( outputRegions.size() == 0 ) && ( messages.size() == 0 ) )
		{
			exceptionId = "GXAI6001";
			errorMessage = new com.genexus.SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type( (byte)(0) );
			errorMessage.setgxTv_SdtMessages_Message_Id( exceptionId );
			errorMessage.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( com.quarovo.quarovo.zcommon.gxdomainexception.getDescription(httpContext,exceptionId), "")  );
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", programName)  );
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", com.quarovo.quarovo.configuration.gxdomainprovidertype.getDescription(httpContext,sdtProvider.getgxTv_SdtProvider_Type()))  );
			environmentName = "";
			environmentNameOut[0] = "";
			new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( environmentNameOut );
			environmentName = environmentNameOut[0];
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", environmentName)  );
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		cleanup();
	}

	@Override
	protected void cleanup( )
	{
		// All exits from privateExecute pass through here. The holders must be filled before
		// exitApplication runs.
		this.messagesRef[0] = messages;
		this.outputRegionsRef[0] = outputRegions;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// Resets per-run state. This empty outputRegions is what is returned when the provider
		// check fails or the cloud call returns null.
		outputRegions = new GXBaseCollection<SdtOutputRegion>( SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		exceptionId = "";
		errorMessage = new com.genexus.SdtMessages_Message(remoteHandle, context);
		tempOutputRegions = new GXBaseCollection<SdtOutputRegion>( SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		messagesOut = new GXBaseCollection[1];
		outputRegionsOut = new GXBaseCollection[1];
		programName = "";
		environmentName = "";
		environmentNameOut = new String[1] ;
		programName = "QuaroVo.Image.DetectFaces";
	}

	private String image ;
	private String environmentName ;
	private String exceptionId ;
	private String programName ;
	private boolean returnInSub ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtOutputRegion> outputRegions ;
	private GXBaseCollection<SdtOutputRegion>[] outputRegionsOut ;
	private GXBaseCollection<SdtOutputRegion> tempOutputRegions ;
	private String[] environmentNameOut ;
	private com.quarovo.quarovo.configuration.SdtProvider sdtProvider ;
	private SdtMessages_Message errorMessage ;
	/**
	 * The caller's holders; cleanup writes the final lists into element 0.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesRef ;
	private GXBaseCollection<SdtOutputRegion>[] outputRegionsRef ;
	private IEntity inProvider ;
	private IPropertiesObject inProperties ;
	private List<IEntity> outMessages ;
	private List<IEntity> outOutputRegions ;
	private IPropertiesObject outProperties ;
}
