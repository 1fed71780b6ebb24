/*
 * Drives the custom-model jobs (train, deploy, check, evaluate, predict, delete) through
 * Runner.run, against the local server started once for the class. One test takes a single model
 * through its whole lifecycle, passing the trained model entity back to each later job as JSON.
 * The other checks message Ids for an unknown model, an empty dataset and a provider with an empty
 * Name. Outcomes are read from job output properties and from the Id of the first message.
 */
package com.quarovo.quarovo.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.artech.base.services.IEntity;
import com.artech.base.services.IPropertiesObject;
import com.google.gson.Gson;
import host.Runner;
import host.TestServer;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class CustomJobsTest
{
	static final String PROVIDER = "provider={\"Name\":\"Cloud\",\"Type\":\"CLOUD\",\"Properties\":[]}";

	/**
	 * TestServer.start sets app.server.url and http.host.override to the new server before any job
	 * runs.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		TestServer.start();
	}

	/**
	 * Builds a "definition=" argument for a model named Fruit with two text features and a Label
	 * output. Gson encodes the loader as a JSON string value, so "[]" is embedded as "\"[]\"" and
	 * inner quotes are escaped.
	 */
	static String definition(String loader)
	{
		return "definition={\"Name\":\"Fruit\",\"Dataset\":{\"Loader\":" + new Gson().toJson(loader) + "},\"Input\":{\"Features\":"
			+ "[{\"Name\":\"Color\",\"Type\":\"Text\"},{\"Name\":\"Shape\",\"Type\":\"Text\"}]},\"Output\":{\"Type\":\"Label\"}}";
	}

	/**
	 * Returns "" when there are no messages, so an assertion of "" means the job reported no
	 * error.
	 */
	static String firstMessage(IPropertiesObject out)
	{
		List<?> messages = (List<?>) out.getProperty("Messages");
		return messages.isEmpty() ? "" : ((IEntity) messages.get(0)).optStringProperty("Id");
	}

	@Test
	public void trainsDeploysChecksEvaluatesPredictsAndDeletesOneModel() throws Exception
	{
		// Three TRAIN items and one TEST item; the TEST item's features are "red" and "round",
		// labelled apple.
		String items = "[{\"Purpose\":\"TRAIN\",\"Input\":{\"Features\":[\"red\",\"round sweet\"]},\"Output\":{\"Label\":\"apple\"}},"
			+ "{\"Purpose\":\"TRAIN\",\"Input\":{\"Features\":[\"yellow\",\"long sweet\"]},\"Output\":{\"Label\":\"banana\"}},"
			+ "{\"Purpose\":\"TRAIN\",\"Input\":{\"Features\":[\"yellow\",\"round sour\"]},\"Output\":{\"Label\":\"lemon\"}},"
			+ "{\"Purpose\":\"TEST\",\"Input\":{\"Features\":[\"red\",\"round\"]},\"Output\":{\"Label\":\"apple\"}}]";
		IPropertiesObject out = Runner.run("quarovo.custom.train", definition(items), PROVIDER);
		IEntity model = (IEntity) out.getProperty("model");
		assertEquals("", firstMessage(out));
		assertNotEquals("", model.optStringProperty("Id"));
		assertEquals("Label", model.optStringProperty("Type"));
		// The Gson-serialised model entity is the handle every later job takes, so each one refers
		// to the same trained model.
		String modelInput = "model=" + new Gson().toJson(model);

		assertEquals("true", Runner.run("quarovo.custom.deploy", modelInput, PROVIDER).getProperty("Success"));
		assertEquals("DEPLOYED", Runner.run("quarovo.custom.check", modelInput, PROVIDER).getProperty("State"));

		IEntity measure = (IEntity) Runner.run("quarovo.custom.evaluate", modelInput, PROVIDER).getProperty("Measure");
		// A delta of 0 requires the score to be exactly 1.0.
		assertEquals(1.0, Double.parseDouble(measure.optStringProperty("Score")), 0);

		// Features is passed as a string that holds an escaped JSON array, not as a JSON array.
		out = Runner.run("quarovo.custom.predict", "dataInput={\"Features\":\"[\\\"yellow\\\",\\\"long\\\"]\"}", modelInput, PROVIDER);
		IEntity output = (IEntity) out.getProperty("DataOutput");
		assertEquals("banana", output.optStringProperty("Label"));
		assertEquals(0.75, Double.parseDouble(output.optStringProperty("Confidence")), 1e-9);

		assertEquals("true", Runner.run("quarovo.custom.delete", modelInput, PROVIDER).getProperty("Success"));
		// After delete, check reports GXAI4024, the same Id the other test gets for an id that
		// never existed.
		assertEquals("GXAI4024", firstMessage(Runner.run("quarovo.custom.check", modelInput, PROVIDER)));
	}

	@Test
	public void reportsUnknownModelEmptyDatasetAndMissingProvider() throws Exception
	{
		String unknown = "model={\"Id\":\"no-such-model\"}", input = "dataInput={\"Features\":\"[\\\"red\\\"]\"}";
		for (String job : new String[] {"deploy", "check", "evaluate", "predict", "delete"})
		{
			// The job name is the assertion message, so a failure shows which job it came from.
			assertEquals(job, "GXAI4024", firstMessage(Runner.run("quarovo.custom." + job, unknown, input, PROVIDER)));
			// With an empty provider Name, the result is GXAI6000 even for an unknown model, so
			// the provider check wins over the model lookup.
			assertEquals(job, "GXAI6000", firstMessage(Runner.run("quarovo.custom." + job, unknown, input, "provider={\"Name\":\"\",\"Type\":\"CLOUD\"}")));
		}
		// An empty loader gives GXAI4014, and the returned model entity still exists but with an
		// empty Id.
		IPropertiesObject out = Runner.run("quarovo.custom.train", definition(""), PROVIDER);
		assertEquals("GXAI4014", firstMessage(out));
		assertEquals("", ((IEntity) out.getProperty("model")).optStringProperty("Id"));
		// This provider has only an empty Name and no Type or Properties; train still reports
		// GXAI6000.
		assertEquals("GXAI6000", firstMessage(Runner.run("quarovo.custom.train", definition("[]"), "provider={\"Name\":\"\"}")));
	}
}
