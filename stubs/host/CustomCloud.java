// Stands in for the app server's custom model procedures (train, deploy, check, evaluate, predict, delete): part of AppServer.
// A plain in-memory cloud model service. A definition's Dataset Loader holds its data items as the Data SDT's JSON list
// ([{"Purpose":"TRAIN","Input":{"Features":[...]},"Output":{"Label":...,"Value":...}}]); the model it trains is a
// nearest-neighbour one: a prediction scores each learned label by the similarity of the input's features to its items.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CustomCloud
{
	/** A trained model: what train was told, its data items split by purpose, and its state. */
	private static final class Model
	{
		String id, version, type, loader, state = "READY";
		final List<String> featureTypes = new ArrayList<>();
		final List<JsonObject> train = new ArrayList<>(), test = new ArrayList<>();
	}

	private static final Map<String, Model> models = new HashMap<>();
	private static final Map<String, Integer> versions = new HashMap<>();
	private static int trained;

	static void register()
	{
		String base = "QuaroVo/Custom/Inference/Cloud/";
		AppServer.procedure(base + "Train", CustomCloud::train);
		AppServer.procedure(base + "Check", in -> withModel(in, m -> reply("State", m.state)));
		AppServer.procedure(base + "Deploy", in -> withModel(in, m -> {
			m.state = "DEPLOYED";
			return reply("Success", true);
		}));
		AppServer.procedure(base + "Delete", in -> withModel(in, m -> {
			synchronized (models)
			{
				models.remove(m.id);
			}
			return reply("Success", true);
		}));
		AppServer.procedure(base + "Evaluate", in -> withModel(in, CustomCloud::evaluate));
		AppServer.procedure(base + "Predict", in -> withModel(in, m -> {
			List<String> features = strings(object(in, "dataInput").get("Features"));
			if (features.isEmpty())
				return AppServer.error("GXAI4025", "Model sample is empty");
			JsonArray outputs = new JsonArray();
			predict(m, features, null).forEach(outputs::add);
			JsonObject out = new JsonObject();
			out.add("DataOutputs", outputs);
			return out;
		}));
	}

	private static JsonObject train(JsonObject in)
	{
		JsonObject definition = object(in, "definition");
		String name = text(definition, "Name");
		if (name.isEmpty())
			return AppServer.error("GXAI4100", "Parameter 'Name' is missing");
		JsonArray items;
		try
		{
			String loader = text(object(definition, "Dataset"), "Loader");
			items = loader.isEmpty() ? new JsonArray() : JsonParser.parseString(loader).getAsJsonArray();
		}
		catch (RuntimeException e)
		{
			return AppServer.error("GXAI4101", "Parameter 'Dataset' is malformed");
		}
		if (items.isEmpty())
			return AppServer.error("GXAI4014", "Collection 'Dataset' is empty");
		Model m = new Model();
		m.type = text(object(definition, "Output"), "Type");
		m.loader = text(object(definition, "Dataset"), "Loader");
		JsonElement inputs = object(definition, "Input").get("Features");
		if (inputs != null && inputs.isJsonArray())
			for (JsonElement feature : inputs.getAsJsonArray())
				m.featureTypes.add(text(feature.getAsJsonObject(), "Type"));
		for (JsonElement item : items)
		{
			String purpose = text(item.getAsJsonObject(), "Purpose");
			(purpose.equals("TEST") || purpose.equals("VALIDATION") ? m.test : m.train).add(item.getAsJsonObject());
		}
		if (m.train.isEmpty())
			return AppServer.error("GXAI4014", "Collection 'Dataset' is empty");
		synchronized (models)
		{
			m.version = String.valueOf(versions.merge(name, 1, Integer::sum));
			m.id = name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + ++trained;
			models.put(m.id, m);
		}
		return reply("Model", json(m));
	}

	/** Score: on the TEST/VALIDATION items (else each training item left out in turn), the share of right labels,
	 * or for a Numeric model the mean closeness of its Value. Additional tells how many items were tested and right. */
	private static JsonObject evaluate(Model m)
	{
		List<JsonObject> tested = m.test.isEmpty() ? m.train : m.test;
		double sum = 0;
		int right = 0;
		for (JsonObject item : tested)
		{
			JsonObject best = predict(m, strings(object(item, "Input").get("Features")), m.test.isEmpty() ? item : null)
				.stream().findFirst().orElse(new JsonObject());
			JsonObject expected = object(item, "Output");
			double score = m.type.equals("Numeric") ? closeness(number(text(best, "Value")), number(text(expected, "Value")))
				: text(best, "Label").equals(text(expected, "Label")) ? 1 : 0;
			sum += score;
			right += score == 1 ? 1 : 0;
		}
		JsonObject measure = new JsonObject();
		measure.addProperty("Score", round(sum / tested.size()));
		JsonArray additional = new JsonArray();
		additional.add("Tested: " + tested.size());
		additional.add("Right: " + right);
		measure.add("Additional", additional);
		return reply("Measure", measure);
	}

	/** One output per learned label, best first: its Confidence is the highest feature similarity of its items to the
	 * input, its Value that of the most similar item (a Numeric model's Value is the similarity-weighted mean). */
	private static List<JsonObject> predict(Model m, List<String> features, JsonObject leftOut)
	{
		Map<String, JsonObject> outputs = new LinkedHashMap<>();
		double weights = 0, weighted = 0;
		for (JsonObject item : m.train)
		{
			if (item == leftOut)
				continue;
			double similarity = round(similarity(m, features, strings(object(item, "Input").get("Features"))));
			JsonObject output = object(item, "Output");
			String label = text(output, "Label");
			weights += similarity;
			weighted += similarity * number(text(output, "Value"));
			JsonObject known = outputs.get(label);
			if (known == null || known.get("Confidence").getAsDouble() < similarity)
			{
				JsonObject out = new JsonObject();
				out.addProperty("Label", label);
				out.addProperty("Value", number(text(output, "Value")));
				out.addProperty("Confidence", similarity);
				outputs.put(label, out);
			}
		}
		List<JsonObject> sorted = new ArrayList<>(outputs.values());
		sorted.sort((a, b) -> Double.compare(b.get("Confidence").getAsDouble(), a.get("Confidence").getAsDouble()));
		if (m.type.equals("Numeric") && weights > 0)
			for (JsonObject out : sorted)
				out.addProperty("Value", round(weighted / weights));
		return sorted;
	}

	/** The mean over feature positions: numbers by closeness for a Numeric feature, else the share of words in common. */
	private static double similarity(Model m, List<String> a, List<String> b)
	{
		double sum = 0;
		int n = Math.max(a.size(), b.size());
		for (int i = 0; i < Math.min(a.size(), b.size()); i++)
		{
			boolean numeric = i < m.featureTypes.size() && m.featureTypes.get(i).equals("Numeric");
			if (numeric)
				sum += closeness(number(a.get(i)), number(b.get(i)));
			else
			{
				Set<String> x = words(a.get(i)), y = words(b.get(i)), union = new HashSet<>(x);
				union.addAll(y);
				x.retainAll(y);
				sum += union.isEmpty() ? 1 : (double) x.size() / union.size();
			}
		}
		return n == 0 ? 0 : sum / n;
	}

	private static JsonObject withModel(JsonObject in, java.util.function.Function<Model, JsonObject> operation)
	{
		String id = text(object(in, "model"), "Id");
		Model m;
		synchronized (models)
		{
			m = models.get(id);
		}
		return m == null ? AppServer.error("GXAI4024", "Model '" + id + "' is missing or unavailable") : operation.apply(m);
	}

	private static JsonObject json(Model m)
	{
		JsonObject model = new JsonObject();
		model.addProperty("Id", m.id);
		model.addProperty("Version", m.version);
		model.addProperty("Dataset", m.loader);
		model.addProperty("Type", m.type);
		return model;
	}

	private static JsonObject reply(String key, Object value)
	{
		JsonObject out = new JsonObject();
		if (value instanceof JsonElement)
			out.add(key, (JsonElement) value);
		else if (value instanceof Boolean)
			out.addProperty(key, (Boolean) value);
		else
			out.addProperty(key, value.toString());
		return out;
	}

	private static JsonObject object(JsonObject in, String key)
	{
		JsonElement e = in.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static String text(JsonObject in, String key)
	{
		JsonElement e = in.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static List<String> strings(JsonElement e)
	{
		List<String> out = new ArrayList<>();
		if (e != null && e.isJsonArray())
			for (JsonElement item : e.getAsJsonArray())
				out.add(item.getAsString());
		return out;
	}

	private static Set<String> words(String s)
	{
		Set<String> out = new HashSet<>(Arrays.asList(s.toLowerCase().split("[^\\p{L}\\p{N}]+")));
		out.remove("");
		return out;
	}

	private static double number(String s)
	{
		try
		{
			return Double.parseDouble(s.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** 1 - |a-b| / (|a|+|b|): 1 for equal numbers, 0 for opposite ones. */
	private static double closeness(double a, double b)
	{
		return a == b ? 1 : 1 - Math.abs(a - b) / (Math.abs(a) + Math.abs(b));
	}

	private static double round(double d)
	{
		return Math.round(d * 10000) / 10000.0;
	}
}
