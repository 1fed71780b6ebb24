/*
 * Detects the language of a text and returns it as an output label, either through an on-device
 * wrapper procedure or through a cloud procedure reached by a REST helper. The property-bag
 * execute turns incoming entities into SDTs, calls the typed execute, and turns the results back
 * into entities on the same bag. Each typed entry point stores its arguments in fields, calls
 * initialize, then privateExecute, which runs one branch and ends in cleanup. cleanup publishes
 * the messages and label through the caller's single-element arrays, so callers read results from
 * index 0.
 */
package com.quarovo.quarovo.text.inference.device;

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

@SuppressWarnings("unchecked")
public final  class detectlanguage extends GXProcedure implements IGxProcedure
{
	/**
	 * Entry used with a property bag: reads "text", an optional "provider" entity and an optional
	 * "outMessages" list, and after the run writes "outMessages" back as an entity list and
	 * "OutputLabel" as an entity; it returns true whatever happened during the run.
	 */
	public boolean execute(final IPropertiesObject parms) {
		final SdtProvider p1 = new SdtProvider();
		final GXBaseCollection<SdtMessages_Message>[] p2 = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		final SdtOutputLabel[] p3 = new SdtOutputLabel[]{new SdtOutputLabel()};
		final String p0 = (String)parms.optStringProperty("text");
		final IEntity provider = (IEntity) parms.getProperty("provider");
		// With no "provider" entity the SDT keeps its defaults, so the type check in
		// privateExecute sees the default type.
		if (provider != null)
			p1.entitytosdt(provider); //entity to sdt
		final List<IEntity> p2List = (List<IEntity>) parms.getProperty("outMessages");
		if (p2List != null) {
			for (IEntity p2Item: p2List) {
				SdtMessages_Message p2Instance = new SdtMessages_Message();
				p2Instance.entitytosdt(p2Item);
				p2[0].add(p2Instance);
			}
		}
		// Results come back through p2[0] and p3[0], whose contents cleanup replaces.
		execute(p0, p1, p2, p3);
		final IEntityList p2Entities = AndroidContext.ApplicationContext.createEntityList();
		// The run may replace the collection held in p2[0], so it is checked again before
		// conversion.
		if (p2[0] != null) {
			for (int i2 = 0; i2 < p2[0].size(); i2++) {
				SdtMessages_Message p2Instance = (SdtMessages_Message) p2[0].elementAt(i2);
				IEntity p2Item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, p2Entities);
				p2Instance.sdttoentity(p2Item); //sdt to entity
				p2Entities.add(p2Item);
			}
		}
		parms.setProperty("outMessages", p2Entities); //set sdt collection to prop
		final IEntity o3 = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel", null);
		final SdtOutputLabel s = p3[0];
		// When the label slot is null an empty OutputLabel entity is still stored, so the
		// "OutputLabel" property is set on every run.
		if (s != null)
			s.sdttoentity(o3); //sdt to entity
		parms.setProperty("OutputLabel", o3);
		return true;
	}

	public detectlanguage(int remoteHandle)
	{
		super(remoteHandle,new ModelContext(detectlanguage.class), "");
	}

	public detectlanguage(int remoteHandle, ModelContext context)
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Typed entry that returns the label directly, using an array it builds itself as the output
	 * slot; messages still come back through aP2[0].
	 */
	public com.quarovo.quarovo.SdtOutputLabel executeUdp( String aP0 ,
			com.quarovo.quarovo.configuration.SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.text = aP0;
		this.provider = aP1;
		this.outMessages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = new SdtOutputLabel[]{new com.quarovo.quarovo.SdtOutputLabel()};
		this.initialize();
		privateExecute();
		return this.aP3[0];
	}

	public void execute(String aP0, com.quarovo.quarovo.configuration.SdtProvider aP1, GXBaseCollection<SdtMessages_Message>[] aP2, SdtOutputLabel[] aP3 )
	{
		this.execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * Arguments are stored before initialize because initialize leaves them alone, while it
	 * replaces the label and request holders that privateExecute uses.
	 */
	private void execute_int(String aP0, com.quarovo.quarovo.configuration.SdtProvider aP1, GXBaseCollection<SdtMessages_Message>[] aP2, SdtOutputLabel[] aP3 )
	{
		this.text = aP0;
		this.provider = aP1;
		this.outMessages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		this.initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		this.outMessages = new GXBaseCollection<>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		/* The MLK provider on device type 1 runs on the device; everything else goes to the cloud procedure over REST */
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			callNativeWrap ();
			returnInSub = true;
			cleanup();
			return;
		}
		callRest ();
		cleanup();
	}

	protected void callNativeWrap( )
	{
		// The wrapper takes single-element arrays as in/out slots and may replace their contents,
		// so each slot is loaded before the call and read back after it.
		outputLabelHolder = outputLabel;
		outMessagesArray[0]=outMessages;
		outputLabelArray[0]=outputLabelHolder;
		(new com.quarovo.quarovo.zprovider.mlk.wrap.text.detectlanguage(remoteHandle, context)).execute(text, provider, outMessagesArray, outputLabelArray );
		outMessages = outMessagesArray[0];
		outputLabelHolder = outputLabelArray[0];
		outputLabel = outputLabelHolder;
	}

	protected void callRest( )
	{
		// The request names the cloud procedure and sends the text plus the provider serialized as
		// JSON; the response properties then replace the request ones.
		objectName = "QuaroVo.Text.Inference.Cloud.DetectLanguage";
		properties.set("text", text);
		properties.set("provider", provider.toJSonString(false, true));
		propertiesHolder = properties;
		outMessagesArray[0]=outMessages;
		propertiesArray[0]=propertiesHolder;
		(new callgxrest(remoteHandle, context)).execute(objectName, properties, outMessagesArray, propertiesArray );
		outMessages = outMessagesArray[0];
		propertiesHolder = propertiesArray[0];
		properties = propertiesHolder;
		// The response's "OutputLabel" value is parsed as JSON into the label object created by
		// initialize.
		outputLabel.fromJSonString(properties.get("OutputLabel"), null);
	}

	protected void cleanup( )
	{
		// Copies the results into the caller's arrays; for executeUdp aP3 is the array it created
		// itself.
		aP2[0] = outMessages;
		aP3[0] = outputLabel;
		this.CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// Fresh objects on every run keep a reused instance from carrying over the previous label
		// or request properties.
		outputLabel = new com.quarovo.quarovo.SdtOutputLabel(remoteHandle, context);
		outputLabelHolder = new com.quarovo.quarovo.SdtOutputLabel(remoteHandle, context);
		outputLabelArray = new SdtOutputLabel[1];
		objectName = "";
		properties = new GXProperties();
		propertiesHolder = new GXProperties();
		outMessagesArray = new GXBaseCollection[1];
		propertiesArray = new GXProperties[1];
	}

	protected void CloseOpenCursors( )
	{
	}

	private String text ;
	private com.quarovo.quarovo.configuration.SdtProvider provider ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private SdtOutputLabel outputLabel ;
	private String objectName ;
	private GXProperties properties ;
	private GXBaseCollection<SdtMessages_Message>[] aP2 ;
	private SdtOutputLabel[] aP3 ;
	private SdtOutputLabel outputLabelHolder ;
	private GXProperties propertiesHolder ;
	private SdtOutputLabel[] outputLabelArray ;
	private GXBaseCollection<SdtMessages_Message>[] outMessagesArray ;
	private GXProperties[] propertiesArray ;
	private boolean returnInSub;
}
