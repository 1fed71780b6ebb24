/*
 * Finds key phrases in a text of a given language and returns them as a list of strings, running
 * either an on-device wrapper procedure or a cloud procedure called through a REST helper. The
 * property-bag execute converts incoming entities into SDTs, calls the typed execute, then puts
 * the messages back as entities and the phrases as a JSON string under "Labels". Typed entry
 * points copy their arguments into fields, call initialize and then privateExecute; its branch
 * fills the labels and messages, and cleanup hands them to the caller through single-element
 * arrays.
 */
package com.quarovo.quarovo.text.inference.device;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

@SuppressWarnings("unchecked")
public final  class keyphrases extends GXProcedure implements IGxProcedure
{
	/**
	 * Bridge for a property bag holding "text", "language", an optional "provider" entity and an
	 * optional "outMessages" list; it returns true regardless of how the run went.
	 */
	public boolean execute(final IPropertiesObject parms) {
		final GXBaseCollection<SdtMessages_Message>[] p3 = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		final SdtProvider p2 = new SdtProvider();
		final String p0 = (String)parms.optStringProperty("text");
		final String p1 = (String)parms.optStringProperty("language");
		final GXSimpleCollection<String>[] p4 = new GXSimpleCollection[]{new GXSimpleCollection<String>(String.class, "internal", "")};
		final IEntity provider = (IEntity) parms.getProperty("provider");
		// If the bag has no "provider" entity the SDT stays at its defaults, which is what
		// privateExecute then tests.
		if (provider != null)
			p2.entitytosdt(provider); //entity to sdt
		final List<IEntity> p3List = (List<IEntity>) parms.getProperty("outMessages");
		if (p3List != null) {
			for (IEntity p3Item: p3List) {
				SdtMessages_Message p3Instance = new SdtMessages_Message();
				p3Instance.entitytosdt(p3Item);
				p3[0].add(p3Instance);
			}
		}
		execute(p0, p1, p2, p3, p4);
		final IEntityList p3Entities = AndroidContext.ApplicationContext.createEntityList();
		// The collection in p3[0] may have been swapped during the run, so it is rechecked before
		// being converted.
		if (p3[0] != null) {
			for (int i3 = 0; i3 < p3[0].size(); i3++) {
				SdtMessages_Message p3Instance = (SdtMessages_Message) p3[0].elementAt(i3);
				IEntity p3Item = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, p3Entities);
				p3Instance.sdttoentity(p3Item); //sdt to entity
				p3Entities.add(p3Item);
			}
		}
		parms.setProperty("outMessages", p3Entities); //set sdt collection to prop
		final GXSimpleCollection<String> ent4 = p4[0];
		// The phrase list is stored as a single JSON string, so three phrases become a JSON array
		// of three strings; a null p4[0] leaves "Labels" unset.
		if (ent4 != null) // set collection prop as JSON string
			parms.setProperty("Labels", ent4.toJSonString());
		return true;
	}

	public keyphrases(int remoteHandle)
	{
		super(remoteHandle,new ModelContext(keyphrases.class), "");
	}

	public keyphrases(int remoteHandle, ModelContext context)
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Gives the phrases back as the return value, building its own output array; messages are
	 * still returned through aP3[0].
	 */
	public GXSimpleCollection<String> executeUdp( String aP0 ,
			String aP1 ,
			com.quarovo.quarovo.configuration.SdtProvider aP2 ,
			GXBaseCollection<SdtMessages_Message>[] aP3 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = new GXSimpleCollection[]{new GXSimpleCollection<String>(String.class, "internal", "")};
		this.initialize();
		privateExecute();
		return this.aP4[0];
	}

	public void execute(String aP0, String aP1, com.quarovo.quarovo.configuration.SdtProvider aP2, GXBaseCollection<SdtMessages_Message>[] aP3, GXSimpleCollection<String>[] aP4 )
	{
		this.execute_int(aP0, aP1, aP2, aP3, aP4);
	}

	private void execute_int(String aP0, String aP1, com.quarovo.quarovo.configuration.SdtProvider aP2, GXBaseCollection<SdtMessages_Message>[] aP3, GXSimpleCollection<String>[] aP4 )
	{
		this.text = aP0;
		this.language = aP1;
		this.provider = aP2;
		this.outMessages = aP3[0];
		this.aP3 = aP3;
		this.aP4 = aP4;
		// Fields are assigned first because initialize does not touch them, and initialize must
		// run before privateExecute to create the labels collection and the slot arrays.
		this.initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		this.outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		/* The MLK provider on device type 1 runs on the device; everything else goes to the cloud procedure over REST */
		if ( ( GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
		{
			// The wrapper reads and may replace the contents of single-element arrays, so the
			// slots are filled before the call and read back afterwards.
			labelsHolder = labels;
			outMessagesArray[0]=outMessages;
			labelsArray[0]=labelsHolder;
			(new com.quarovo.quarovo.zprovider.mlk.wrap.text.keyphrases(remoteHandle, context)).execute(text, language, provider, outMessagesArray, labelsArray );
			outMessages = outMessagesArray[0];
			labelsHolder = labelsArray[0];
			labels = labelsHolder;
		}
		else
		{
			// The request names the cloud procedure and passes text, language and the provider as
			// JSON; the properties returned by the helper replace the ones sent.
			objectName = "QuaroVo.Text.Inference.Cloud.KeyPhrases";
			properties.set("text", text);
			properties.set("language", language);
			properties.set("provider", provider.toJSonString(false, true));
			propertiesHolder = properties;
			outMessagesArray[0]=outMessages;
			propertiesArray[0]=propertiesHolder;
			(new callgxrest(remoteHandle, context)).execute(objectName, properties, outMessagesArray, propertiesArray );
			outMessages = outMessagesArray[0];
			propertiesHolder = propertiesArray[0];
			properties = propertiesHolder;
			// The "Labels" entry of the response is read as a JSON array of strings into the
			// collection made by initialize.
			labels.fromJSonString(properties.get("Labels"), null);
		}
		// Both branches finish here, so results reach the caller the same way whichever ran.
		cleanup();
	}

	protected void cleanup( )
	{
		// Stores the results in the caller's arrays, the only way execute and executeUdp receive
		// them.
		aP3[0] = outMessages;
		aP4[0] = this.labels;
		this.CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// A new collection, holders and request properties on every run keep a reused instance
		// from leaking the last run's phrases or request.
		labels = new GXSimpleCollection<String>(String.class, "internal", "");
		labelsHolder = new GXSimpleCollection<String>(String.class, "internal", "");
		labelsArray = new GXSimpleCollection[1];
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
	private String language ;
	private com.quarovo.quarovo.configuration.SdtProvider provider ;
	private GXBaseCollection<SdtMessages_Message> outMessages ;
	private GXSimpleCollection<String> labels ;
	private String objectName ;
	private GXProperties properties ;
	private GXBaseCollection<SdtMessages_Message>[] aP3 ;
	private GXSimpleCollection<String>[] aP4 ;
	private GXSimpleCollection<String> labelsHolder ;
	private GXProperties propertiesHolder ;
	private GXSimpleCollection<String>[] labelsArray ;
	private GXBaseCollection<SdtMessages_Message>[] outMessagesArray ;
	private GXProperties[] propertiesArray ;

}
