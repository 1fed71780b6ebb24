/*
 * Gets classification labels for an image from a configured provider and collects any messages
 * produced along the way. The three entry points (executeUdp, the typed execute and the
 * property-object execute) all call initialize and then privateExecute. privateExecute stops early
 * when the provider name is empty. Otherwise it delegates to the device classify procedure or runs
 * the cloud classify procedure by name, then adds a GXAI6001 message when both lists are empty.
 * Results reach the caller only through cleanup, which writes them into the one-element holder
 * arrays kept in messagesRef and outputLabelsRef.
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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final class classify extends GXProcedure implements IGxProcedure
{
	public classify( int remoteHandle )
	{
		super( remoteHandle, new ModelContext(classify.class), "" );
	}

	public classify( int remoteHandle ,
					 ModelContext context )
	{
		super( remoteHandle, context, "");
	}

	/**
	 * Hands the labels back as a return value: it creates a fresh one-element holder, and cleanup
	 * stores the final list there. aP2 must have at least one element. Its incoming contents are
	 * not kept, because privateExecute starts a new message list and cleanup writes that list back
	 * into aP2[0].
	 */
	public GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel> executeUdp( String aP0 ,
																		com.quarovo.quarovo.configuration.SdtProvider aP1 ,
																		GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 )
	{
		classify.this.image = aP0;
		classify.this.sdtProvider = aP1;
		classify.this.messages = aP2[0];
		this.messagesRef = aP2;
		this.outputLabelsRef = new GXBaseCollection[] {new GXBaseCollection<SdtOutputLabel>()};
		initialize();
		privateExecute();
		return outputLabelsRef[0];
	}

	/**
	 * Converts the "image", "provider" and "Messages" properties to SDTs, runs the typed execute,
	 * then writes the result lists back as entity lists under "Messages" and "OutputLabels". It
	 * returns true in every case, so failures appear only as messages.
	 */
	@Override
	public boolean execute(IPropertiesObject ExecuteParms)
	{
		SdtProvider IN_Provider = new SdtProvider();
		GXBaseCollection<SdtMessages_Message>[] aP2 = new GXBaseCollection[] {new GXBaseCollection<>(com.genexus.SdtMessages_Message.class, "internal", "")};
		GXBaseCollection<SdtOutputLabel>[] aP3 = new GXBaseCollection[] {new GXBaseCollection<>(SdtOutputLabel.class, "internal", "")};

		String IN_Image;
		IN_Image = ExecuteParms.optStringProperty("image");
		IEntity pEntity1;
		pEntity1 = (IEntity) ExecuteParms.getProperty("provider");
		// Without a "provider" property, IN_Provider stays a newly constructed SdtProvider, and
		// its name then decides whether privateExecute stops early.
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
		// Afterwards aP2[0] and aP3[0] hold the collections assigned in cleanup, not the ones
		// created above.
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
				SdtOutputLabel Temp3 = (SdtOutputLabel) aP3[0].elementAt(i1);
				IEntity Temp3KB = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null, OUT_aP3);
				Temp3.sdttoentity(Temp3KB);
				OUT_aP3.add(Temp3KB);
			}
		}
		ExecuteParms.setProperty("OutputLabels", OUT_aP3);
		return true;
	}

	public void execute( String aP0 ,
						 com.quarovo.quarovo.configuration.SdtProvider aP1 ,
						 GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
						 GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * aP3 is stored as given, so cleanup replaces aP3[0] with the final label list. initialize
	 * must run first because it allocates messagesOut and outputLabelsOut, which privateExecute
	 * writes into.
	 */
	private void execute_int( String aP0 ,
							  com.quarovo.quarovo.configuration.SdtProvider aP1 ,
							  GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
							  GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel>[] aP3 )
	{
		classify.this.image = aP0;
		classify.this.sdtProvider = aP1;
		classify.this.messages = aP2[0];
		this.messagesRef = aP2;
		this.outputLabelsRef = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Every run starts with an empty message list, so messages passed in are dropped. This
		// list is returned unless a branch below replaces it.
		messages = new GXBaseCollection<com.genexus.SdtMessages_Message>( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// An empty provider name ends the run at once. The result is a single type 1 message,
		// GXAI6000, at index 0 and the empty label list from initialize, with no inference call.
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
			// Returns after cleanup so that neither inference branch nor the empty-result check
			// runs.
			if (true) return;
		}
		// Environment 2: run the inference on the device, otherwise through the cloud procedure
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			tempOutputLabels = outputLabels ;
			messagesOut[0] = messages ;
			outputLabelsOut[0] = tempOutputLabels ;
			// The device procedure receives one-element arrays and may replace their element, so
			// results are read back from messagesOut[0] and outputLabelsOut[0], not from the
			// collections passed in.
			new com.quarovo.quarovo.image.inference.device.classify(remoteHandle, context).execute( image ,  sdtProvider , messagesOut ,  outputLabelsOut );
			classify.this.messages = messagesOut[0];
			tempOutputLabels = outputLabelsOut[0] ;
			outputLabels = tempOutputLabels ;
		}
		else
		{
			tempOutputLabels = outputLabels ;
			// The cloud procedure takes positional properties: "0" is the trimmed image and "1" is
			// the provider converted to an entity.
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			inProperties.setProperty("0", GXutil.trim( image));
			inProvider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (sdtProvider != null)
			{
				sdtProvider.sdttoentity( (IEntity) inProvider);
			}
			inProperties.setProperty("1", inProvider);
			messagesOut[0] = messages ;
			outputLabelsOut[0] = tempOutputLabels ;
			outProperties = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.image.inference.cloud.classify", inProperties);
			// If the call returns null, messages keeps the empty list from the start and
			// outputLabels keeps the empty list from initialize, so the check below adds GXAI6001.
			// Otherwise result "1" becomes the messages and "2" the labels, each rebuilt into a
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
				tempOutputLabels = new GXBaseCollection<SdtOutputLabel>();
				List<IEntity> pArray4;
				pArray4 = (List<IEntity>) outProperties.getProperty("2");
				outOutputLabels = pArray4;
				if (pArray4 != null)
				{
					for (IEntity __entity: pArray4)
					{
						SdtOutputLabel Temp6 = new SdtOutputLabel();
						Temp6.entitytosdt(__entity);
						tempOutputLabels.add(Temp6);
					}
				}
			}
			outputLabels = tempOutputLabels ;
		}
		// Getting neither labels nor messages counts as a failure, so a type 0 message GXAI6001 is
		// put first in the list. Its description takes %1 = programName (for example
		// "QuaroVo.Image.Classify"), %2 = the provider type's description and %3 = the
		// environment name.
		if ( ( outputLabels.size() == 0 ) && ( messages.size() == 0 ) )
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
		// Every exit from privateExecute comes through here. The results must be stored in the
		// caller's holders before exitApplication.
		this.messagesRef[0] = messages;
		this.outputLabelsRef[0] = outputLabels;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@Override
	public void initialize( )
	{
		// Resets all per-run state. This empty outputLabels is what comes back when the provider
		// check fails or the cloud call yields nothing.
		outputLabels = new GXBaseCollection<SdtOutputLabel>( SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		exceptionId = "";
		errorMessage = new com.genexus.SdtMessages_Message(remoteHandle, context);
		tempOutputLabels = new GXBaseCollection<SdtOutputLabel>( SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		messagesOut = new GXBaseCollection[1];
		outputLabelsOut = new GXBaseCollection[1];
		programName = "";
		environmentName = "";
		environmentNameOut = new String[1] ;
		programName = "QuaroVo.Image.Classify";
	}

	private String image ;
	private String environmentName ;
	private String exceptionId ;
	private String programName ;
	private boolean returnInSub ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtOutputLabel> outputLabels ;
	private GXBaseCollection<SdtOutputLabel>[] outputLabelsOut ;
	private GXBaseCollection<SdtOutputLabel> tempOutputLabels ;
	private String[] environmentNameOut ;
	private com.quarovo.quarovo.configuration.SdtProvider sdtProvider ;
	private SdtMessages_Message errorMessage ;
	/**
	 * The caller's holders; cleanup writes the final lists into element 0.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesRef ;
	private GXBaseCollection<SdtOutputLabel>[] outputLabelsRef ;
	private IEntity inProvider ;
	private IPropertiesObject inProperties ;
	private List<IEntity> outMessages ;
	private List<IEntity> outOutputLabels ;
	private IPropertiesObject outProperties ;
}
