/*
 * Starts processing of a video for a provider and returns the resulting video id with messages.
 * When the provider type is MLK and the device type is 1, it calls an on-device MLK wrapper;
 * otherwise it calls a cloud procedure over REST. The entity-based execute reads video, locale,
 * callbackObject and provider from the entity, calls the typed execute, then writes outMessages
 * and a trimmed VideoId back onto it. The typed entry points set fields, call initialize and then
 * privateExecute. Its cleanup copies messages and the id into the caller's holders.
 */
package com.quarovo.quarovo.video.inference.device;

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
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

public final class process extends GXProcedure implements IGxProcedure {
	private String locale;
	private String objectName;
	private GXBaseCollection<SdtMessages_Message> outMessages;
	private GXProperties properties;
	private SdtProvider provider;
	private String video;
	private String videoId;
	private String callbackObject;
	private String videoIdTemp;
	private GXProperties propertiesTemp;
	/**
	 * One-element holders that the called procedures may refill; values are read back from element
	 * 0 after each call.
	 */
	private String[] aP5;
	private GXBaseCollection<SdtMessages_Message>[] aP4;
	private GXProperties[] aP6;
	private GXBaseCollection<SdtMessages_Message>[] OV_outMessages;
	/**
	 * Caller's holder for the resulting id; executeUdp makes its own and returns its element.
	 */
	private String[] OV_videoId;

	@Override
	public boolean execute(IPropertiesObject entity) {
		final SdtProvider lp_provider = new SdtProvider();
		final GXBaseCollection<SdtMessages_Message>[] lp_outMessages = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		// cleanup overwrites element 0 with the final videoId, which stays empty if no branch sets
		// it.
		final String[] lp_videoId = new String[]{""};

		final String lp_video = entity.optStringProperty("video");
		final String lp_locale = entity.optStringProperty("locale");
		final String lp_callbackObject = entity.optStringProperty("callbackObject");
		IEntity entityTmp = (IEntity) entity.getProperty("provider");
		if (entityTmp != null) {
			lp_provider.entitytosdt(entityTmp);
		}
		// These messages are copied in, but privateExecute replaces the collection, so they do not
		// reach the output.
		List entityList = (List) entity.getProperty("outMessages");
		if (entityList != null) {

			for (IEntity item : (List<IEntity>) entityList) {
				final SdtMessages_Message msg = new SdtMessages_Message();
				msg.entitytosdt(item);
				lp_outMessages[0].add(msg);
			}
		}

		execute(lp_video, lp_locale, lp_callbackObject, lp_provider, lp_outMessages, lp_videoId);

		final IEntityList result_outMessages = AndroidContext.ApplicationContext.createEntityList();
		if (lp_outMessages[0] != null) {
			for (int i = 0; i < lp_outMessages[0].size(); i++) {
				SdtMessages_Message item = lp_outMessages[0].elementAt(i);
				IEntity newlevel_outMessages_Message = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, result_outMessages);
				item.sdttoentity(newlevel_outMessages_Message);
				result_outMessages.add(newlevel_outMessages_Message);
			}
		}
		entity.setProperty("outMessages", result_outMessages);
		// The id is trimmed before it is stored, and the output key is VideoId with a capital V.
		entity.setProperty("VideoId", GXutil.trim(lp_videoId[0]));
		return true;
	}

	public process(int remoteHandle) {
		super(remoteHandle, new ModelContext(process.class), "");
	}

	public process(int remoteHandle, ModelContext context) {
		super(remoteHandle, context, "");
	}

	/**
	 * Returns the id directly instead of through a caller holder.
	 */
	public String executeUdp(String aP0,
			String aP1,
			String aP2,
			SdtProvider aP3,
			GXBaseCollection<SdtMessages_Message>[] aP4) {
		video = aP0;
		locale = aP1;
		callbackObject = aP2;
		provider = aP3;
		outMessages = aP4[0];
		OV_outMessages = aP4;
		OV_videoId = new String[] { "" };
		initialize();
		privateExecute();
		return OV_videoId[0];
	}

	public void execute(String aP0,
			String aP1,
			String aP2,
			SdtProvider aP3,
			GXBaseCollection<SdtMessages_Message>[] aP4,
			String[] aP5) {
		execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
	}

	private void execute_int(String aP0,
			String aP1,
			String aP2,
			SdtProvider aP3,
			GXBaseCollection<SdtMessages_Message>[] aP4,
			String[] aP5) {
		video = aP0;
		locale = aP1;
		callbackObject = aP2;
		provider = aP3;
		outMessages = aP4[0];
		OV_outMessages = aP4;
		OV_videoId = aP5;
		initialize();
		privateExecute();
	}

	protected void privateExecute() {
		// Starts from an empty collection, dropping any messages passed in; the chosen branch
		// fills it.
		outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK provider on a matching device runs locally; otherwise the cloud procedure is called over REST
		if ((GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0) && (new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1)) {
			// videoId is still empty from initialize here; the wrapper supplies the real id
			// through aP5.
			videoIdTemp = videoId;
			aP4[0] = outMessages;
			this.aP5[0] = videoIdTemp;
			new com.quarovo.quarovo.zprovider.mlk.wrap.video.process(remoteHandle, context).execute(video, locale, callbackObject, provider, aP4, this.aP5);
			outMessages = aP4[0];
			videoIdTemp = this.aP5[0];
			videoId = videoIdTemp;
		} else {
			objectName = "QuaroVo.Video.Inference.Cloud.Process";
			// The string inputs go as plain properties; only provider is serialized, as JSON.
			properties.set("video", video);
			properties.set("locale", locale);
			properties.set("callbackObject", callbackObject);
			properties.set("provider", provider.toJSonString(false, true));
			propertiesTemp = properties;
			aP4[0] = outMessages;
			aP6[0] = propertiesTemp;
			// properties serves as both request and reply holder; after the call, aP6[0] holds the
			// returned values.
			new callgxrest(remoteHandle, context).execute(objectName, properties, aP4, aP6);
			outMessages = aP4[0];
			propertiesTemp = aP6[0];
			properties = propertiesTemp;
			// The id comes from the VideoId key of the reply.
			videoId = properties.get("VideoId");
		}
		cleanup();
	}

	@Override
	protected void cleanup() {
		// Both branches end here, so the caller's holders always receive the messages and the id.
		OV_outMessages[0] = outMessages;
		OV_videoId[0] = videoId;
		this.CloseOpenCursors();
		exitApplication();
	}

	@Override
	public void initialize() {
		// Reset so each call starts without an id from a previous run.
		videoId = "";
		videoIdTemp = "";
		aP5 = new String[1];
		objectName = "";
		properties = new GXProperties();
		propertiesTemp = new GXProperties();
		aP4 = new GXBaseCollection[1];
		aP6 = new GXProperties[1];
	}

	protected void CloseOpenCursors() {
	}
}
