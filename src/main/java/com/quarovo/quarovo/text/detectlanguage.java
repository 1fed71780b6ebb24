/*
 * Detects the language of a text and returns it as a single output label with a message
 * collection. The IPropertiesObject entry converts "text", "provider" and "Messages" into SDTs,
 * runs execute, and writes "Messages" and "OutputLabel" back. The entry methods store their
 * arguments in fields, then run initialize and privateExecute, which ends in cleanup copying
 * messages and label into the caller's holder arrays. privateExecute rejects a provider with an
 * empty name, then calls the on-device procedure in runtime environment 2 and the cloud procedure
 * otherwise. It adds a message when neither route produced a label or a message.
 */
package com.quarovo.quarovo.text;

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
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final class detectlanguage extends GXProcedure implements IGxProcedure {

	/**
	 * Returns true in every case, so errors appear only in the "Messages" list. A missing
	 * "provider" property leaves gxC2 as a freshly built SdtProvider.
	 */
	@Override
	public boolean execute( IPropertiesObject gxPropertiesObject )
	{
		SdtProvider gxC2 = new SdtProvider();
		GXBaseCollection[] gxC3 = new GXBaseCollection[]{new GXBaseCollection(SdtMessages_Message.class, "internal", "")};
		SdtOutputLabel[] gxC4 = new SdtOutputLabel[]{new SdtOutputLabel()};

		String text = gxPropertiesObject.optStringProperty("text");


		IEntity gxTYPE_SDT_provider = (IEntity) gxPropertiesObject.getProperty("provider");
		if(gxTYPE_SDT_provider != null) {
			gxC2.entitytosdt(gxTYPE_SDT_provider);
		}

		List gxTYPE_SDTCollection_Message = (List)gxPropertiesObject.getProperty("Messages");
		if(gxTYPE_SDTCollection_Message != null) {

			for(IEntity item : (List <IEntity>)gxTYPE_SDTCollection_Message) {
				SdtMessages_Message gxO1 = new SdtMessages_Message();
				gxO1.entitytosdt(item);
				gxC3[0].add(gxO1);
			}
		}
		// cleanup overwrites gxC3[0] and gxC4[0], so the code below converts the results rather
		// than the inputs.
		this.execute(text, gxC2, gxC3, gxC4);

			IEntityList gxListOfMessages = AndroidContext.ApplicationContext.createEntityList();
			if(gxC3[0] != null) {

			for(int i = 0; i < gxC3[0].size(); i++) {
				SdtMessages_Message gxO = (SdtMessages_Message) gxC3[0].elementAt(i);
				IEntity gxEntityOfMessages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, gxListOfMessages);
				gxO.sdttoentity(gxEntityOfMessages);
				gxListOfMessages.add(gxEntityOfMessages);
			}
			}
			gxPropertiesObject.setProperty("Messages", gxListOfMessages);
			// The label entity is set in every case. When gxC4[0] is null, the caller receives an
			// entity that was never filled.
			IEntity gxEntityOfOutputLabel = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null);
			if (gxC4[0] != null)
				gxC4[0].sdttoentity(gxEntityOfOutputLabel);
			gxPropertiesObject.setProperty("OutputLabel", gxEntityOfOutputLabel);
			return true;
	}

	public detectlanguage(int remoteHandle)
	{
		super (remoteHandle, new ModelContext (detectlanguage.class), "");
	}

	public detectlanguage( int remoteHandle ,
	                   ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * This allocates its own label holder and returns the label, while the messages still come
	 * back through aP2[0].
	 */
	public SdtOutputLabel executeUdp( String aP0 ,
	                                  SdtProvider aP1 ,
	                                  GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		detectlanguage.this.text = aP0;
		detectlanguage.this.provider = aP1;
		detectlanguage.this.messages = aP2[0];
		this.aP2 = aP2;
		detectlanguage.this.aP3 = new SdtOutputLabel[]{new SdtOutputLabel()};
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( String aP0 ,
	                        SdtProvider aP1 ,
	                        GXBaseCollection<SdtMessages_Message>[] aP2 ,
	                        SdtOutputLabel[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( String aP0 ,
	                                 SdtProvider aP1 ,
	                                 GXBaseCollection<SdtMessages_Message>[] aP2 ,
	                                 SdtOutputLabel[] aP3 )
	{
		detectlanguage.this.text = aP0;
		detectlanguage.this.provider = aP1;
		detectlanguage.this.messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Messages passed in through aP2 are dropped, since the collection is replaced by an empty
		// one before any check.
		messages = new GXBaseCollection(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// provider must be non-null here. Example: a provider named "" yields one GXAI6000 message
		// of type 1 and the empty label from initialize, and no back end is called.
		if ( GXutil.strcmp("", provider.getgxTv_SdtProvider_Name()) == 0 )
		{
			exceptionId = "GXAI6000";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type((byte)(1));
			errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
			errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
			// Inserting at index 0 puts this message first in the collection.
			messages.add(errorMessage, 0);
			returnInSub = true;
			cleanup();
			// Returning keeps the closing cleanup from running twice.
			if (true) return;
		}
		// Environment 2 runs the on-device procedure; otherwise the cloud procedure is invoked
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			// The device procedure reports through the one-element holders, so messages and
			// outputLabel are reloaded from them after the call.
			labelTemp = outputLabel;
			messagesHolder[0] = messages;
			labelHolder[0] = labelTemp;
			new com.quarovo.quarovo.text.inference.device.detectlanguage(remoteHandle, context).execute( text, provider, messagesHolder, labelHolder) ;
			messages = messagesHolder[0];
			labelTemp = labelHolder[0];
			outputLabel = labelTemp;
		}
		else
		{
			labelTemp = outputLabel;
			inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
			// The cloud procedure takes positional properties: "0" is the trimmed text and "1" is
			// the provider as an entity.
			inPropertyObject.setProperty("0", GXutil.trim( text));
			inProvider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if(this.provider != null) {
				this.provider.sdttoentity(inProvider);
			}
			inPropertyObject.setProperty("1", inProvider);
			messagesHolder[0] = messages;
			labelHolder[0] = labelTemp;
			// If this returns null, messages keeps the collection from before the call and the
			// label is left unchanged.
			outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.text.inference.cloud.detectlanguage", inPropertyObject);
			if(outPropertyObject != null) {
				// When there is a reply, messages is rebuilt only from property "1"; if that
				// property is absent, the result is an empty collection.
				messages = new GXBaseCollection();
				outMessages = (List)outPropertyObject.getProperty("1");
				if(outMessages != null) {

					for(IEntity item : (List <IEntity>)outMessages) {
						SdtMessages_Message gxO1 = new SdtMessages_Message();
						gxO1.entitytosdt(item);
						messages.add(gxO1);
					}
				}
				outLabel = (IEntity) outPropertyObject.getProperty("2");
				if(outLabel != null) {
					// labelTemp was set to outputLabel above, so entitytosdt fills outputLabel in
					// place. A new label is created only when labelTemp is null.
					if(this.labelTemp == null) {
						this.labelTemp = new SdtOutputLabel(remoteHandle, context);
					}
					this.labelTemp.entitytosdt(outLabel);
				}
			}

			outputLabel = labelTemp;
		}
		// An empty label with no messages from either route is reported as GXAI6001 (type 0).
		// Placeholders %1, %2 and %3 become the program name, the provider type description and
		// the environment name, so %1 becomes "QuaroVo.Text.DetectLanguage".
		if ( ( GXutil.strcmp("", outputLabel.getgxTv_SdtOutputLabel_Label()) == 0 ) && ( messages.size() == 0 ) )
		{
			exceptionId = "GXAI6001";
			errorMessage = new SdtMessages_Message(remoteHandle, context);
			errorMessage.setgxTv_SdtMessages_Message_Type((byte)(0));
			errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
			errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", pgmName));
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,provider.getgxTv_SdtProvider_Type())));
			environmentName = "";
			// environmentname writes its result into the one-element holder, so the holder is
			// cleared first and read back after the call.
			environmentHolder[0] = "";
			new environmentname(remoteHandle, context).execute( environmentHolder) ;
			environmentName = environmentHolder[0];
			errorMessage.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", environmentName));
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
		// Only this copy makes the results visible to callers, so aP2 and aP3 must already be set
		// by the entry method.
		this.aP2[0] = detectlanguage.this.messages;
		this.aP3[0] = detectlanguage.this.outputLabel;
		CloseOpenCursors();
		exitApplication();
	}

	@Override
	public void initialize( )
	{
		// Every route reads or writes outputLabel, so it must exist before privateExecute. When
		// the provider name is empty, this fresh label is what the caller receives.
		outputLabel = new SdtOutputLabel(remoteHandle, context);
		exceptionId = "";
		errorMessage = new SdtMessages_Message(remoteHandle, context);
		labelTemp = new SdtOutputLabel(remoteHandle, context);
		messagesHolder = new GXBaseCollection[1];
		labelHolder = new SdtOutputLabel[1];
		pgmName = "";
		environmentName = "";
		environmentHolder = new String[1];
		pgmName = "QuaroVo.Text.DetectLanguage";
	}

	protected void CloseOpenCursors( )
	{
	}

	private String text ;
	private SdtProvider provider ;
	private GXBaseCollection<SdtMessages_Message>[] aP2 ;
	private SdtOutputLabel[] aP3 ;
	private GXBaseCollection<SdtMessages_Message> messages ;
	private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
	private SdtOutputLabel outputLabel ;
	private SdtOutputLabel[] labelHolder ;
	private String exceptionId ;
	private String pgmName ;
	private SdtMessages_Message errorMessage ;
	private SdtOutputLabel labelTemp ;
	private String environmentName ;
	private String[] environmentHolder ;
	private IEntity inProvider ;
	private IPropertiesObject inPropertyObject ;
	private List<IEntity> outMessages ;
	private IEntity outLabel ;
	private IPropertiesObject outPropertyObject ;
	private boolean returnInSub;
}
