/*
 * Runs video analysis for a video id and provider and hands back messages and an OutputAnalysis.
 * When the provider type is MLK and the device type is 1, it calls an on-device MLK wrapper;
 * otherwise it calls a cloud procedure over REST. The entity-based execute turns the entity's
 * properties into SDTs, calls the typed execute, then writes the results back onto the same
 * entity. Both typed entry points store their arguments in fields, call initialize and then
 * privateExecute. cleanup then copies the results into the caller's one-element holder arrays.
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
import com.quarovo.quarovo.video.SdtOutputAnalysis;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

public final class analyze extends GXProcedure implements IGxProcedure {
	private SdtProvider provider;
	private String videoId;
	private String objectName;
	private GXProperties properties;
	private GXBaseCollection<SdtMessages_Message> outMessages;
	private SdtOutputAnalysis outputAnalysis;
	private SdtOutputAnalysis outputAnalysisTemp;
	private GXProperties propertiesTemp;
	/**
	 * One-element holders passed to the called procedures, which may replace element 0, so results
	 * are read back from them after each call.
	 */
	private SdtOutputAnalysis[] aP2;
	private GXBaseCollection<SdtMessages_Message>[] aP1;
	private GXProperties[] aP3;
	/**
	 * Holders owned by the caller; cleanup writes the final messages and analysis into them.
	 */
	private GXBaseCollection<SdtMessages_Message>[] OV_outMessages;
	private SdtOutputAnalysis[] OV_outputAnalysis;

	@Override
	public boolean execute(IPropertiesObject entity) {
		final SdtProvider lp_provider = new SdtProvider();
		// Arrays of length one act as out-parameters, so the typed execute can hand back objects
		// other than the ones passed in.
		final GXBaseCollection<SdtMessages_Message>[] lp_outMessages = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		final SdtOutputAnalysis[] lp_outputAnalysis = new SdtOutputAnalysis[]{new SdtOutputAnalysis()};

		final String lp_videoId = entity.optStringProperty("videoId");
		// Without a provider property, provider stays a default SdtProvider.
		IEntity entityTmp = (IEntity) entity.getProperty("provider");
		if (entityTmp != null) {
			lp_provider.entitytosdt(entityTmp);
		}
		// Incoming messages are copied into the holder, but privateExecute starts a new
		// collection, so they do not reach the output.
		List entityList = (List) entity.getProperty("outMessages");
		if (entityList != null) {

			for (IEntity item : (List<IEntity>) entityList) {
				final SdtMessages_Message msg = new SdtMessages_Message();
				msg.entitytosdt(item);
				lp_outMessages[0].add(msg);
			}
		}

		execute(lp_videoId, lp_provider, lp_outMessages, lp_outputAnalysis);

		// Rebuilds the message list as entities from whatever collection cleanup left in the
		// holder.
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

		// The analysis is stored under OutputAnalysis; if the holder is null, an empty entity is
		// stored.
		IEntity result_outputAnalysis = AndroidContext.ApplicationContext.createEntity("quarovo.video", "OutputAnalysis", null);
		SdtOutputAnalysis sdtOutputAnalysis = lp_outputAnalysis[0];
		if (sdtOutputAnalysis != null) {
			sdtOutputAnalysis.sdttoentity(result_outputAnalysis);
		}
		entity.setProperty("OutputAnalysis", result_outputAnalysis);
		return true;
	}

	public analyze(int remoteHandle) {
		super(remoteHandle, new ModelContext(analyze.class), "");
	}

	public analyze(int remoteHandle, ModelContext context) {
		super(remoteHandle, context, "");
	}

	/**
	 * Returns the analysis directly and creates its own holder, so cleanup still has somewhere to
	 * write it.
	 */
	public SdtOutputAnalysis executeUdp(String aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2) {
		videoId = aP0;
		provider = aP1;
		outMessages = aP2[0];
		OV_outMessages = aP2;
		OV_outputAnalysis = new SdtOutputAnalysis[] { new SdtOutputAnalysis() };
		initialize();
		privateExecute();
		return OV_outputAnalysis[0];
	}

	public void execute(String aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2,
			SdtOutputAnalysis[] aP3) {
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int(String aP0,
			SdtProvider aP1,
			GXBaseCollection<SdtMessages_Message>[] aP2,
			SdtOutputAnalysis[] aP3) {
		videoId = aP0;
		provider = aP1;
		outMessages = aP2[0];
		OV_outMessages = aP2;
		OV_outputAnalysis = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute() {
		// Starts from an empty collection, dropping any messages passed in; the chosen branch
		// fills it.
		outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		// MLK provider on a matching device runs locally; otherwise the cloud procedure is called over REST
		if ((GXutil.strcmp(provider.getgxTv_SdtProvider_Type(), "MLK") == 0) && (new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1)) {
			// The holders are filled before the call and read back after it because the wrapper
			// may put new objects in them.
			outputAnalysisTemp = outputAnalysis;
			aP1[0] = outMessages;
			this.aP2[0] = outputAnalysisTemp;
			new com.quarovo.quarovo.zprovider.mlk.wrap.video.analyze(remoteHandle, context).execute(videoId, provider, aP1, this.aP2);
			outMessages = aP1[0];
			outputAnalysisTemp = this.aP2[0];
			outputAnalysis = outputAnalysisTemp;
		} else {
			objectName = "QuaroVo.Video.Inference.Cloud.Analyze";
			// provider is sent as a JSON string property next to videoId.
			properties.set("videoId", videoId);
			properties.set("provider", provider.toJSonString(false, true));
			propertiesTemp = properties;
			aP1[0] = outMessages;
			aP3[0] = propertiesTemp;
			// The same properties object is the request and the reply holder; after the call,
			// aP3[0] holds the returned values, including OutputAnalysis as JSON.
			new callgxrest(remoteHandle, context).execute(objectName, properties, aP1, aP3);
			outMessages = aP1[0];
			propertiesTemp = aP3[0];
			properties = propertiesTemp;
			// Parses the returned JSON into the outputAnalysis object created by initialize.
			outputAnalysis.fromJSonString(properties.get("OutputAnalysis"), null);
		}
		// Both branches reach cleanup, so results always reach the caller's holders.
		cleanup();
	}

	@Override
	protected void cleanup() {
		// These writes make execute's out-parameters work; executeUdp reads OV_outputAnalysis[0]
		// right after privateExecute returns.
		OV_outMessages[0] = outMessages;
		OV_outputAnalysis[0] = outputAnalysis;
		this.CloseOpenCursors();
		exitApplication();
	}

	@Override
	public void initialize() {
		// Every call gets new objects here, so values from an earlier call are not carried into
		// the next.
		outputAnalysis = new SdtOutputAnalysis(remoteHandle, context);
		outputAnalysisTemp = new SdtOutputAnalysis(remoteHandle, context);
		aP2 = new SdtOutputAnalysis[1];
		objectName = "";
		properties = new GXProperties();
		propertiesTemp = new GXProperties();
		aP1 = new GXBaseCollection[1];
		aP3 = new GXProperties[1];
	}

	protected void CloseOpenCursors() {
	}
}
